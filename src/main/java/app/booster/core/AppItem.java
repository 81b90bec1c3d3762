package app.booster.core;

import android.graphics.drawable.Drawable;

/** One recorded item of an app (a cleaned notification): its record id, app, text, time, path, label and icon. */
public class AppItem {
    private int id;
    private String packageName;
    private String description;
    private long timestamp;
    private String path;
    private String label;
    private Drawable icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /** When the item was last used: the time it was recorded, so the newest comes first. */
    public long getUsage() {
        return timestamp;
    }
}
