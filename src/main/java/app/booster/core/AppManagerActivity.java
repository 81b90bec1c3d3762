package app.booster.core;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.booster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** App manager screen: the user's installed apps, largest first, each with its size and an uninstall button. */
public class AppManagerActivity extends BaseActivity2 {
    private static final int MSG_PACKAGE_CHANGED = 2;
    private final List<AppEntry> apps = new ArrayList<>();
    private AppsAdapter adapter;
    private PackageChangeReceiver2 packageReceiver;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PACKAGE_CHANGED) {
                loadApps();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new AppsAdapter();
        list.setAdapter(adapter);
        setContentView(list);
        packageReceiver = new PackageChangeReceiver2(handler);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
        loadApps();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(packageReceiver);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void loadApps() {
        ThreadManager.executeBackground(() -> {
            final List<AppEntry> found = queryUserApps();
            ThreadManager.postMain(() -> {
                if (isFinishing()) {
                    return;
                }
                apps.clear();
                apps.addAll(found);
                adapter.notifyDataSetChanged();
            });
        });
    }

    private List<AppEntry> queryUserApps() {
        PackageManager pm = getPackageManager();
        List<AppEntry> result = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || getPackageName().equals(info.packageName)) {
                continue;
            }
            AppEntry app = new AppEntry();
            app.appInfo = info;
            app.packageName = info.packageName;
            app.label = info.loadLabel(pm).toString();
            app.icon = info.loadIcon(pm);
            app.cacheSize = info.sourceDir == null ? 0L : new File(info.sourceDir).length();
            result.add(app);
        }
        Collections.sort(result, (a, b) -> Long.compare(b.cacheSize, a.cacheSize));
        return result;
    }

    private void uninstall(String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        startActivity(intent);
    }

    private class AppsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public AppEntry getItem(int position) {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final AppEntry app = getItem(position);
            LinearLayout row = new LinearLayout(AppManagerActivity.this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView icon = new ImageView(AppManagerActivity.this);
            icon.setImageDrawable(app.icon);
            row.addView(icon);
            TextView text = new TextView(AppManagerActivity.this);
            text.setText(app.label + "\n" + SizeFormatter2.formatSize(app.cacheSize));
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            Button uninstall = new Button(AppManagerActivity.this);
            uninstall.setText(R.string.uninstall);
            uninstall.setOnClickListener(v -> uninstall(app.packageName));
            row.addView(uninstall);
            return row;
        }
    }
}
