/*
 * Runs in two modes set by the scanned flag. While scanning, groups cannot expand and each row
 * shows the size from the GroupInfo at the same index, with a spinner until that group is done.
 * After scanning, groups and their items show check boxes bound to the items, and a click flips
 * the item and then rebuilds the list and tells the callback. Several structures belong to the
 * caller and are written here: groupSizes is refilled in the constructor, expandedStates follows
 * expand and collapse, and checkedChildren records each child's checked state as its row is drawn.
 * Every check box made is kept so release can unbind them from their items.
 */
package app.booster.core;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Expandable list of the junk groups on the clean screen. While scanning it shows each group
 * with the size found so far (GroupInfo); once scanned, the groups' items with check boxes.
 */
public class JunkAdapter extends BaseExpandableListAdapter {

    /** Told when the checked selection changes. */
    public interface Callback {
        void updateCleanButton();
    }

    private final Context context;
    private final List<CheckableGroup> groups;
    private final ArrayList<GroupInfo> infos;
    /**
     * Caller's map of group position to expanded state; written here on expand and collapse so the
     * caller can restore it.
     */
    private final HashMap<Integer, Boolean> expandedStates;
    private final boolean scanned;
    private final ArrayList<Long> groupSizes;
    /**
     * Caller's grid of group by child; a cell is only written when its row is drawn and the
     * indices fit the array.
     */
    private final boolean[][] checkedChildren;
    /**
     * Grows with every row built, since rows are never reused; release empties it and unbinds each
     * box from its item, so it should be called when the list goes away.
     */
    private final List<TriStateCheckBox> boxes = new ArrayList<>();
    private Callback callback;

