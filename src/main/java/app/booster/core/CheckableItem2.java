/*
 * A leaf of the junk tree whose check state is kept in step with the CacheItem it wraps and with
 * every Checkable bound to it; changes the user makes are passed up to the parent group.
 */
package app.booster.core;

import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

/** A leaf of the junk result tree holding one found item; its size counts when checked. */
public abstract class CheckableItem2 implements CheckableItem {
    public final CacheItem item;
    public final CacheItem cacheItem;
    public final CheckableGroup parent;
    private final Set<Checkable> checkables = new HashSet<>();
    private boolean checked;

    public CheckableItem2(CacheItem item, CheckableGroup parent) {
        this.item = item;
        this.cacheItem = item;
        this.parent = parent;
        // Starts checked when the item was checked or selected, when there is no parent, or when
        // the parent group is checked.
        this.checked = item.checked || item.selected || parent == null || parent.checked;
    }

    @Override
    public String getStatus() {
        return SizeFormatter2.format(getRowId());
    }

    /** Bytes of the item. */
    @Override
    public long getRowId() {
        return item.getSize();
    }

    @Override
    public void setChecked(boolean checked, boolean fromUser) {
        this.checked = checked;
        this.item.checked = checked;
        for (Checkable checkable : checkables) {
            // Only boxes whose state differs are set again.
            if (checkable.isChecked() != checked) {
                checkable.setChecked(checked);
            }
        }
        // Only user changes reach the parent; changes pushed down from a group do not call it
        // back.
        if (fromUser && parent != null) {
            parent.propagateUpdate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggleSelection() {
        // Drops every bound Checkable, so later check changes reach no view.
        checkables.clear();
    }

    @Override
    public void bindCheckable(Checkable checkable) {
        checkables.add(checkable);
    }

    @Override
    public void unbindCheckable(Checkable checkable) {
        if (checkable != null) {
            checkables.remove(checkable);
        }
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public long getSortOrder() {
        // Unchecked items sort as 0, checked ones by their byte size.
        return checked ? getRowId() : 0L;
    }

    @Override
    public int compareTo(CheckableItem other) {
        // Arguments are reversed, so larger items come first.
        return Long.compare(other.getRowId(), getRowId());
    }
}
