/*
 * Screen for cleaning video files. onCreate registers the inner VideoStore with the shared
 * DataManager as both scan and load source, and this activity as scan and result listener. It
 * scans once storage read permission is granted. When the scan completes (onComplete) it starts a
 * load, and onResult replaces the groups that GroupAdapter renders and that the check boxes change
 * in place. A clean collects the checked files, deletes them on a background thread and removes
 * them from the store, then on the main thread drops the checked items from the groups. The
 * cleaning flag and groups are shared by these steps and by the clean button's state.
 */
package com.shoveller.wxclean.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.app.booster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.booster.core.BaseActivity;
import app.booster.core.BulletinView;
import app.booster.core.DataManager;
import app.booster.core.FileInfo;
import app.booster.core.FileScanner;
import app.booster.core.PageHost;
import app.booster.core.PermissionHelper;
import app.booster.core.ResultListener;
import app.booster.core.ScanTrigger;
import app.booster.core.SizeFormatter2;
import app.booster.core.ThreadManager;
import app.booster.core.VideoGroup;

/**
 * The short-video cleaner opened from the home tab: scans the storage for video files, lists them grouped by the
 * app or folder holding them with their sizes, and deletes the files the user checks.
 */
public class JGSShortVideoActivity extends BaseActivity implements PageHost, ResultListener {
    /**
     * Lets onRequestPermissionsResult ignore answers to any other request.
     */
    private static final int REQUEST_STORAGE = 30001;
    private static final String PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Read by the adapter by position, replaced in onResult and trimmed in onCleaned; every change
     * is followed by notifyDataSetChanged through showGroups.
     */
    private final List<VideoGroup> groups = new ArrayList<>();
    private VideoStore store;
    private final GroupAdapter adapter = new GroupAdapter();

    private TextView statusText;
    private ExpandableListView listView;
    private Button cleanButton;
    /**
     * True while a delete runs in the background; it keeps the clean button disabled so a second
     * delete cannot start on top of the first.
     */
    private boolean cleaning;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store must exist before it is handed to DataManager below.
        store = new VideoStore(this);
        // Builds the views first, because startScan below writes to statusText, listView and
        // cleanButton.
        initContent();

        // DataManager is a shared singleton; onDestroy clears the listeners set here again.
        DataManager dataManager = DataManager.getInstance();
        dataManager.setScanSource(store);
        dataManager.setLoadSource(store);
        dataManager.setScanListener(this);
        dataManager.setResultListener(this);

