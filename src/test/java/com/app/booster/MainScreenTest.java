package com.app.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.booster.ui.activity.JGSAboutActivity;
import com.app.booster.ui.activity.JGSMainActivity;
import com.app.booster.ui.activity.JGSMenuActivity;
import com.app.booster.ui.activity.JGSMyDeviceStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.booster.core.AppPrefs3;
import app.booster.core.AppPrefs4;
import app.booster.core.HomeFragment;

/** The main screen opens with the home tab, and its drawer items open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void mainScreenShowsHomeTabAndDrawer() {
        AppPrefs3.setPrivacyConfirmed(true);
        JGSMainActivity main = Robolectric.buildActivity(JGSMainActivity.class).setup().get();
        assertNotNull(main.findViewById(R.id.drawer_layout));
        assertNotNull(main.findViewById(R.id.container));
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);

        main.findViewById(R.id.ll_drawer_about).performClick();
        assertEquals(JGSAboutActivity.class.getName(), nextScreen(main));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.ll_drawer_setting).performClick();
        assertEquals(JGSMenuActivity.class.getName(), nextScreen(main));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.ll_drawer_phone_info).performClick();
        assertEquals(JGSMyDeviceStatusActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void tabLaunchActionWithoutTabListOpensTheMainScreen() {
        AppPrefs3.setPrivacyConfirmed(true);
        AppPrefs4.setPermissionRequested(true);
        // the tab-selecting action is a hidden string ("" here); the tab list is off, so there is no bottom bar
        JGSMainActivity main = Robolectric.buildActivity(JGSMainActivity.class, new Intent().setAction("")).create().get();
        assertNotNull(main.findViewById(R.id.drawer_layout));
    }

    private static String nextScreen(JGSMainActivity main) {
        return Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }
}
