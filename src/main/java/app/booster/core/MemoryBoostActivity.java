package app.booster.core;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.booster.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Memory boost screen: lists the running apps the booster may stop and stops the checked ones. */
public class MemoryBoostActivity extends BaseActivity2 {
    private final List<AppTaskInfo> apps = new ArrayList<>();
    private final Set<String> unchecked = new HashSet<>();
    private TextView summaryText;
    private Button boostButton;
    private AppsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        summaryText = new TextView(this);
        root.addView(summaryText);
        ListView list = new ListView(this);
        adapter = new AppsAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        boostButton = new Button(this);
        boostButton.setText(R.string.boost_now);
        boostButton.setEnabled(false);
        boostButton.setOnClickListener(v -> boost());
        root.addView(boostButton);
        setContentView(root);
        loadApps();
    }

    private void loadApps() {
        ThreadManager.executeBackground(() -> {
            List<AppTaskInfo> running = ProcessCleaner.getRunningApps(MemoryBoostActivity.this, false, true);
            ThreadManager.postMain(() -> {
                if (isFinishing()) {
                    return;
                }
                apps.clear();
                apps.addAll(running);
                adapter.notifyDataSetChanged();
                summaryText.setText(getString(R.string.running_apps_count, apps.size()));
                boostButton.setEnabled(!apps.isEmpty());
            });
        });
    }

    private void boost() {
        final List<AppTaskInfo> selected = new ArrayList<>();
        for (AppTaskInfo app : apps) {
            if (!unchecked.contains(app.packageName)) {
                selected.add(app);
            }
        }
        boostButton.setEnabled(false);
        ThreadManager.executeBackground(() -> {
            ProcessCleaner.killApps(MemoryBoostActivity.this, selected, null);
            ThreadManager.postMain(() -> {
                if (isFinishing()) {
                    return;
                }
                apps.removeAll(selected);
                adapter.notifyDataSetChanged();
                summaryText.setText(getString(R.string.boost_result_count, selected.size()));
            });
        });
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
            CheckBox row = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(MemoryBoostActivity.this);
            row.setOnCheckedChangeListener(null);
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

    private android.graphics.drawable.Drawable loadIcon(String packageName) {
        try {
            return getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
