/*
 * Launches the memory boost screen with usage access granted and a fixed memory reading. It checks
 * the used-memory text, that no guide dialog appears, and where the whitelist entry leads.
 * setUsageAccess and the shadowed memory info must both be in place before launch, because the
 * screen reads them while it is set up.
 */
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
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSGuideDialogActivity;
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

import app.booster.core.GuideDialogBuilder;

/** The memory boost screen as the home card opens it: memory in use, the boost guide, the whitelist entry. */
@RunWith(RobolectricTestRunner.class)
public class MemoryBoostTest {
    /**
     * Bytes in one mebibyte, so the sizes below can be written in megabytes.
     */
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
        // A total of 4096 MB with 1024 MB free gives 4096 - 1024 = 3072 MB in use, the first value
        // the formatted string must show.
        info.totalMem = 4096 * MB;
        info.availMem = 1024 * MB;
        ActivityManager am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        Shadows.shadowOf(am).setMemoryInfo(info);

        JGSMemBoostActivity activity = launch();
        String memory = ((TextView) activity.findViewById(R.id.mem_boost_memory)).getText().toString();
        assertEquals(activity.getString(R.string.memory_used_mb, 3072, 4096), memory);
        // With MODE_ALLOWED the guide stays away, so no dialog has been shown at all in this test.
        assertNull(ShadowDialog.getLatestDialog());

        activity.findViewById(R.id.mem_boost_white_list).performClick();
        assertEquals(JGSWhiteListActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
