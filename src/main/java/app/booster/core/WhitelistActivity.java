/*
 * Lists each launcher activity except this app's own, sorted by label, as check boxes in a plain
 * ListView. Each box shows whether its package is in the WhiteListManager set, and toggling it
 * adds or removes that package at once. The list is filled once in onCreate, after the adapter is
 * attached.
 */
package app.booster.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Boost whitelist screen: the launchable apps, each checked when the booster must leave it alone. */
public class WhitelistActivity extends BaseActivity2 {
    private final List<ResolveInfo> apps = new ArrayList<>();
    private WhiteListManager whiteList;
    private AppsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        whiteList = WhiteListManager.getInstance(this);
        ListView list = new ListView(this);
        adapter = new AppsAdapter();
        list.setAdapter(adapter);
        setContentView(list);
        loadApps();
    }

    private void loadApps() {
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> found = pm.queryIntentActivities(launcher, 0);
        apps.clear();
        for (ResolveInfo info : found) {
            // Skips this app's own launcher entries so it never appears in the list.
            if (!getPackageName().equals(info.activityInfo.packageName)) {
                apps.add(info);
            }
        }
        // Sorts by the label each app shows, read through the PackageManager.
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
        adapter.notifyDataSetChanged();
    }

    private class AppsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public ResolveInfo getItem(int position) {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ResolveInfo info = getItem(position);
            final String packageName = info.activityInfo.packageName;
            PackageManager pm = getPackageManager();
            // Recycled check boxes are reused; any other view is replaced by a new one.
            CheckBox row = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(WhitelistActivity.this);
            // The old listener is cleared first, or setChecked below would fire the listener of
            // the package this recycled row showed before and change its whitelist entry.
            row.setOnCheckedChangeListener(null);
            row.setText(info.loadLabel(pm));
            row.setCompoundDrawablesWithIntrinsicBounds(info.loadIcon(pm), null, null, null);
            row.setChecked(whiteList.isWhiteListed(packageName));
            // A package with several launcher entries has one whitelist entry, shared by all its
            // rows.
            row.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    whiteList.add(packageName);
                } else {
                    whiteList.remove(packageName);
                }
            });
            return row;
        }
    }
}
