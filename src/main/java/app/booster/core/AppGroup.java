/*
 * Holds one app's recorded items under its package name, label and icon.
 */
package app.booster.core;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** Recorded items of one app, grouped under its label and icon. */
public class AppGroup {
    private String packageName;
    private String label;
    private Drawable icon;
    /**
     * Starts as an empty list, so a group is never null-listed until setItems replaces it;
     * getItems hands back this list itself, not a copy, so adding to it changes the group.
     */
    private List<AppItem> items = new ArrayList<>();

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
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

    public List<AppItem> getItems() {
        return items;
    }

    public void setItems(List<AppItem> items) {
        this.items = items;
    }
}
