package app.booster.core;

import android.graphics.drawable.Drawable;
import android.widget.Checkable;

public interface CheckableItem extends Comparable<CheckableItem> {

    Drawable getIcon();

    String getTitle();

    String getStatus();

    long getRowId();

    void setChecked(boolean checked, boolean fromUser);

    boolean isChecked();

    void toggleSelection();

    void bindCheckable(Checkable checkable);

    void unbindCheckable(Checkable checkable);

    boolean isSelectable();

    long getSortOrder();
}