        // Without the permission, the scan waits for onRequestPermissionsResult.
        if (PermissionHelper.getInstance(this).hasPermission(this, PERMISSION)) {
            startScan();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{PERMISSION}, REQUEST_STORAGE);
        }
    }

    private void initContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        // Empty holder with a generated id; BulletinView.attach below puts the title bar into it
        // by that id.
        FrameLayout titleContainer = new FrameLayout(this);
        titleContainer.setId(View.generateViewId());
        root.addView(titleContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        statusText = new TextView(this);
        statusText.setGravity(Gravity.CENTER);
        int padding = dp(16);
        statusText.setPadding(padding, padding, padding, padding);
        root.addView(statusText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ExpandableListView(this);
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);
        // Positions index straight into groups, the same data the adapter shows, and the tapped
        // file is opened through DataManager.
        listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            FileInfo file = groups.get(groupPosition).getItems().get(childPosition);
            DataManager.getInstance().openFile(this, file.getFile());
            return true;
        });
        // Zero height with weight 1 makes the list take all the space left between the status text
        // and the button.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        cleanButton = new Button(this);
        cleanButton.setOnClickListener(v -> confirmClean());
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin is half the padding; for example, at density 2, 32 px on three sides and
        // 16 px on top.
        buttonParams.setMargins(padding, padding / 2, padding, padding);
        root.addView(cleanButton, buttonParams);

        setContentView(root);
        // Runs after setContentView, once the title container is part of the activity's views.
        BulletinView.attach(this, titleContainer.getId())
                .setTitleRes(R.string.short_video_clean_title)
                .setBackListener(this::onBackPressed);
    }

    /**
     * Only the status text shows during the scan; the list and the button stay hidden until
     * showGroups.
     */
    private void startScan() {
        statusText.setText(R.string.scanning_trash_files);
        statusText.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        cleanButton.setVisibility(View.GONE);
        DataManager.getInstance().startScan();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        // An empty result array counts as a denial, and a denial closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
        } else {
            finish();
        }
    }

    /** The scan finished: load its files into groups. */
    @Override
    public void onComplete() {
        // Starting the load makes the store copy its scanned files, and the grouped result then
        // arrives in onResult.
        DataManager.getInstance().startLoad();
    }

    @Override
    public void onResult(List<VideoGroup> result, long totalSize) {
        // Replaces instead of appending, so a repeated load does not duplicate groups.
        groups.clear();
        groups.addAll(result);
        showGroups();
    }

    private void showGroups() {
        adapter.notifyDataSetChanged();
        // With no groups, the no-trash message shows and both the list and the button are hidden.
        if (groups.isEmpty()) {
            statusText.setText(R.string.no_trash);
            statusText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            cleanButton.setVisibility(View.GONE);
            return;
        }
        statusText.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        cleanButton.setVisibility(View.VISIBLE);
        updateCleanButton();
    }

    /**
     * Sums each group's getEnabledDuration value; this total sets both the button label and
     * whether the button is enabled.
     */
    private long selectedSize() {
        long size = 0;
        for (VideoGroup group : groups) {
            size += group.getEnabledDuration();
        }
        return size;
    }

    private void updateCleanButton() {
        long size = selectedSize();
        // splitSize gives the number and the unit as strings; the number is parsed to a float for
        // the format string.
        Pair<String, String> parts = SizeFormatter2.splitSize(size);
        cleanButton.setText(getString(R.string.clean_data, Float.parseFloat(parts.first), parts.second));
        // The button is enabled only when the total is above zero and no delete is running.
        cleanButton.setEnabled(size > 0 && !cleaning);
    }

    /**
     * Deleting starts only from the dialog's delete button; cancel just closes the dialog.
     */
    private void confirmClean() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_clean_dialog_title_confirm)
                .setPositiveButton(R.string.app_clean_dialog_delete, (dialog, which) -> cleanSelected())
                .setNegativeButton(R.string.common_cancel, null)
                .show();
    }

    /** Deletes the checked files in the background, then drops them from the list. */
    private void cleanSelected() {
        // The checked files are collected on the main thread, so the background task works on its
        // own list and never walks groups.
        final List<FileInfo> selected = new ArrayList<>();
        for (VideoGroup group : groups) {
            for (FileInfo file : group.getItems()) {
                if (file.isSelected()) {
                    selected.add(file);
                }
            }
        }
        // Set and shown before the task starts, so the button is disabled at once.
        cleaning = true;
        updateCleanButton();
        ThreadManager.executeBackground(() -> {
            for (FileInfo file : selected) {
                File target = file.getFile();
                // A file that is already gone counts as removed and is dropped from the store. A
                // file that fails to delete and still exists stays in the store.
                if (target.delete() || !target.exists()) {
                    // remove holds the store's lock, the same lock that load and getFiles take on
                    // other threads.
                    store.remove(file);
                }
            }
            // Returns to the main thread because onCleaned changes views and groups.
            ThreadManager.postMain(this::onCleaned);
        });
    }

    /**
     * The flag is reset before the finishing check, so it is cleared even when the screen is
     * closing.
     */
    private void onCleaned() {
        cleaning = false;
        if (isFinishing()) {
            return;
        }
        // The iterator lets groups be dropped during the loop; a group whose items were all
        // checked ends up empty and is removed.
        Iterator<VideoGroup> iterator = groups.iterator();
        while (iterator.hasNext()) {
            VideoGroup group = iterator.next();
            group.removeSelected();
            if (group.getItems().isEmpty()) {
                iterator.remove();
            }
        }
        showGroups();
    }

    @Override
    public void onDestroy() {
        // Cancels scan and load and clears both listeners, so the shared DataManager stops calling
        // back into this activity.
        DataManager dataManager = DataManager.getInstance();
        dataManager.cancelScan();
        dataManager.cancelLoad();
        dataManager.setScanListener(null);
        dataManager.setResultListener(null);
        super.onDestroy();
    }

    /**
     * Converts dp to px with the display metrics; for example, 16 dp at density 2 gives 32 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Lists the groups (icon, name, total size, check) and their files (name, size, check). */
    private class GroupAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).getItems().size();
        }

        @Override
        public VideoGroup getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public FileInfo getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).getItems().get(childPosition);
        }

        /**
         * Ids are just positions; hasStableIds returning false tells the list not to rely on them
         * across data changes.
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
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses the given Row when there is one, so recycled rows need their state rebound in
            // full below.
            Row row = convertView instanceof Row ? (Row) convertView : new Row(parent.getContext(), true);
            final VideoGroup group = getGroup(groupPosition);
            // The group's getIndex value is used directly as a drawable resource id.
            row.icon.setImageResource(group.getIndex());
            row.name.setText(group.getName());
            // Shows the value of group.updateDuration() formatted as a size.
            row.size.setText(SizeFormatter2.formatSize(group.updateDuration()));
            // The old listener is cleared before setChecked, so restoring the state of a recycled
            // row does not fire the listener of the item it showed before.
            row.check.setOnCheckedChangeListener(null);
            row.check.setChecked(group.areAllSelected());
            row.check.setOnCheckedChangeListener((button, checked) -> {
                // Checks or unchecks the whole group, then refreshes the rows and the button
                // total.
                group.setSelected(checked);
                notifyDataSetChanged();
                updateCleanButton();
            });
            return row;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(parent.getContext(), false);
            final FileInfo file = getChild(groupPosition, childPosition);
            row.name.setText(file.getName());
            row.size.setText(SizeFormatter2.formatSize(file.getSize()));
            row.check.setOnCheckedChangeListener(null);
            row.check.setChecked(file.isSelected());
            // Changes only this file; the refresh rebinds the group row, which reads
            // areAllSelected again.
            row.check.setOnCheckedChangeListener((button, checked) -> {
                file.setSelected(checked);
                notifyDataSetChanged();
                updateCleanButton();
            });
            return row;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Must be true, or the list would not deliver the child click that opens the file.
            return true;
        }
    }

    /** One list row: an icon (groups only), a name, a size and a check box. */
    private class Row extends LinearLayout {
        final ImageView icon;
        final TextView name;
        final TextView size;
        final CheckBox check;

        Row(Context context, boolean group) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            int padding = dp(12);
            // Group rows start 12 dp in and show the icon; file rows hide it and are indented 40
            // dp.
            setPadding(group ? padding : dp(40), padding, padding, padding);
            icon = new ImageView(context);
            icon.setVisibility(group ? VISIBLE : GONE);
            addView(icon, new LayoutParams(dp(36), dp(36)));
            name = new TextView(context);
            name.setSingleLine(true);
            name.setPadding(padding, 0, padding, 0);
            // The name takes the width left over and stays on one line, so the size and the check
            // box stay aligned at the right.
            addView(name, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            size = new TextView(context);
            addView(size, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            check = new CheckBox(context);
            // A focusable check box inside a list row keeps the row's own click from firing, so
            // focus is turned off.
            check.setFocusable(false);
            addView(check, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The scan and load source of the screen: scan() asks the media store for every video file that still exists,
     * load() hands them to DataManager ordered by the folder (app) holding them, biggest first.
     */
    private static class VideoStore implements ScanTrigger, FileScanner {
        /**
         * Keeps the application context, so the store, used by DataManager and by a background
         * thread, does not hold the activity.
         */
        private final Context context;
        /**
         * Written by scan, shrunk by remove and copied by load; all of them guard it with this
         * store's lock.
         */
        private final List<FileInfo> scanned = new ArrayList<>();
        /**
         * The copy made by the last load, handed to DataManager through getFiles.
         */
        private List<FileInfo> files = new ArrayList<>();
        private long totalSize;

        VideoStore(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public void scan() {
            // The query runs without the lock and fills a local list; only the swap into scanned
            // holds it, so remove and load are not blocked during the query.
            List<FileInfo> found = new ArrayList<>();
            String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, null)) {
                // A null cursor yields nothing; paths that are null or no longer an existing file
                // are skipped, so only files still on disk are listed.
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path == null) {
                        continue;
                    }
                    File file = new File(path);
                    if (!file.isFile()) {
                        continue;
                    }
                    String bucket = cursor.getString(1);
                    File parent = file.getParentFile();
                    // The group key is the bucket display name, or else the parent folder's name,
                    // or else an empty string.
                    String type = bucket != null ? bucket : parent != null ? parent.getName() : "";
                    found.add(new FileInfo(file, type));
                }
            }
            // Sorts by group key ascending and, within a key, biggest file first; for example,
            // files of 5 MB and 2 MB in the same bucket keep the 5 MB one first.
            Collections.sort(found, (a, b) -> {
                int byType = a.getType().compareTo(b.getType());
                return byType != 0 ? byType : Long.compare(b.getSize(), a.getSize());
            });
            synchronized (this) {
                scanned.clear();
                scanned.addAll(found);
            }
        }

        @Override
        public synchronized void load() {
            // A copy, so a later remove on scanned does not change a list already handed out. The
            // total is summed from it; for example, files of 10, 20 and 30 bytes give 60.
            files = new ArrayList<>(scanned);
            long size = 0;
            for (FileInfo file : files) {
                size += file.getSize();
            }
            totalSize = size;
        }

        synchronized void remove(FileInfo file) {
            // List.remove matches by equals and drops only the first equal entry.
            scanned.remove(file);
        }

        @Override
        public synchronized List<FileInfo> getFiles() {
            return files;
        }

        @Override
        public synchronized long getTotalSize() {
            return totalSize;
        }
    }
}
