package com.app.booster.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.booster.R;
import com.app.booster.module.locker.LockerService;
import com.app.booster.module.locker.pinview.PinLockView;
import com.app.booster.ui.activity.JGSAppLockPasswordActivity;
import com.app.booster.ui.activity.JGSLockAppListActivity;
import com.app.booster.ui.activity.JGSLockAppSearchActivity;
import com.app.booster.ui.activity.JGSLockSetActivity;
import com.app.booster.ui.activity.JGSLockSettingActivity;
import com.app.booster.ui.activity.JGSLockSplashActivity;
import com.app.booster.ui.activity.JGSLockVerifyActivity;
import com.app.booster.ui.activity.JGSLockerAnswerSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import app.booster.core.AppPreferences;
import app.booster.core.LockActivity;
import app.booster.core.LockSettingActivity;
import app.booster.core.LockerAnswerSetActivity;

/**
 * App lock, started as the home tab's card starts it (the card itself stops on a hidden preference key, README):
 * PIN setup, security question, locked apps and search, the PIN screen over a locked app, and the settings.
 * Binding the locker (ForegroundMonitor.bindLocker) stops on a hidden system service name, so locking an app throws
 * there after the lock is kept; detecting the foreground app stops the same way, so the PIN screen is followed from
 * LockerService, which the monitor tells about a locked app in front.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private static final String CHAT = "org.example.chat";
    private static final String MAIL = "org.example.mail";
    private static final String GAME = "org.example.game";

    private static void install(String packageName, String label) {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(component).nonLocalizedLabel = label;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(component, filter);
    }

    private static void type(Activity screen, String digits) {
        PinLockView pad = screen.findViewById(R.id.pin_lock_view);
        for (char c : digits.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            pad.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.button).performClick();
        }
    }

    private static Set<String> locked() {
        return AppPreferences.getAllKeys(RuntimeEnvironment.getApplication());
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent started(Activity from, Class<?> expected) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstUseSetsThePinTwiceAndLocksThePickedApps() {
        install(CHAT, "Chat");
        install(MAIL, "Mail");
        install(GAME, "Game");
        AppPreferences.getInstance().setNameValue(""); // no PIN yet: the home card opens the intro
        Activity splash = open(JGSLockSplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), JGSLockSplashActivity.class));
        RecyclerView apps = splash.findViewById(R.id.white_recyclerView);
        assertEquals(3, apps.getAdapter().getItemCount());
        apps.findViewHolderForAdapterPosition(0).itemView.performClick(); // picks Chat
        apps.findViewHolderForAdapterPosition(1).itemView.performClick(); // and Game
        splash.findViewById(R.id.lock_open).performClick();
        Activity set = open(JGSLockSetActivity.class, started(splash, JGSLockSetActivity.class));

        type(set, "1234");
        assertTrue(set.findViewById(R.id.pin_tip).isShown()); // asks for it again
        type(set, "1235");
        assertEquals(set.getString(R.string.lock_pin_mismatch), ShadowToast.getTextOfLatestToast());
        assertFalse(set.findViewById(R.id.pin_tip).isShown());
        assertFalse(set.isFinishing());

        type(set, "2580");
        assertThrows(NullPointerException.class, () -> type(set, "2580")); // the locker bind (hidden service name)
        assertEquals("2580", AppPreferences.getInstance().getNameValue());
        assertTrue(locked().contains(CHAT));
        assertTrue(locked().contains(GAME)); // every picked app is kept before the bind
        assertFalse(locked().contains(MAIL));
    }

    @Test
    public void lockedAppsAreListedUnlockedLockedAndSearched() {
        install(CHAT, "Chat");
        install(MAIL, "Mail");
        install("org.example.notes", "Notes");
        AppPreferences.resetTimestamp(RuntimeEnvironment.getApplication(), MAIL); // Mail locked before
        AppPreferences.getInstance().setNameValue("2580");
        // with a PIN the home card asks for it, then opens the list
        Activity verify = open(JGSLockVerifyActivity.class, new Intent(RuntimeEnvironment.getApplication(), JGSLockVerifyActivity.class));
        type(verify, "1111");
        assertEquals(verify.getString(R.string.lock_pin_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(verify).getNextStartedActivity());
        type(verify, "2580");
        Activity list = open(JGSLockAppListActivity.class, started(verify, JGSLockAppListActivity.class));

        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Mail", label(rows, 0)); // locked apps first, then by name
        assertEquals("Chat", label(rows, 1));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(locked().contains(MAIL));
        assertThrows(NullPointerException.class, () -> rows.findViewHolderForAdapterPosition(1).itemView.performClick());
        assertTrue(locked().contains(CHAT));

        list.findViewById(R.id.cl_search).performClick();
        Activity search = open(JGSLockAppSearchActivity.class, started(list, JGSLockAppSearchActivity.class));
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText("NOT");
        RecyclerView found = (RecyclerView) root.getChildAt(1);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("Notes", label(found, 0));
    }

    private static String label(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_app_name)).getText().toString();
    }

    @Test
    public void securityAnswerIsKeptAndResetsAForgottenPin() {
        AppPreferences.getInstance().setNameValue("2580");
        Activity list = open(JGSLockAppListActivity.class, new Intent(RuntimeEnvironment.getApplication(), JGSLockAppListActivity.class));
        list.findViewById(R.id.cl_set_security_question).performClick();
        Intent intent = started(list, JGSLockerAnswerSetActivity.class);
        Activity answer = open(JGSLockerAnswerSetActivity.class, intent);
        ((TextView) answer.findViewById(R.id.filled_exposed_dropdown)).setText("First pet?");
        answer.findViewById(R.id.bottom_button).performClick();
        assertFalse(answer.isFinishing()); // no answer yet
        ((TextView) answer.findViewById(R.id.et_answer)).setText("Rex");
        answer.findViewById(R.id.bottom_button).performClick();
        assertTrue(answer.isFinishing());
        assertEquals("First pet?", AppPreferences.getInstance().getStringOrNull(LockerAnswerSetActivity.KEY_QUESTION));
        assertEquals("Rex", AppPreferences.getInstance().getStringOrNull(LockerAnswerSetActivity.KEY_ANSWER));
        assertEquals("2580", AppPreferences.getInstance().getNameValue()); // the PIN stays

        // PIN forgotten: the home card's PIN screen has it reset from its menu once the answer is given
        Intent verifyIntent = new Intent(RuntimeEnvironment.getApplication(), JGSLockVerifyActivity.class);
        Activity verify = open(JGSLockVerifyActivity.class, verifyIntent);
        verify.findViewById(R.id.iv_more).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_forget_password).performClick();
        Activity check = open(JGSLockerAnswerSetActivity.class, started(verify, JGSLockerAnswerSetActivity.class));
        assertEquals("First pet?", ((TextView) check.findViewById(R.id.filled_exposed_dropdown)).getText().toString());
        ((TextView) check.findViewById(R.id.et_answer)).setText("Max");
        check.findViewById(R.id.bottom_button).performClick();
        assertEquals(check.getString(R.string.lock_answer_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        ((TextView) check.findViewById(R.id.et_answer)).setText("Rex");
        check.findViewById(R.id.bottom_button).performClick();
        assertTrue(check.isFinishing());
        Activity set = open(JGSLockSetActivity.class, started(check, JGSLockSetActivity.class));
        type(set, "1234");
        assertThrows(NullPointerException.class, () -> type(set, "1234")); // the locker bind (hidden service name)
        assertEquals("1234", AppPreferences.getInstance().getNameValue());
        assertEquals("Rex", AppPreferences.getInstance().getStringOrNull(LockerAnswerSetActivity.KEY_ANSWER));
        Activity again = open(JGSLockVerifyActivity.class, verifyIntent);
        type(again, "1234");
        started(again, JGSLockAppListActivity.class);
    }

    @Test
    public void lockedAppInFrontAsksForThePinOncePerSession() {
        AppPreferences.getInstance().setNameValue("2580");
        AppPreferences.getInstance().setBooleanValue(LockSettingActivity.KEY_LOCK_ENABLED, true);
        LockerService locker = Robolectric.buildService(LockerService.class).create().get();
        locker.updatePackage(CHAT);
        Intent intent = Shadows.shadowOf(locker).getNextStartedActivity();
        assertEquals(JGSAppLockPasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(CHAT, intent.getStringExtra(LockActivity.EXTRA_PACKAGE));
        locker.updatePackage(CHAT); // still in front: no second PIN screen
        assertNull(Shadows.shadowOf(locker).getNextStartedActivity());

        Activity pin = open(JGSAppLockPasswordActivity.class, intent);
        type(pin, "1111");
        assertEquals(pin.getString(R.string.lock_pin_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(pin.isFinishing());
        type(pin, "2580");
        assertTrue(pin.isFinishing());
        assertTrue(AppPreferences.getLongFor(pin, CHAT) > 0); // unlock time, for the relock rule

        locker.refresh(); // another app came to the front
        locker.updatePackage(CHAT);
        assertEquals(JGSAppLockPasswordActivity.class.getName(),
                Shadows.shadowOf(locker).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsChangeTheRelockRuleAndTurnTheLockOff() {
        AppPreferences.getInstance().setMarkerValue(1);
        AppPreferences.getInstance().setBooleanValue(LockSettingActivity.KEY_LOCK_ENABLED, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JGSLockSettingActivity.class);
        Activity settings = open(JGSLockSettingActivity.class, intent);
        assertTrue(((CompoundButton) settings.findViewById(R.id.lock_strategy_app_exit)).isChecked());
        settings.findViewById(R.id.lock_strategy_screen_off_delay_5).performClick();
        assertEquals(2, AppPreferences.getInstance().getMarkerValue());
        CompoundButton lock = settings.findViewById(R.id.lock_line);
        assertTrue(lock.isChecked());
        lock.performClick();
        assertFalse(AppPreferences.getInstance().getBooleanValue(LockSettingActivity.KEY_LOCK_ENABLED, true));

        Activity again = open(JGSLockSettingActivity.class, intent);
        assertTrue(((CompoundButton) again.findViewById(R.id.lock_strategy_screen_off_delay_5)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.lock_line)).isChecked());
        LockerService locker = Robolectric.buildService(LockerService.class).create().get();
        locker.updatePackage(CHAT);
        assertNull(Shadows.shadowOf(locker).getNextStartedActivity()); // lock off: no PIN screen
    }
}
