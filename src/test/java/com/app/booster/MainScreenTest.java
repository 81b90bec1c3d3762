package com.app.booster;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.booster.ui.activity.JGSMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.booster.core.AppPrefs3;
import app.booster.core.HomeFragment;

/** The main screen opens with its drawer and the home tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void mainScreenShowsHomeTabAndDrawer() {
        AppPrefs3.setPrivacyConfirmed(true);
        JGSMainActivity main = Robolectric.buildActivity(JGSMainActivity.class).setup().get();
        assertNotNull(main.findViewById(R.id.drawer_layout));
        assertNotNull(main.findViewById(R.id.container));
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
    }
}
