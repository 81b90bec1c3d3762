package app.booster.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.booster.R;
import com.app.booster.view.BatteryView;

import java.util.ArrayList;
import java.util.List;

/**
 * Battery saver: shows the battery level and state (BatteryMonitor), lists the apps running in the background, stops
 * them and lowers the screen brightness on request, and then shows the result page.
 */
public class BatterySaverActivity extends AppCompatActivity {

    /** The brightness the saver sets when the screen is brighter (40% of the 0..255 range). */
    private static final int SAVING_BRIGHTNESS = 102;

    private final List<AppTaskInfo> runningApps = new ArrayList<>();
    private AppsAdapter adapter;
    private TextView countText;
    private Button saveButton;
    private FrameLayout resultContainer;
    private BatteryView batteryView;
    private TextView levelText;
    private TextView stateText;
    private BatteryMonitor.BatteryListener batteryListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));

        TextView title = new TextView(this);
        title.setText(R.string.new_save_power_immediately_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(dp(16), dp(12), dp(16), dp(4));
        content.addView(title);
        countText = new TextView(this);
        countText.setPadding(dp(16), 0, dp(16), dp(8));
        content.addView(countText);

        LinearLayout batteryRow = new LinearLayout(this);
        batteryRow.setGravity(Gravity.CENTER_VERTICAL);
        batteryRow.setPadding(dp(16), 0, dp(16), dp(8));
        batteryView = new BatteryView(this);
        batteryView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.darker_gray));
        batteryRow.addView(batteryView, new LinearLayout.LayoutParams(dp(48), dp(85)));
        LinearLayout batteryTexts = new LinearLayout(this);
        batteryTexts.setOrientation(LinearLayout.VERTICAL);
        batteryTexts.setPadding(dp(12), 0, 0, 0);
        levelText = new TextView(this);
        batteryTexts.addView(levelText);
        stateText = new TextView(this);
        batteryTexts.addView(stateText);
        batteryRow.addView(batteryTexts);
        content.addView(batteryRow);

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppsAdapter();
        list.setAdapter(adapter);
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        saveButton = new Button(this);
        saveButton.setText(R.string.new_save_power_immediately);
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(v -> stopApps());
        content.addView(saveButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content);

        resultContainer = new FrameLayout(this);
        resultContainer.setId(View.generateViewId());
        resultContainer.setVisibility(View.GONE);
        root.addView(resultContainer);
        setContentView(root);

        batteryListener = this::showBattery;
        BatteryMonitor.getInstance(this).addListener(batteryListener);
        scanApps();
    }

    @Override
    public void onDestroy() {
        BatteryMonitor.getInstance(this).removeListener(batteryListener);
        super.onDestroy();
    }

    private void showBattery(BatteryMonitor.BatteryInfo info) {
        batteryView.setLevel(info.percent);
        levelText.setText(getString(R.string.re_battery_level, info.percent));
        boolean charging = info.status == BatteryManager.BATTERY_STATUS_CHARGING
                || info.status == BatteryManager.BATTERY_STATUS_FULL;
        stateText.setText(charging ? R.string.battery_state_charging : R.string.battery_state_discharging);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void scanApps() {
        ThreadManager.executeBackground(() -> {
            List<AppTaskInfo> found = ProcessCleaner.getRunningApps(getApplicationContext(), true, false);
            ThreadManager.postMain(() -> {
                if (isFinishing()) {
                    return;
                }
                runningApps.clear();
                runningApps.addAll(found);
                adapter.notifyDataSetChanged();
                countText.setText(String.valueOf(runningApps.size()));
                saveButton.setEnabled(true);
            });
        });
    }

    private void stopApps() {
        saveButton.setEnabled(false);
        BrightnessSettings brightness = new BrightnessSettings();
        brightness.setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        if (brightness.getBrightness() > SAVING_BRIGHTNESS) {
            brightness.setBrightness(SAVING_BRIGHTNESS);
        }
        List<AppTaskInfo> toStop = new ArrayList<>(runningApps);
        ThreadManager.executeBackground(() -> {
            ProcessCleaner.killApps(getApplicationContext(), toStop, (packageName, killedCount) -> {
                for (int i = 0; i < runningApps.size(); i++) {
                    if (runningApps.get(i).packageName.equals(packageName)) {
                        runningApps.remove(i);
                        adapter.notifyItemRemoved(i);
                        break;
                    }
                }
                countText.setText(String.valueOf(runningApps.size()));
            });
            ThreadManager.postMain(() -> showResult(toStop.size()));
        });
    }

    private void showResult(int stoppedCount) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String message = String.valueOf(stoppedCount);
        resultContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(resultContainer.getId(), ResultPageFragment.newInstance(true, false, true, false, message,
                        message, getString(R.string.new_save_power_immediately_title), StringDecoder.decode(""), 0, null, // page type: ResultPageFragment.setupContent
                        ContextCompat.getColor(this, android.R.color.holo_green_dark)))
                .commitAllowingStateLoss();
    }

    private class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.Holder> {

        @Override
        public int getItemCount() {
            return runningApps.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String packageName = runningApps.get(position).packageName;
            PackageManager pm = getPackageManager();
            try {
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                holder.icon.setImageDrawable(pm.getApplicationIcon(info));
                holder.label.setText(pm.getApplicationLabel(info));
            } catch (PackageManager.NameNotFoundException e) {
                holder.icon.setImageDrawable(pm.getDefaultActivityIcon());
                holder.label.setText(packageName);
            }
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView label;

            Holder(ViewGroup parent) {
                super(new LinearLayout(parent.getContext()));
                LinearLayout row = (LinearLayout) itemView;
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(16), dp(8), dp(16), dp(8));
                icon = new ImageView(parent.getContext());
                row.addView(icon, new LinearLayout.LayoutParams(dp(40), dp(40)));
                label = new TextView(parent.getContext());
                label.setPadding(dp(12), 0, 0, 0);
                row.addView(label);
            }
        }
    }
}
