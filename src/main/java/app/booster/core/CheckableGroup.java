package app.booster.core;

import android.content.Context;
import android.widget.Checkable;

import com.app.booster.app.BoostApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CheckableGroup implements CheckableItem {
    private final Set<CheckableToggle> checkables = new HashSet<>();
    public final Context context;
    public final CheckableGroup parent;
    public long size;
    public boolean partial;
    public boolean checked;
    public boolean expanded;
    public List<CheckableItem> children;

    public CheckableGroup(CheckableGroup owner) {
        this.children = new ArrayList();
        this.size = 0L;
        this.expanded = true;
        this.partial = false;
        this.context = BoostApplication.getInstance();
        this.parent = owner;
    }

    @Override
    public void setChecked(boolean selected, boolean cascade) {
        this.checked = selected;
        this.partial = false;
        for (CheckableToggle checkable : this.checkables) {
            Boolean state = checkable.getState();
            if (state == null || state.booleanValue() != selected) {
                checkable.setState(selected);
            }
        }
        for (CheckableItem child : this.children) {
            child.setChecked(selected, false);
        }
        if (this.parent != null && cascade) {
            this.parent.propagateUpdate();
        }
    }

    @Override
    public void toggleSelection() {
        this.checkables.clear();
        for (CheckableItem child : this.children) {
            child.toggleSelection();
        }
    }

    public void addChild(CheckableItem item) {
        this.children.add(item);
        this.size += item.getRowId();
    }

    @Override
    public void bindCheckable(Checkable checkable) {
        if (checkable instanceof CheckableToggle) {
            this.checkables.add((CheckableToggle) checkable);
        }
    }

    @Override
    public int compareTo(CheckableItem item) {
        if (item instanceof CheckableGroup) {
            if (this.size < ((CheckableGroup) item).size) {
                return 1;
            } else if (this.size > ((CheckableGroup) item).size) {
                return -1;
            } else {
                return 0;
            }
        }
        return -1;
    }

    @Override
    public boolean isSelectable() {
        return this.partial;
    }

    @Override
    public long getRowId() {
        return this.size;
    }

    public final List<CheckableItem> getChildren() {
        return this.children;
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void unbindCheckable(Checkable checkable) {
        if (checkable != null) {
            this.checkables.remove(checkable);
        }
    }

    public ArrayList<CacheItem> collectSelectedItems() {
        ArrayList<CacheItem> selected = new ArrayList();
        for (CheckableItem child : this.children) {
            if (child instanceof CheckableGroup) {
                if (child.isChecked() || child.isSelectable()) {
                    selected.addAll(((CheckableGroup)child).collectSelectedItems());
                }
            } else if (child instanceof CheckableItem2 && child.isChecked()) {
                selected.add(((CheckableItem2) child).item);
            }
        }
        return selected;
    }

    @Override
    public long getSortOrder() {
        long sum = 0;
        if (isChecked()) {
            return this.size;
        }
        if (!isSelectable()) {
            return 0L;
        }
        for (CheckableItem child : this.children) {
            sum += child.getSortOrder();
        }
        return sum;
    }

    public abstract void collectEntries(Map<CacheType,List<CacheItem>> map);

    public void propagateUpdate() {
        refreshCheckState();
        if (this.parent != null) {
            this.parent.propagateUpdate();
        }
    }

    @Override
    public String getStatus() {
        return SizeFormatter2.format(this.size);
    }

    public boolean hasSize() {
        return this.size > 0L;
    }

    public void refreshCheckState() {
        boolean anyChecked = false;
        boolean allChecked = true;
        for (CheckableItem item : this.children) {

            if (item.isChecked() || item.isSelectable()) {
                anyChecked = true;
            }
            if (!item.isChecked() || item.isSelectable()) {
                allChecked = false;

                if (anyChecked) {
                    break;
                }
            }
        }
        this.checked = allChecked;
        this.partial = anyChecked && !allChecked;
        if (allChecked) {
            for (CheckableToggle c : this.checkables) {
                c.setChecked(true);
            }
        } else if (this.partial) {
            for (CheckableToggle c : this.checkables) {
                c.setState(null);
            }
        } else {
            for (CheckableToggle c : this.checkables) {
                c.setChecked(false);
            }
        }
    }
}
