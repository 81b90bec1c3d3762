package com.app.booster;

import static org.junit.Assert.assertEquals;

import com.app.booster.ui.activity.JGSCpuCoolActivity;
import com.app.booster.ui.activity.JGSMainActivity;
import com.app.booster.ui.activity.JGSMemBoostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.booster.core.AppPrefs3;

/** The home tab opens the feature screens from its cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void homeCardsOpenTheirFeatureScreens() {
        AppPrefs3.setPrivacyConfirmed(true);
        JGSMainActivity main = Robolectric.buildActivity(JGSMainActivity.class).setup().get();
        main.findViewById(R.id.cl_mem_boost).performClick();
        assertEquals(JGSMemBoostActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.cl_cpu_cool).performClick();
        assertEquals(JGSCpuCoolActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
