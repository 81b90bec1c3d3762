package app.booster.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSNotificationCleanActivity;
import com.app.booster.ui.activity.JGSNotificationPermissionActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Entry of the notification cleaner: with notification access granted it turns cleaning on and lists the launchable
 * apps with a switch each (on: the app's notifications are hidden, off: the app is on the notification whitelist),
 * with a button to the hidden notifications; without access, it explains the feature and sends the user to the
 * access settings.
 */
public class NotificationManagerActivity extends BaseActivity2 {
    private final List<ResolveInfo> apps = new ArrayList<>();
    private Set<String> whiteList;
    private AppAdapter adapter;

    public static boolean hasListenerAccess(android.content.Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPrefs3.setLastNotificationManagerTime(System.currentTimeMillis());
        if (hasListenerAccess(this)) {
            showApps();
            return;
        }
        setContentView(buildGuide());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            whiteList = AppPrefs3.getNotificationWhiteList();
            adapter.notifyDataSetChanged();
        } else if (hasListenerAccess(this)) {
            showApps();
        }
    }

    private void showApps() {
        AppPrefs3.setNotificationCleanEnabled(true);
        whiteList = AppPrefs3.getNotificationWhiteList();
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Set<String> seen = new HashSet<>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String pkg = info.activityInfo.packageName;
            if (!pkg.equals(getPackageName()) && seen.add(pkg)) {
                apps.add(info);
            }
        }
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button hidden = new Button(this);
        hidden.setText(R.string.notification_hidden_list);
        hidden.setOnClickListener(v -> startActivity(new Intent(this, JGSNotificationCleanActivity.class)));
        root.addView(hidden, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppAdapter();
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private void setHidden(String packageName, boolean hidden) {
        if (hidden) {
            whiteList.remove(packageName);
        } else {
            whiteList.add(packageName);
        }
        AppPrefs3.setNotificationWhiteList(new HashSet<>(whiteList));
    }

    private void requestAccess() {
        try {
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
            startActivity(new Intent(this, JGSNotificationPermissionActivity.class));
        } catch (ActivityNotFoundException e) {
            CrashReporter2.getInstance().report(e);
        }
    }

    private LinearLayout buildGuide() {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(this);
        icon.setImageResource(R.drawable.ic_exit_dialog_notification);
        root.addView(icon);
        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.exit_dialog_notification_title);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        tip.setPadding(0, padding / 2, 0, padding);
        tip.setText(R.string.exit_dialog_notification_tip);
        root.addView(tip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Button enable = new Button(this);
        enable.setText(R.string.exit_dialog_notification_btn_text);
        enable.setOnClickListener(v -> requestAccess());
        root.addView(enable, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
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
            holder.binding.switchCompat.setOnCheckedChangeListener(null);
            holder.binding.switchCompat.setChecked(!whiteList.contains(pkg));
            holder.binding.switchCompat.setOnCheckedChangeListener((button, checked) -> setHidden(pkg, checked));
            holder.binding.getRoot().setOnClickListener(v -> holder.binding.switchCompat.toggle());
            holder.binding.overlay.setVisibility(View.GONE);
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
