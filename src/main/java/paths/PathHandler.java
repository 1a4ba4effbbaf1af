package paths;

/** Something to be done with a path the user picked or typed. */
public interface PathHandler {
    void handle(String path);
}
