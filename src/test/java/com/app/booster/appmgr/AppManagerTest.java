/*
 * Robolectric tests for the app manager screen and the installed-app cache, plus helpers that
 * AppChangeDialogTest reuses. install fakes a package in the shadow package manager with an APK of
 * a chosen size, and the listed size is expected to come from that file. waitFor pumps the main
 * looper until a condition holds, because the list fills asynchronously. rowText and rowCheck
 * inflate rows from the adapter and read the children by index, so they depend on the row layout
 * holding icon, text and checkbox in that order. dropCaches clears the process-wide singletons so
 * tests do not share packages.
 */
package com.app.booster.appmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSAppManagerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.booster.core.CacheRegistry;
import app.booster.core.InstalledAppCache;
import app.booster.core.PackageUtils3;
import app.booster.core.SizeFormatter2;

/**
 * App manager: the home card's screen lists the installed apps with icon, label and size, user apps first and
 * largest first, system apps marked and not choosable; the chosen apps go to the system uninstaller and an app
 * that is gone leaves the list when the screen comes back. The installed-app cache follows installs and removals.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    /** The caches are singletons of the process; each test's Application starts its own. */
    @After
    public void dropCaches() throws Exception {
        // Both classes keep their singleton in a static field named instance; if it is renamed,
        // getDeclaredField throws and every test's teardown fails.
        for (Class<?> cache : new Class<?>[]{CacheRegistry.class, InstalledAppCache.class}) {
            Field instance = cache.getDeclaredField("instance");
            instance.setAccessible(true);
            // Setting a static field needs no target object, hence the null first argument; the
            // next getInstance call then builds a new cache.
            instance.set(null, null);
        }
    }

    /**
     * Polls for up to ten seconds of real time, each round advancing the main looper by 50 ms of
     * simulated time and then sleeping 20 ms so background threads can make progress.
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // waitFor declares no checked exceptions, so an interrupt is rethrown unchecked
                // and fails the test.
                throw new RuntimeException(e);
            }
        }
        // The condition is checked once more after the loop, so a timeout fails the test instead
        // of returning silently.
        assertTrue(done.getAsBoolean());
    }

    /** Installs a package whose APK has the given size; flags as in ApplicationInfo. */
    static PackageInfo install(String packageName, String label, int apkSize, int flags) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), packageName + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[apkSize]);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = label;
        // nonLocalizedLabel is what the platform's label loading returns when it is set, so the
        // screen shows exactly the given label.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.flags = flags;
        info.applicationInfo.enabled = true;
        // After this call the package is returned by the shadow package manager's queries until
        // removePackage.
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        return info;
    }

    private static String rowText(ListView list, int position) {
        // A null convertView makes the adapter inflate a new row on each call, so a click on one
        // of these rows counts only if the row writes it into the adapter's own data.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        // The text child holds the label, a newline and the size, with the system mark appended
        // for system apps.
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    private static CheckBox rowCheck(ListView list, int position) {
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        return (CheckBox) row.getChildAt(2);
    }

    @Test
    public void listsAppsBySizeMarksSystemAppsAndUninstallsTheChosenOnes() throws Exception {
        install("com.test.small", "Small", 1000, 0);
        install("com.test.big", "Big", 3000, 0);
        // Sys has the largest APK (5000) yet is expected last, so user apps come before system
        // apps and size orders only within each group: Big 3000, Small 1000, then Sys.
        install("com.test.sys", "Sys", 5000, ApplicationInfo.FLAG_SYSTEM);
        Application app = RuntimeEnvironment.getApplication();

        ActivityController<JGSAppManagerActivity> controller = Robolectric.buildActivity(JGSAppManagerActivity.class,
                new Intent(app, JGSAppManagerActivity.class)).setup();
        JGSAppManagerActivity screen = controller.get();
        ListView list = screen.findViewById(R.id.lv_apps);
        waitFor(() -> list.getAdapter().getCount() == 3);

        // Passing the row text as the message shows the actual order when this check fails.
        assertTrue(rowText(list, 0), rowText(list, 0).startsWith("Big\n"));
        assertTrue(rowText(list, 1).startsWith("Small\n"));
        assertTrue(rowText(list, 2).startsWith("Sys\n"));
        assertTrue(rowText(list, 2).endsWith(screen.getString(R.string.app_manager_system)));
        assertFalse(rowText(list, 0).endsWith(screen.getString(R.string.app_manager_system)));
        assertTrue(rowText(list, 0).contains(SizeFormatter2.formatSize(3000)));
        assertNotNull(((android.widget.ImageView) ((ViewGroup) list.getAdapter().getView(0, null, list))
                .getChildAt(0)).getDrawable());
        // The system app's checkbox is disabled; clicking it below must not add it to the
        // uninstall set.
        assertFalse(rowCheck(list, 2).isEnabled());

        rowCheck(list, 0).performClick();
        rowCheck(list, 1).performClick();
        rowCheck(list, 2).performClick();
        screen.findViewById(R.id.btn_uninstall).performClick();
        // The order of the two delete intents is not fixed, so they are compared as a set of
        // package URIs.
        Intent first = Shadows.shadowOf(screen).getNextStartedActivity();
        Intent second = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, first.getAction());
        assertEquals(Intent.ACTION_DELETE, second.getAction());
        assertEquals(new HashSet<>(Arrays.asList("package:com.test.big", "package:com.test.small")),
                new HashSet<>(Arrays.asList(first.getDataString(), second.getDataString())));
        // A third intent would mean the system app was sent to the uninstaller too.
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());

        // The uninstaller removed one app; back on the screen the list is read again.
        Shadows.shadowOf(app.getPackageManager()).removePackage("com.test.big");
        // Pausing and resuming stands in for returning from the uninstaller; the screen reads the
        // package list again on resume.
        controller.pause().resume();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(rowText(list, 0).startsWith("Small\n"));
    }

    @Test
    public void installedAppCacheFollowsInstallsAndRemovals() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Application registers the caches' package receivers at start.
        boolean registry = false;
        boolean installed = false;
        // The Application registers the receivers when it starts, so they are found without any
        // screen being opened.
        for (ShadowApplication.Wrapper wrapper : Shadows.shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            // Receivers are inner classes, whose names start with the outer class name followed by
            // a dollar sign.
            registry |= receiver.getClass().getName().startsWith(CacheRegistry.class.getName() + "$");
            installed |= receiver.getClass().getName().startsWith("app.booster.core.InstalledAppCache$");
        }
        assertTrue(registry);
        assertTrue(installed);

        CacheRegistry cache = CacheRegistry.getInstance();
        // Before the package exists, no icon is cached for it.
        assertNull(PackageUtils3.getAppIcon("com.test.fresh"));
        install("com.test.fresh", "Fresh", 100, 0);
        // What the receiver hands on for a package added (its actions are hidden strings, README).
        cache.onPackageAdded("com.test.fresh");
        assertEquals("com.test.fresh", CacheRegistry.getAppInfoOrThrow("com.test.fresh").packageName);
        assertNotNull(PackageUtils3.getAppIcon("com.test.fresh"));

        Shadows.shadowOf(app.getPackageManager()).removePackage("com.test.fresh");
        // The package manager drops the package first, and only then is the cache told, as after a
        // real uninstall.
        cache.onPackageRemoved("com.test.fresh");
        try {
            CacheRegistry.getAppInfoOrThrow("com.test.fresh");
            // AssertionError is not a NameNotFoundException, so it escapes the catch below and
            // fails the test.
            throw new AssertionError("still cached");
        } catch (PackageManager.NameNotFoundException expected) {
            // gone for every screen that asks
        }
        // Removal clears the cached icon as well as the app info.
        assertNull(PackageUtils3.getAppIcon("com.test.fresh"));
    }
}
