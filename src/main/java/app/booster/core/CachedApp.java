package app.booster.core;

/** An app whose cache folder the quick clean knows: package, folder key, label and title. */
public class CachedApp {
    private final String packageName;
    private final String name;
    private final String label;
    private final String title;

    public CachedApp(String packageName, String name, String label, String title) {
        this.packageName = packageName;
        this.name = name;
        this.label = label;
        this.title = title;
    }

    public String getPackageName() {
        return packageName;
    }

    /** Key of the app's folder in the trash database. */
    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }
}
