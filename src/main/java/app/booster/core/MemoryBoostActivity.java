/*
 * Shows used and total memory, loads the running apps on a background thread and lists them, each
 * with a check box that starts checked. Selection is kept as a set of unchecked package names, so
 * any app missing from it counts as selected. Boosting kills the selected apps in the background,
 * removes them from the list and hands their icons to AppIconListView, whose listener opens the
 * result fragment with the memory freed. Background results are posted to the main thread and
 * dropped if the activity is finishing. Without usage access, a guide dialog offers the system
 * settings page.
 */
package app.booster.core;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSGuideDialogActivity;
import com.app.booster.ui.activity.JGSWhiteListActivity;
import com.app.booster.view.AppIconListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Memory boost screen: shows the memory in use, lists the running apps the booster may stop, stops the checked
 * ones, plays the icon animation and shows the memory freed on the result page.
 */
public class MemoryBoostActivity extends BaseActivity2 {
    /**
     * The rows behind the adapter; they are changed only on the main thread, inside the blocks
     * that loadApps and boost post.
     */
    private final List<AppTaskInfo> apps = new ArrayList<>();
    /**
     * Choices are kept by package name rather than by position, so they survive row reuse and
     * removals from apps.
     */
    private final Set<String> unchecked = new HashSet<>();
    private TextView memoryText;
    private TextView summaryText;
    private Button boostButton;
    private AppsAdapter adapter;
    private AppIconListView iconListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mem_boost);
        memoryText = findViewById(R.id.mem_boost_memory);
        summaryText = findViewById(R.id.mem_boost_summary);
        ListView list = findViewById(R.id.mem_boost_apps);
        adapter = new AppsAdapter();
        list.setAdapter(adapter);
        iconListView = findViewById(R.id.mem_boost_icons);
        boostButton = findViewById(R.id.mem_boost_button);
        boostButton.setOnClickListener(v -> boost());
        findViewById(R.id.mem_boost_white_list).setOnClickListener(
                v -> startActivity(new Intent(this, JGSWhiteListActivity.class)));
        // Used memory is total minus available at this moment; both figures are shown through
        // MemoryUtils.bytesToMb.
        long used = usedMemory();
        memoryText.setText(getString(R.string.memory_used_mb, MemoryUtils.bytesToMb(used),
                MemoryUtils.bytesToMb(memoryInfo().totalMem)));
        // The guide is only offered; apps load whether or not access is granted.
        if (!hasUsageAccess(this)) {
            GuideDialogBuilder.create(this).setConfirmListener(this::openUsageAccessGuide).show();
        }
        loadApps();
    }

    private ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    private long usedMemory() {
        ActivityManager.MemoryInfo info = memoryInfo();
        return info.totalMem - info.availMem;
    }

    /** Whether the user allowed this app usage access in the system settings. */
    static boolean hasUsageAccess(Context context) {
        // checkOpNoThrow returns a mode instead of throwing, and any mode other than MODE_ALLOWED
        // counts as no access.
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    /** Opens the system's usage access page with the guide overlay on top of it. */
    private void openUsageAccessGuide() {
        // The settings page is started first, so the guide activity started next opens above it.
        startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        startActivity(new Intent(this, JGSGuideDialogActivity.class));
    }

    private void loadApps() {
        ThreadManager.executeBackground(() -> {
            // Runs off the main thread; the false and true flags are passed to ProcessCleaner as
            // they stand.
            List<AppTaskInfo> running = ProcessCleaner.getRunningApps(MemoryBoostActivity.this, false, true);
            ThreadManager.postMain(() -> {
                // The activity may have finished while the scan ran, in which case its views are
                // left untouched.
                if (isFinishing()) {
                    return;
                }
                apps.clear();
                apps.addAll(running);
                adapter.notifyDataSetChanged();
                summaryText.setText(getString(R.string.running_apps_count, apps.size()));
                // An empty list disables the button, so no boost can start with nothing to kill.
                boostButton.setEnabled(!apps.isEmpty());
            });
        });
    }

    private void boost() {
        // The selection is copied here on the main thread, so later toggles or list changes do not
        // alter the set being killed. Icons are loaded now for the animation.
        final List<AppTaskInfo> selected = new ArrayList<>();
        final List<AppEntry> icons = new ArrayList<>();
        for (AppTaskInfo app : apps) {
            if (!unchecked.contains(app.packageName)) {
                selected.add(app);
                AppEntry entry = new AppEntry();
                entry.packageName = app.packageName;
                entry.icon = loadIcon(app.packageName);
                icons.add(entry);
            }
        }
        // The button is disabled before the background work starts, so a second tap cannot start a
        // second run.
        boostButton.setEnabled(false);
        // Measured before the kill; the freed amount below is this value minus the usage read
        // afterwards.
        final long usedBefore = usedMemory();
        ThreadManager.executeBackground(() -> {
            ProcessCleaner.killApps(MemoryBoostActivity.this, selected, null);
            ThreadManager.postMain(() -> {
                if (isFinishing()) {
                    return;
                }
                apps.removeAll(selected);
                adapter.notifyDataSetChanged();
                summaryText.setText(getString(R.string.boost_result_count, selected.size()));
                // Clamped at zero because usage can rise between the two readings, e.g. 1200 MB
                // before and 1250 MB after gives 0 rather than a negative amount.
                long freed = Math.max(0, usedBefore - usedMemory());
                iconListView.setVisibility(View.VISIBLE);
                // freed is captured now, so the result shows the amount measured right after
                // killing, not when the animation ends.
                iconListView.setListener(() -> showResult(freed));
                iconListView.setItems(icons);
            });
        });
    }

    private void showResult(long freedBytes) {
        // The callback may arrive after the activity started finishing; the fragment is then not
        // added.
        if (isFinishing()) {
            return;
        }
        String freed = getString(R.string.memory_freed_mb, MemoryUtils.bytesToMb(freedBytes));
        findViewById(R.id.result_container).setVisibility(View.VISIBLE);
        ResultFragment resultFragment = ResultFragment.newInstance(false, false, true, true,
                getString(R.string.release_some_space, freed), freed, getString(R.string.optimized),
                "", R.drawable.ic_cpu_cool_result, getString(R.string.boost_now),
                getResources().getColor(R.color.similar_pic_title_bar_color));
        // commitAllowingStateLoss lets the add go through even after state was saved, where commit
        // would throw; the fragment may then be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.result_container, resultFragment)
                .commitAllowingStateLoss();
    }

    private class AppsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public AppTaskInfo getItem(int position) {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final AppTaskInfo app = getItem(position);
            // Rows are plain CheckBoxes, and a recycled view is reused only when it is one.
            CheckBox row = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(MemoryBoostActivity.this);
            // The old listener is removed before setChecked, so rebinding a reused row does not
            // record a change for the package it showed before.
            row.setOnCheckedChangeListener(null);
            // Falls back to the package name when the app has no label.
            row.setText(app.label != null ? app.label : app.packageName);
            row.setCompoundDrawablesWithIntrinsicBounds(loadIcon(app.packageName), null, null, null);
            row.setChecked(!unchecked.contains(app.packageName));
            row.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    unchecked.remove(app.packageName);
                } else {
                    unchecked.add(app.packageName);
                }
            });
            return row;
        }
    }

    /**
     * Returns null for a package that is no longer installed; the row then shows no icon.
     */
    private android.graphics.drawable.Drawable loadIcon(String packageName) {
        try {
            return getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
