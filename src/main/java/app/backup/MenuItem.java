package app.backup;

public final class MenuItem {
    public final String key;
    public final String title;
    public final String subtitle;
    public final r3.a_2 onClick;

    public MenuItem(String key, String title, String subtitle, r3.a_2 onClick) {
        // Unlike title and onClick, key and subtitle are not passed to s3.k.e.
        s3.k.e(title, "title");
        s3.k.e(onClick, "onClick");
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }
}
