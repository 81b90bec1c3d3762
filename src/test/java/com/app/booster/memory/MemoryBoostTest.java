package com.app.booster.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSCpuCoolActivity;
import com.app.booster.ui.activity.JGSGuideDialogActivity;
import com.app.booster.ui.activity.JGSMainActivity;
import com.app.booster.ui.activity.JGSMemBoostActivity;
import com.app.booster.ui.activity.JGSWhiteListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.booster.core.AppPrefs3;
import app.booster.core.GuideDialogBuilder;
import app.booster.core.TemperatureHistory;

/**
 * The memory boost screen as the home card opens it: memory in use, the boost guide, the whitelist entry; the CPU
 * cooler as its home card opens it. The boost's app list stops at ProcessCleaner's null activity manager, the
 * cooler's at the hidden table name of AppTaskUtils' status database (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class MemoryBoostTest {
    private static final long MB = 1024L * 1024L;

    private JGSMemBoostActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(JGSMemBoostActivity.class,
                new Intent(context, JGSMemBoostActivity.class)).setup().get();
    }

    private void setUsageAccess(int mode) {
        AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        Shadows.shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), mode);
    }

    @Test
    public void showsMemoryInUseAndOpensTheWhitelist() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4096 * MB;
        info.availMem = 1024 * MB;
        ActivityManager am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        Shadows.shadowOf(am).setMemoryInfo(info);

        JGSMemBoostActivity activity = launch();
        String memory = ((TextView) activity.findViewById(R.id.mem_boost_memory)).getText().toString();
        assertEquals(activity.getString(R.string.memory_used_mb, 3072, 4096), memory);
        assertNull(ShadowDialog.getLatestDialog());

        assertEquals(activity.getString(R.string.mem_boost_white_list),
                ((TextView) activity.findViewById(R.id.mem_boost_white_list)).getText().toString());
        activity.findViewById(R.id.mem_boost_white_list).performClick();
        assertEquals(JGSWhiteListActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeCardCoolsWithTheBatteryTemperatureAndShowsTheResult() {
        AppPrefs3.setPrivacyConfirmed(true);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 425);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        JGSMainActivity main = Robolectric.buildActivity(JGSMainActivity.class).setup().get();
        main.findViewById(R.id.cl_cpu_cool).performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(JGSCpuCoolActivity.class.getName(), started.getComponent().getClassName());

        // the card's extra (hidden key and value) makes the cooler cancel a notification through a hidden service
        // name (see README); the cooler is opened here as the main screen's exit dialog opens it, with no extra.
        // It is not resumed: the result fragment's resume stops at a hidden preference key (ResultFragment, README)
        Intent plain = new Intent(main, JGSCpuCoolActivity.class);
        JGSCpuCoolActivity cooler = Robolectric.buildActivity(JGSCpuCoolActivity.class, plain).create().start().get();
        assertEquals(42.5f, TemperatureHistory.getInstance().maxRecent(), 0.01f);
        ViewGroup result = cooler.findViewById(R.id.result_container);
        assertEquals(0, result.getChildCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(1, result.getChildCount());

        // cooled less than five minutes ago: the result comes at once
        JGSCpuCoolActivity again = Robolectric.buildActivity(JGSCpuCoolActivity.class, plain).create().start().get();
        ShadowLooper.idleMainLooper();
        ViewGroup shown = again.findViewById(R.id.result_container);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(1, shown.getChildCount());
    }
}
