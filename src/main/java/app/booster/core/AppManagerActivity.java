/*
 * Lists the installed apps other than this one, each with its icon, label and APK size, and lets
 * the user uninstall the chosen ones. The list is queried on a background thread and swapped into
 * the shared apps list on the main thread. This happens on every resume and whenever the handler
 * gets a package-change message, which also drops that package's cached label. System apps, as
 * isSystemApp decides, are shown disabled, so they can be neither checked nor uninstalled.
 */
package app.booster.core;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.booster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * App manager screen: the installed apps with icon, label and size, user apps first and largest first; system apps
 * (as PackageFilter2 tells them) are marked and cannot be chosen; the chosen apps are handed to the system
 * uninstaller one by one. The list is read again when the screen comes back and when a package is added or removed.
 */
public class AppManagerActivity extends BaseActivity2 {
    /**
     * The handler reloads only for this message code; its obj carries the changed package name.
     */
    private static final int MSG_PACKAGE_CHANGED = 2;
    /**
     * Shared by the adapter and the loader; it is changed only on the main thread, inside the
     * posted block of loadApps.
     */
    private final List<AppItem> apps = new ArrayList<>();
    private AppsAdapter adapter;
    private PackageChangeReceiver2 packageReceiver;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PACKAGE_CHANGED) {
                // The cached label is dropped so that a reinstalled package shows its new label.
                LabelCache.labelCache.remove((String) msg.obj);
                loadApps();
            }
        }
    };

    /** A row of the list: the app and the bytes of its APK. */
    static class AppItem extends SortableItem {
        long size;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        ListView list = findViewById(R.id.lv_apps);
        adapter = new AppsAdapter();
        list.setAdapter(adapter);
        findViewById(R.id.btn_uninstall).setOnClickListener(v -> uninstallSelected());
        packageReceiver = new PackageChangeReceiver2(handler);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, and without this scheme the filter would match
        // none of them.
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume picks up apps removed through the system uninstaller this screen
        // started.
        loadApps();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(packageReceiver);
        // Drops pending package messages so no reload is started after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void loadApps() {
        ThreadManager.executeBackground(() -> {
            final List<AppItem> found = queryApps();
            ThreadManager.postMain(() -> {
                // A query that finishes after the screen began closing is thrown away.
                if (isFinishing()) {
                    return;
                }
                // The contents are replaced rather than the list, since the adapter reads this
                // same list.
                apps.clear();
                apps.addAll(found);
                adapter.notifyDataSetChanged();
            });
        });
    }

    private List<AppItem> queryApps() {
        PackageManager pm = getPackageManager();
        List<AppItem> result = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            // Packages without ApplicationInfo are skipped, as is this app, so it can never be
            // chosen for uninstall.
            if (info.applicationInfo == null || getPackageName().equals(info.packageName)) {
                continue;
            }
            AppItem app = new AppItem();
            app.setPackageName(info.packageName);
            app.setTitle(LabelCache.getAppLabel(pm, info));
            app.setIcon(info.applicationInfo.loadIcon(pm));
            app.setSystem(isSystemApp(info));
            // System apps are disabled, which both greys out their checkbox and keeps
            // uninstallSelected from acting on them.
            app.setEnabled(!app.isSystem());
            // Size is the APK file's length in bytes; a package with no source path counts as 0.
            app.size = info.applicationInfo.sourceDir == null ? 0L : new File(info.applicationInfo.sourceDir).length();
            result.add(app);
        }
        // Boolean.compare puts false first, so user apps come before system apps, and within each
        // group larger APKs come first; for example user apps of 5 MB and 20 MB and a system app
        // of 50 MB end up as 20 MB, 5 MB, 50 MB.
        Collections.sort(result, (a, b) -> a.isSystem() != b.isSystem()
                ? Boolean.compare(a.isSystem(), b.isSystem()) : Long.compare(b.size, a.size));
        return result;
    }

    /** In PackageFilter2's exact set, or flagged by the system and trusted by PackageFilter2. */
    static boolean isSystemApp(PackageInfo info) {
        // A package in PackageFilter2's exact set counts as system whatever its flags; a package
        // with the system flag counts only when PackageFilter2 also trusts it.
        AppInfo2 app = new AppInfo2(info.packageName);
        boolean flagged = (info.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0;
        return PackageFilter2.isExactPackage(app) || (flagged && PackageFilter2.isTrustedPackage(app));
    }

    private void uninstallSelected() {
        for (AppItem app : apps) {
            // One uninstall screen is started for each chosen app in list order; a later reload
            // replaces the items, which clears the choices.
            if (app.isSelected() && app.isEnabled()) {
                startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getPackageName())));
            }
        }
    }

    private class AppsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public AppItem getItem(int position) {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final AppItem app = getItem(position);
            LinearLayout row = new LinearLayout(AppManagerActivity.this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView icon = new ImageView(AppManagerActivity.this);
            icon.setImageDrawable(app.getIcon());
            // The icon is 96 by 96 pixels, not density-scaled.
            row.addView(icon, new LinearLayout.LayoutParams(96, 96));
            TextView text = new TextView(AppManagerActivity.this);
            String size = SizeFormatter2.formatSize(app.size);
            // System apps carry their size followed by the system tag on the second line; other
            // apps show only the size.
            text.setText(app.getTitle() + "\n" + (app.isSystem() ? size + "  " + getString(R.string.app_manager_system) : size));
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            CheckBox check = new CheckBox(AppManagerActivity.this);
            check.setChecked(app.isSelected());
            check.setEnabled(app.isEnabled());
            // The choice is stored in the item itself, so it outlives row redraws until the next
            // reload.
            check.setOnCheckedChangeListener((button, checked) -> app.setSelected(checked));
            row.addView(check);
            return row;
        }
    }
}
