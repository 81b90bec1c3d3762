/*
 * Shows every launchable app with a lock switch and keeps the lock state in AppPreferences. Each
 * time the screen resumes it rebuilds the list in alphabetical order and then moves the locked
 * apps to the top. It then checks for usage access and asks for it in a dialog when access is
 * missing. The adapter is shared with other screens: with applyLock set it locks and unlocks at
 * once through setLocked, and otherwise it only flips the item's flag.
 */
package app.booster.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.booster.ui.activity.JGSLockAppSearchActivity;
import com.app.booster.ui.activity.JGSLockSettingActivity;
import com.app.booster.ui.activity.JGSLockerAnswerSetActivity;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * App lock list screen: every launchable app with its lock switch, locked apps first; leads to search, the security
 * question and the lock settings, and asks for usage access, without which locked apps can't be watched.
 */
public class AppLockListActivity extends AppCompatActivity {

    private LockAppListBinding binding;
    private LockAppAdapter adapter;
    private AlertDialog permissionDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LockAppListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(v -> finish());
        binding.searchLayout.setOnClickListener(v -> startActivity(new Intent(this, JGSLockAppSearchActivity.class)));
        binding.securityQuestionLayout.setOnClickListener(v -> startActivity(new Intent(this, JGSLockerAnswerSetActivity.class)));
        binding.rightBtn.setOnClickListener(v -> startActivity(new Intent(this, JGSLockSettingActivity.class)));
        adapter = new LockAppAdapter(this, true);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, so locks changed on the search or settings screens show up
        // here.
        List<AppItem2> apps = loadLockableApps(this);
        sortLockedFirst(apps);
        adapter.setItems(apps);
        if (!MemoryBoostActivity.hasUsageAccess(this)) {
            showPermissionDialog();
        } else if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    private void showPermissionDialog() {
        // Repeated resumes without access must not stack a second dialog on top of one still
        // showing.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }
        PermissionDialogBinding dialogBinding = PermissionDialogBinding.inflate(getLayoutInflater());
        permissionDialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
        dialogBinding.btnOpenSettings.setOnClickListener(v -> {
            permissionDialog.dismiss();
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        });
        dialogBinding.minimizeIcon.setOnClickListener(v -> permissionDialog.dismiss());
        permissionDialog.show();
    }

    /** The launchable apps other than this one, by name, each marked locked or not. */
    public static List<AppItem2> loadLockableApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // An app counts as locked exactly when its package name is a key in AppPreferences.
        Set<String> locked = AppPreferences.getAllKeys(context);
        Set<String> seen = new HashSet<>();
        List<AppItem2> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String packageName = info.activityInfo.packageName;
            // Skips this app itself, and any package already seen: a package with several launcher
            // activities gets only its first row.
            if (packageName.equals(context.getPackageName()) || !seen.add(packageName)) {
                continue;
            }
            String label = String.valueOf(info.loadLabel(pm));
            apps.add(new AppItem2(packageName, label, locked.contains(packageName), 0));
        }
        // Collator orders labels by the device locale rather than by raw character codes.
        Collator collator = Collator.getInstance();
        Collections.sort(apps, (a, b) -> collator.compare(a.getLabel(), b.getLabel()));
        // Each position records the app's alphabetical rank, which sortLockedFirst uses to keep
        // that order inside the locked and unlocked groups.
        for (int i = 0; i < apps.size(); i++) {
            apps.get(i).setPosition(i);
        }
        return apps;
    }

    private static void sortLockedFirst(List<AppItem2> apps) {
        // Locked apps go before unlocked ones, and equal states fall back to the alphabetical
        // position; for example A (unlocked, 0), B (locked, 1), C (unlocked, 2) become B, A, C.
        Collections.sort(apps, (a, b) -> a.isLocked() == b.isLocked()
                ? Integer.compare(a.getPosition(), b.getPosition()) : (a.isLocked() ? -1 : 1));
    }

    /** Locks or unlocks the app, and starts or stops watching the foreground app to match. */
    public static void setLocked(Context context, String packageName, boolean locked) {
        // Locking resets the app's stored timestamp and binds the foreground monitor; unlocking
        // removes the package's key, which is what loadLockableApps reads as locked, and then lets
        // LockSession check the locker state.
        if (locked) {
            AppPreferences.resetTimestamp(context, packageName);
            ForegroundMonitor.bindLocker();
        } else {
            AppPreferences.removeKey(context, packageName);
            LockSession.checkLockerState();
        }
    }

    /**
     * Rows of apps with a lock switch. Switching either locks the app at once ({@code applyLock}) or only marks it,
     * for a screen that locks the marked apps later.
     */
    public static class LockAppAdapter extends RecyclerView.Adapter<LockAppAdapter.Holder> {
        private final Context context;
        /**
         * True on this screen, so each tap locks or unlocks at once; false only marks the item for
         * the caller to apply.
         */
        private final boolean applyLock;
        /**
         * Empty until setItems, so getItemCount is 0 before the first load.
         */
        private List<AppItem2> items = new ArrayList<>();

        public LockAppAdapter(Context context, boolean applyLock) {
            this.context = context;
            this.applyLock = applyLock;
        }

        public void setItems(List<AppItem2> items) {
            // The list is kept by reference, so the items that taps change are the same objects
            // getItems returns.
            this.items = items;
            notifyDataSetChanged();
        }

        public List<AppItem2> getItems() {
            return items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemLockAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            AppItem2 item = items.get(position);
            ItemLockAppBinding row = holder.binding;
            row.appNameText.setText(item.getLabel());
            PackageManager pm = context.getPackageManager();
            boolean system = false;
            try {
                // The package may have been removed since the list was built; then the default
                // icon is shown and the system tag stays hidden.
                ApplicationInfo info = pm.getApplicationInfo(item.getPackageName(), 0);
                row.appIconView.setImageDrawable(pm.getApplicationIcon(info));
                system = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                row.appIconView.setImageDrawable(pm.getDefaultActivityIcon());
            }
            row.systemAppText.setVisibility(system ? View.VISIBLE : View.GONE);
            row.suggestionText.setVisibility(View.GONE);
            // INVISIBLE rather than GONE hides the last row's divider but keeps its space, so
            // every row has the same height.
            row.dividerView.setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            // the row's lock icon is lit for a locked app
            row.lockIconView.setSelected(item.isLocked());
            row.lockIconView.setAlpha(item.isLocked() ? 1f : 0.3f);
            row.getRoot().setOnClickListener(v -> {
                // The item's flag is flipped first, so setLocked receives the new state.
                item.setLocked(!item.isLocked());
                if (applyLock) {
                    setLocked(context, item.getPackageName(), item.isLocked());
                }
                // Uses the holder's current position, because the position captured at bind time
                // may have moved since.
                notifyItemChanged(holder.getAdapterPosition());
            });
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemLockAppBinding binding;

            Holder(ItemLockAppBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
