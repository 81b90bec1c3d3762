/*
 * Checks the boost whitelist screen against a package manager seeded with launcher apps, and
 * checks that toggling a row is saved through WhiteListManager into shared preferences.
 * installLauncherApp makes a package launchable, and open builds the screen and lays its list out
 * by hand so that rows exist as child views. row then picks a row's check box by the package name
 * in its text. The screen is opened twice, so the second view shows what the first click stored.
 */
package com.app.booster.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.app.booster.ui.activity.JGSWhiteListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Set;

import app.booster.core.WhiteListManager;

/** The whitelist screen lists the launchable apps but this one; checking an app keeps it, unchecking drops it. */
@RunWith(RobolectricTestRunner.class)
public class WhitelistTest {

    /**
     * The activity and its MAIN/LAUNCHER filter are both needed for the package to answer a
     * launcher query; the activity is named package + ".Main".
     */
    private static void installLauncherApp(ShadowPackageManager pm, String packageName) {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }

    /**
     * Only walks children that already exist, so open must have laid the list out first. A package
     * that is missing fails the test instead of returning null.
     */
    private static CheckBox row(ListView list, String packageName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox row = (CheckBox) list.getChildAt(i);
            if (row.getText().toString().contains(packageName)) {
                return row;
            }
        }
        throw new AssertionError(packageName + " not listed");
    }

    private static ListView open(Context context) {
        JGSWhiteListActivity activity = Robolectric.buildActivity(JGSWhiteListActivity.class,
                new Intent(context, JGSWhiteListActivity.class)).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ListView list = (ListView) content.getChildAt(0);
        // Measuring and then laying out over 1000 by 5000 pixels gives the list room to create a
        // child row for each item, which row then searches.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    @Test
    public void addingAndRemovingAnAppIsKept() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = Shadows.shadowOf(context.getPackageManager());
        installLauncherApp(pm, "com.example.game");
        installLauncherApp(pm, "com.example.chat");
        // This app's own package is installed as well, and the count of 2 below shows the screen
        // leaves it out.
        installLauncherApp(pm, context.getPackageName());

        ListView list = open(context);
        assertEquals(2, list.getCount());
        CheckBox game = row(list, "com.example.game");
        assertFalse(game.isChecked());
        game.performClick();
        assertTrue(WhiteListManager.getInstance(context).isWhiteListed("com.example.game"));
        // Reads the preference file and key directly, so the check covers what was written to
        // storage and not only what the manager holds.
        SharedPreferences prefs = context.getSharedPreferences("boost_white_list", Context.MODE_PRIVATE);
        Set<String> kept = prefs.getStringSet("packages", null);
        assertTrue(kept.contains("com.example.game"));
        assertFalse(kept.contains("com.example.chat"));

        ListView reopened = open(context);
        CheckBox again = row(reopened, "com.example.game");
        assertTrue(again.isChecked());
        again.performClick();
        assertFalse(WhiteListManager.getInstance(context).isWhiteListed("com.example.game"));
        assertFalse(prefs.getStringSet("packages", null).contains("com.example.game"));
    }
}
