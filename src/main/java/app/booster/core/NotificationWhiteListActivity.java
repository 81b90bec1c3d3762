/*
 * Shows each launchable app except this one as a row with a switch, and saves the checked packages
 * as the notification whitelist. onCreate loads the saved set from AppPrefs3, queries launcher
 * activities, keeps one entry per package and sorts them by display label before attaching
 * AppAdapter to a RecyclerView. Every switch change goes through setWhiteListed, which edits the
 * in-memory set and writes it back at once, so the stored whitelist follows each toggle.
 */
package app.booster.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The launchable apps with a switch each: a checked app is on the notification whitelist, and
 * {@link com.app.booster.service.NotificationMonitor} leaves its notifications alone.
 */
public class NotificationWhiteListActivity extends BaseActivity2 {
    /**
     * Launcher entries in label order, one per package; adapter positions index straight into this
     * list.
     */
    private final List<ResolveInfo> apps = new ArrayList<>();
    /**
     * Read by onBindViewHolder to set each switch and changed by setWhiteListed; loaded once in
     * onCreate.
     */
    private Set<String> whiteList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        whiteList = AppPrefs3.getNotificationWhiteList();
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Set<String> seen = new HashSet<>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String pkg = info.activityInfo.packageName;
            // An app with several launcher activities is listed once, because seen.add returns
            // false for a package already added; this app's own package is left out.
            if (!pkg.equals(getPackageName()) && seen.add(pkg)) {
                apps.add(info);
            }
        }
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new AppAdapter());
        setContentView(list);
    }

    private void setWhiteListed(String packageName, boolean whiteListed) {
        if (whiteListed) {
            whiteList.add(packageName);
        } else {
            whiteList.remove(packageName);
        }
        // The whole set is written after every single change, handed over as a fresh HashSet
        // rather than the live whiteList object.
        AppPrefs3.setNotificationWhiteList(new HashSet<>(whiteList));
    }

    private class AppAdapter extends RecyclerView.Adapter<AppHolder> {
        @NonNull
        @Override
        public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AppHolder(MainListItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AppHolder holder, int position) {
            ResolveInfo info = apps.get(position);
            PackageManager pm = getPackageManager();
            String pkg = info.activityInfo.packageName;
            holder.binding.appIcon.setImageDrawable(info.loadIcon(pm));
            holder.binding.appName.setText(info.loadLabel(pm));
            // The old listener is cleared before setChecked, so binding a recycled row to a new
            // package does not fire the previous package's listener and save a change nobody made.
            holder.binding.switchCompat.setOnCheckedChangeListener(null);
            holder.binding.switchCompat.setChecked(whiteList.contains(pkg));
            holder.binding.switchCompat.setOnCheckedChangeListener((button, checked) -> setWhiteListed(pkg, checked));
            // A tap anywhere on the row toggles the switch, which fires the switch listener and so
            // saves the change.
            holder.binding.getRoot().setOnClickListener(v -> holder.binding.switchCompat.toggle());
            holder.binding.overlay.setVisibility(View.GONE);
            // Every row but the last shows a divider; with one app there is none.
            holder.binding.bottomLine.setVisibility(position == apps.size() - 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }

    private static class AppHolder extends RecyclerView.ViewHolder {
        final MainListItemBinding binding;

        AppHolder(MainListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
