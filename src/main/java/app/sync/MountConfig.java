package app.sync;

/**
 * Receives the progress of a long drive operation (format, encrypt): a status text and the
 * fraction done, from 0 to 1.
 */
public interface MountConfig {

    void report(String text, float fraction);
}
