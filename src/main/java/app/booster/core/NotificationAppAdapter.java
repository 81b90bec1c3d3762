package app.booster.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The launchable apps with a switch each over the notification whitelist, kept at once: on means "on the whitelist"
 * in the whitelist screen and "notifications hidden" (not on the whitelist) in the notification manager.
 */
class NotificationAppAdapter extends RecyclerView.Adapter<NotificationAppAdapter.AppHolder> {
    private final Activity activity;
    private final boolean onWhenListed;
    private final List<ResolveInfo> apps = new ArrayList<>();
    Set<String> whiteList = AppPrefs3.getNotificationWhiteList();

    NotificationAppAdapter(Activity activity, boolean onWhenListed) {
        this.activity = activity;
        this.onWhenListed = onWhenListed;
        PackageManager pm = activity.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Set<String> seen = new HashSet<>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String pkg = info.activityInfo.packageName;
            if (!pkg.equals(activity.getPackageName()) && seen.add(pkg)) {
                apps.add(info);
            }
        }
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
    }

    private void setWhiteListed(String packageName, boolean whiteListed) {
        if (whiteListed) {
            whiteList.add(packageName);
        } else {
            whiteList.remove(packageName);
        }
        AppPrefs3.setNotificationWhiteList(new HashSet<>(whiteList));
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppHolder(MainListItemBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {
        ResolveInfo info = apps.get(position);
        PackageManager pm = activity.getPackageManager();
        String pkg = info.activityInfo.packageName;
        holder.binding.appIcon.setImageDrawable(info.loadIcon(pm));
        holder.binding.appName.setText(info.loadLabel(pm));
        holder.binding.switchCompat.setOnCheckedChangeListener(null);
        holder.binding.switchCompat.setChecked(whiteList.contains(pkg) == onWhenListed);
        holder.binding.switchCompat.setOnCheckedChangeListener(
                (button, checked) -> setWhiteListed(pkg, checked == onWhenListed));
        holder.binding.getRoot().setOnClickListener(v -> holder.binding.switchCompat.toggle());
        holder.binding.overlay.setVisibility(View.GONE);
        holder.binding.bottomLine.setVisibility(position == apps.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class AppHolder extends RecyclerView.ViewHolder {
        final MainListItemBinding binding;

        AppHolder(MainListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