    public JunkAdapter(Context context, List<CheckableGroup> groups, ArrayList<GroupInfo> infos,
                       HashMap<Integer, Boolean> expandedStates, boolean scanned,
                       ArrayList<Long> groupSizes, boolean[][] checkedChildren) {
        this.context = context;
        this.groups = groups;
        this.infos = infos;
        this.expandedStates = expandedStates;
        this.scanned = scanned;
        this.groupSizes = groupSizes;
        this.checkedChildren = checkedChildren;
        // The caller's list is cleared and refilled with each group's size, in group order, only
        // once the scan is done.
        if (scanned && groupSizes != null) {
            groupSizes.clear();
            for (CheckableGroup group : groups) {
                groupSizes.add(group.size);
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Bytes of all groups. */
    public long getTotalSize() {
        long total = 0;
        for (CheckableGroup group : groups) {
            total += group.size;
        }
        return total;
    }

    /** Bytes of the checked items. */
    public long getSelectedSize() {
        long total = 0;
        for (CheckableGroup group : groups) {
            total += group.getSortOrder();
        }
        return total;
    }

    /** The checked items, to clean. */
    public List<CacheItem> getSelectedItems() {
        ArrayList<CacheItem> selected = new ArrayList<>();
        // A group counts if it is checked or in the partial state that bind draws as null; each
        // such group supplies its own selected items.
        for (CheckableGroup group : groups) {
            if (group.isChecked() || group.isSelectable()) {
                selected.addAll(group.collectSelectedItems());
            }
        }
        return selected;
    }

    /** Unbinds the check boxes from the items. */
    public void release() {
        for (TriStateCheckBox box : boxes) {
            if (box.item != null) {
                box.item.unbindCheckable(box);
            }
        }
        boxes.clear();
        callback = null;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // No children while scanning, so groups show only their running size and cannot open.
        if (!scanned) {
            return 0;
        }
        return groups.get(groupPosition).getChildren().size();
    }

    @Override
    public CheckableGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public CheckableItem getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildren().get(childPosition);
    }

    /**
     * Ids are just positions and hasStableIds is false, so the list does not carry views across
     * data changes by id.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        expandedStates.put(groupPosition, true);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        expandedStates.put(groupPosition, false);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CheckableGroup group = groups.get(groupPosition);
        // convertView is ignored: a new Row is built on each call, which also adds its box to
        // boxes. Groups are indented 16dp, children 40dp.
        Row row = new Row(context, 16);
        row.icon.setImageDrawable(group.getIcon());
        row.title.setText(group.getTitle());
        if (scanned) {
            row.size.setText(group.getStatus());
            row.bind(group);
        } else {
            // infos can be shorter than groups while scanning; a missing entry shows 0 bytes and
            // keeps the spinner visible.
            GroupInfo info = groupPosition < infos.size() ? infos.get(groupPosition) : null;
            row.size.setText(SizeFormatter2.format(info == null ? 0L : info.getSize()));
            row.check.setVisibility(View.GONE);
            row.progress.setVisibility(info != null && info.isScanned() ? View.GONE : View.VISIBLE);
        }
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CheckableItem child = getChild(groupPosition, childPosition);
        Row row = new Row(context, 40);
        row.icon.setImageDrawable(child.getIcon());
        row.title.setText(child.getTitle());
        row.size.setText(child.getStatus());
        row.bind(child);
        if (checkedChildren != null && groupPosition < checkedChildren.length
                && childPosition < checkedChildren[groupPosition].length) {
            // Records the state the child has at draw time into the caller's grid.
            checkedChildren[groupPosition][childPosition] = child.isChecked();
        }
        return row;
    }

    private void onChecked() {
        // Rebuilds every row so group and child boxes reflect the new state, then the callback
        // refreshes the clean button.
        notifyDataSetChanged();
        if (callback != null) {
            callback.updateCleanButton();
        }
    }

    /** One list row: icon, title, size and check box. */
    private class Row extends LinearLayout {
        final ImageView icon;
        final TextView title;
        final TextView size;
        final ProgressBar progress;
        final TriStateCheckBox check;

        Row(Context context, int indentDp) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            int pad = dp(8);
            setPadding(dp(indentDp), pad, pad, pad);
            icon = new ImageView(context);
            addView(icon, new LayoutParams(dp(32), dp(32)));
            title = new TextView(context);
            title.setSingleLine(true);
            LayoutParams titleParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            titleParams.leftMargin = pad;
            addView(title, titleParams);
            size = new TextView(context);
            addView(size);
            progress = new ProgressBar(context);
            progress.setVisibility(GONE);
            addView(progress, new LayoutParams(dp(20), dp(20)));
            check = new TriStateCheckBox(context);
            // Not focusable, so a box inside a row does not take the row clicks the expandable
            // list needs.
            check.setFocusable(false);
            addView(check);
            boxes.add(check);
        }

        void bind(final CheckableItem item) {
            check.item = item;
            // A selectable group gets the null state, drawn by TriStateCheckBox as checked and
            // half transparent; everything else shows its own checked value.
            if (item instanceof CheckableGroup && item.isSelectable()) {
                check.setState(null);
            } else {
                check.setState(item.isChecked());
            }
            // Binding lets the item set this box when its state changes; the box is also kept in
            // item so release can unbind it.
            item.bindCheckable(check);
            check.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click flips the item, not the box; the box follows through the binding
                    // and the rebuild in onChecked.
                    item.setChecked(!item.isChecked(), true);
                    onChecked();
                }
            });
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    getResources().getDisplayMetrics());
        }
    }

    /** A check box that also shows the partly checked state of a group (greyed out). */
    static class TriStateCheckBox extends CheckBox implements CheckableToggle {
        CheckableItem item;
        private Boolean state = Boolean.FALSE;

        TriStateCheckBox(Context context) {
            super(context);
        }

        @Override
        public Boolean getState() {
            return state;
        }

        @Override
        public void setState(Boolean state) {
            this.state = state;
            // Null maps to checked on screen, and alpha tells it apart from a fully checked box:
            // 0.5 for null, 1 otherwise.
            super.setChecked(state == null || state);
            setAlpha(state == null ? 0.5f : 1f);
        }

        @Override
        public void setChecked(boolean checked) {
            // A plain boolean always leaves the partial state and restores full opacity.
            this.state = checked;
            super.setChecked(checked);
            setAlpha(1f);
        }

        @Override
        public void toggle() {
            // The row's click listener changes the item, which sets this box.
        }
    }
}
