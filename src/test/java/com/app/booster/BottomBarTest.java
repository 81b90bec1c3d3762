package com.app.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.booster.ui.activity.JGSMainActivity;
import com.app.booster.view.BottomBar;
import com.app.booster.view.NoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.booster.core.AdConfigManager;
import app.booster.core.AppPrefs3;
import app.booster.core.MoreToolsFragment;

/**
 * With the tab list switched on by the remote config, the main screen builds its pager and bottom bar from the
 * list's tags. The tab tags are hidden strings here, so the four tabs fall on one tag: one tab, featured.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {

    @Test
    public void bottomBarShowsTheConfiguredTabAndOpensIt() {
        AppPrefs3.setPrivacyConfirmed(true);
        AdConfigManager.getWhiteList().setEnabled(true);
        AdConfigManager.getWhiteList().addItems(Collections.singletonList(""));
        JGSMainActivity main = Robolectric.buildActivity(JGSMainActivity.class).setup().get();

        BottomBar bottomBar = main.findViewById(R.id.br_bottom_bar);
        assertEquals(View.VISIBLE, bottomBar.getVisibility());
        assertEquals(1, bottomBar.getChildCount());
        bottomBar.getTab(0).performClick();
        NoScrollViewPager pager = main.findViewById(R.id.viewPagerMainActivity);
        assertEquals(0, pager.getCurrentItem());
        Fragment shown = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof MoreToolsFragment);
        assertTrue(shown.isResumed());
    }
}
