/*
 * Exercises the notification cleaner: the manager screen with and without notification-listener
 * access, the NotificationMonitor service that takes posted notifications away and records them,
 * the screen that lists them, and the notification whitelist. setUp installs two launchable apps,
 * resets NotificationHelper and the AppPrefs3 settings, and creates a new monitor. post hands a
 * StatusBarNotification straight to that monitor and then idles the main looper, so the monitor's
 * work is finished before the test reads NotificationHelper, RecordStore or AppPrefs3. find,
 * button, list and appSwitch locate views by type, label and row text rather than by a known id.
 * The list helpers lay the list out first so that its rows exist.
 */
package com.app.booster.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.booster.R;
import com.app.booster.service.NotificationMonitor;
import com.app.booster.ui.activity.JGSNotificationCleanActivity;
import com.app.booster.ui.activity.JGSNotificationManagerActivity;
import com.app.booster.ui.activity.JGSNotificationPermissionActivity;
import com.app.booster.ui.activity.JGSNotificationWhiteListActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.HashSet;
import java.util.List;

import app.booster.core.AppPrefs3;
import app.booster.core.NotificationHelper;
import app.booster.core.RecordStore;

/**
 * The notification cleaner as the home card opens it: the manager (with or without notification access), the
 * listener service that takes notifications away, the list of hidden notifications and the whitelist.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {
    private static final String CHAT = "com.example.chat";
    private static final String GAME = "com.example.game";

    private Context context;
    /**
     * Created directly rather than bound, and called as the system would call a listener.
     */
    private NotificationMonitor monitor;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = Shadows.shadowOf(context.getPackageManager());
        // Both apps get a MAIN/LAUNCHER activity; a test posts for a package without one to show
        // that such apps are skipped.
        for (String pkg : new String[]{CHAT, GAME}) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
        NotificationHelper.clearNotifications();
        // the app's stores are singletons kept from test to test in this class
        AppPrefs3.setNotificationWhiteList(new HashSet<>());
        AppPrefs3.setNotificationCleanEnabled(false);
        AppPrefs3.setCleanedNotifications(new HashSet<>());
        AppPrefs3.setCleanedNotificationCount(0);
        // A new monitor for every test, so no state held by the service carries over.
        monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
    }

    /**
     * Listing this app's NotificationMonitor component in the secure setting is what gives
     * listener access here; one test writes an empty string to take it away.
     */
    private void grantAccess() {
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationMonitor.class).flattenToString());
    }

    /** Posts to the listener a notification of pkg; its texts are read from the ticker (the extras keys are hidden). */
    private void post(String pkg, int id, String title, int flags) {
        // The content intent targets pkg's main activity and carries id, so a test can tell which
        // notification was opened.
        Intent open = new Intent().setComponent(new ComponentName(pkg, pkg + ".Main")).putExtra("id", id);
        Notification notification = new NotificationCompat.Builder(context, "chat")
                .setSmallIcon(R.mipmap.notification_small_icon)
                .setContentTitle(title).setContentText("text of " + title).setTicker(title)
                .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE))
                .build();
        // Extra flags such as FLAG_ONGOING_EVENT are or-ed in after build, on top of whatever the
        // builder set.
        notification.flags |= flags;
        post(pkg, id, notification);
    }

    private void post(String pkg, int id, Notification notification) {
        // The post time is the current time plus id, so a higher id counts as newer. The tag and
        // the override group key are null.
        monitor.onNotificationPosted(new StatusBarNotification(pkg, pkg, id, null, 0, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis() + id), null);
        // Runs whatever the monitor queued on the main looper, so checks made after post see the
        // finished result.
        ShadowLooper.idleMainLooper();
    }

    private static <T extends View> T find(View view, Class<T> type, int index) {
        // A one-element array, so the count of matches seen is shared by all the recursive calls.
        int[] seen = {0};
        return findIn(view, type, index, seen);
    }

    private static <T extends View> T findIn(View view, Class<T> type, int index, int[] seen) {
        // Depth first, parent before children. The counter rises only for views of the wanted
        // type, and the match numbered index (from 0) is returned; for example, index 1 gives the
        // second Button in tree order. Null is returned when there are fewer matches.
        if (type.isInstance(view) && seen[0]++ == index) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findIn(((ViewGroup) view).getChildAt(i), type, index, seen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Button button(Activity activity, int text) {
        String label = activity.getString(text);
        // Tries the buttons in tree order until one's text equals the label. If no button matches,
        // find runs out and returns null, and getText then throws and fails the test.
        for (int i = 0; ; i++) {
            Button button = find(activity.findViewById(android.R.id.content), Button.class, i);
            if (label.contentEquals(button.getText())) {
                return button;
            }
        }
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView list = find(activity.findViewById(android.R.id.content), RecyclerView.class, 0);
        // Exact specs of 1000 by 5000 pixels give the RecyclerView a size, so layout binds a child
        // view for each item. It is called again after data changes so the new rows appear.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /** The switch of the row that names pkg (the test apps have no label, so the package name shows). */
    private static CheckBox appSwitch(Activity activity, String pkg) {
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row is matched when its app_name text contains pkg.
            if (((TextView) row.findViewById(R.id.app_name)).getText().toString().contains(pkg)) {
                return row.findViewById(R.id.switch_compat);
            }
        }
        throw new AssertionError(pkg + " not listed");
    }

    private ActivityController<JGSNotificationManagerActivity> openManager() {
        return Robolectric.buildActivity(JGSNotificationManagerActivity.class,
                new Intent(context, JGSNotificationManagerActivity.class)).setup();
    }

    @Test
    public void withoutAccessTheGuideOpensTheSettingsAndWithAccessTheManagerOpens() {
        // An empty setting means no listener has access, so the manager opens in its no-access
        // state.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners", "");
        ActivityController<JGSNotificationManagerActivity> controller = openManager();
        JGSNotificationManagerActivity manager = controller.get();
        assertFalse(AppPrefs3.isNotificationCleanEnabled());
        button(manager, R.string.exit_dialog_notification_btn_text).performClick();
        // the access settings, with the guide over them (the last started comes first)
        Intent guide = Shadows.shadowOf(manager).getNextStartedActivity();
        assertEquals(JGSNotificationPermissionActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                Shadows.shadowOf(manager).getNextStartedActivity().getAction());
        assertNotNull(Robolectric.buildActivity(JGSNotificationPermissionActivity.class, guide).setup().get()
                .findViewById(R.id.permission_animation));
        // while cleaning is off the listener leaves every notification alone
        post(CHAT, 1, "Lunch?", 0);
        assertTrue(NotificationHelper.getNotifications().isEmpty());

        // back from the settings with access granted: the manager lists the apps
        grantAccess();
        // Pausing and resuming runs the manager's resume path again, which now sees access, turns
        // cleaning on and fills the app list. Both apps start switched on, in a newly opened
        // manager as well.
        controller.pause().resume();
        assertTrue(AppPrefs3.isNotificationCleanEnabled());
        assertTrue(appSwitch(manager, CHAT).isChecked());
        assertTrue(appSwitch(openManager().get(), GAME).isChecked());
    }

    @Test
    public void theListenerTakesAwayTheNotificationsOfHiddenApps() {
        grantAccess();
        // setUp turned cleaning off, and opening the manager with access granted turns it back on
        // before any post arrives.
        openManager();
        // setUp does not clear the record store, so its size is taken first and only the growth is
        // checked.
        int records = RecordStore.getInstance(context).queryAll().size();
        post(CHAT, 1, "Lunch?", 0);
        post(context.getPackageName(), 2, "own", 0);
        post(GAME, 3, "ongoing", Notification.FLAG_ONGOING_EVENT);
        post("com.example.nolauncher", 4, "no launcher", 0);
        post(GAME, 5, "", 0);
        // a notification with its own layout and no texts given: the texts are read from the layout
        Notification custom = new NotificationCompat.Builder(context, "game")
                .setSmallIcon(R.mipmap.notification_small_icon).build();
        custom.contentView = new RemoteViews(context.getPackageName(), R.layout.boost_notification_layout);
        post(GAME, 6, custom);

        // Of the six posts only two are taken: CHAT's plain one and GAME's custom-layout one. This
        // app's own post, the ongoing one, the package with no launcher activity and GAME's post
        // with an empty title are left alone.
        assertEquals(2, NotificationHelper.getNotifications().size());
        List<JSONObject> stored = RecordStore.getInstance(context).queryAll();
        assertEquals(records + 2, stored.size());
        // newest first; of the layout's texts the shortest is the text and the next one the title
        assertEquals(GAME, stored.get(0).optString(RecordStore.COLUMN_PACKAGE));
        assertEquals(context.getString(R.string.notif_boost), stored.get(0).optString(RecordStore.COLUMN_TITLE));
        assertEquals(context.getString(R.string.notif_cool), stored.get(0).optString(RecordStore.COLUMN_TEXT));
        assertEquals(CHAT, stored.get(1).optString(RecordStore.COLUMN_PACKAGE));
        assertEquals("Lunch?", stored.get(1).optString(RecordStore.COLUMN_TITLE));
        // The running count and the stored set each grew by one per notification taken.
        assertEquals(2, AppPrefs3.getCleanedNotificationCount());
        assertEquals(2, AppPrefs3.getCleanedNotifications().size());
    }

    @Test
    public void hiddenNotificationsAreListedOpenedAndCleaned() {
        grantAccess();
        JGSNotificationManagerActivity manager = openManager().get();
        // The hidden-list button starts the clean screen with an explicit intent, which the test
        // replays to build that screen.
        button(manager, R.string.notification_hidden_list).performClick();
        Intent started = Shadows.shadowOf(manager).getNextStartedActivity();
        assertEquals(JGSNotificationCleanActivity.class.getName(), started.getComponent().getClassName());
        JGSNotificationCleanActivity cleaner = Robolectric.buildActivity(JGSNotificationCleanActivity.class, started)
                .setup().get();
        // Nothing has been posted yet, so the adapter starts empty.
        assertEquals(0, list(cleaner).getAdapter().getItemCount());

        post(CHAT, 1, "Lunch?", 0);
        post(GAME, 2, "Energy full", 0);
        RecyclerView list = list(cleaner);
        assertEquals(2, list.getChildCount());
        // GAME's post has the later post time, so it is the first row.
        View newest = list.getChildAt(0);
        assertEquals("Energy full", ((TextView) newest.findViewById(R.id.notification_title)).getText().toString());

        // Tapping a row's content sends that notification's content intent, which opens GAME's
        // main activity with id 2, and removes the row, leaving CHAT's.
        newest.findViewById(R.id.content_layout).performClick();
        // The start is read from the application's shadow, not the clean screen's.
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GAME + ".Main", opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("id", 0));
        assertEquals(1, list(cleaner).getChildCount());

        // only the checked ones are cleaned
        CheckBox left = list(cleaner).getChildAt(0).findViewById(R.id.cb_switch);
        // Rows start checked, and this click unchecks the only row left, so clean-all below keeps
        // the row and the stored set stays at 2.
        left.performClick();
        button(cleaner, R.string.notification_clean_all).performClick();
        assertEquals(1, list(cleaner).getChildCount());
        assertEquals(2, AppPrefs3.getCleanedNotifications().size());
        // the list is read again and checked again
        assertTrue(((CheckBox) list(cleaner).getChildAt(0).findViewById(R.id.cb_switch)).isChecked());
        // With the row checked again, clean-all empties the list, the helper and the stored set.
        button(cleaner, R.string.notification_clean_all).performClick();
        assertEquals(0, list(cleaner).getChildCount());
        assertTrue(NotificationHelper.getNotifications().isEmpty());
        assertTrue(AppPrefs3.getCleanedNotifications().isEmpty());
    }

    @Test
    public void switchedOffAppsAndWhitelistedAppsKeepTheirNotifications() {
        grantAccess();
        ActivityController<JGSNotificationManagerActivity> controller = openManager();
        JGSNotificationManagerActivity manager = controller.get();
        // Switching CHAT off in the manager stops the monitor taking its notifications, so only
        // GAME's post is taken below.
        appSwitch(manager, CHAT).performClick();
        assertFalse(appSwitch(manager, CHAT).isChecked());
        post(CHAT, 1, "Lunch?", 0);
        post(GAME, 2, "Energy full", 0);
        assertEquals(1, NotificationHelper.getNotifications().size());
        assertEquals(GAME, NotificationHelper.getNotifications().values().iterator().next().getPackageName());
        // the choice is kept
        assertFalse(appSwitch(openManager().get(), CHAT).isChecked());

        // the whitelist screen shows the same choice, and an app put there keeps its notifications
        controller.pause();
        JGSNotificationWhiteListActivity whiteList = Robolectric.buildActivity(JGSNotificationWhiteListActivity.class,
                new Intent(context, JGSNotificationWhiteListActivity.class)).setup().get();
        // CHAT, switched off in the manager, shows here as checked, and GAME checked here shows as
        // off in the manager: the two screens show one setting from opposite sides.
        assertTrue(appSwitch(whiteList, CHAT).isChecked());
        appSwitch(whiteList, GAME).performClick();
        // Cleared so that the empty check below covers only the new GAME post.
        NotificationHelper.clearNotifications();
        post(GAME, 3, "Daily reward", 0);
        assertTrue(NotificationHelper.getNotifications().isEmpty());
        // Resuming the paused manager reloads its list, which now shows GAME switched off.
        controller.resume();
        assertFalse(appSwitch(manager, GAME).isChecked());
    }
}
