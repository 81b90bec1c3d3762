package com.app.booster.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSAboutActivity;
import com.app.booster.ui.activity.JGSMainActivity;
import com.app.booster.ui.activity.JGSMenuActivity;
import com.app.booster.ui.activity.JGSMyDeviceStatusActivity;
import com.app.booster.ui.activity.JGSTempUnitActivity;
import com.app.booster.ui.activity.JGSWebViewActivity;
import com.milavia.ad.sdk.FunAdSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.booster.core.AppPrefs3;
import app.booster.core.AppPrefs4;
import app.booster.core.AppSettings;
import app.booster.core.FeedbackDialog;
import app.booster.core.MainActivity;
import app.booster.core.RateDialog;
import app.booster.core.SettingsManager;
import app.booster.core.SwitchSettingActivity;
import app.booster.core.TempFormatter;

/** The drawer's settings, temperature unit, scene switch, about, device status, feedback and rating jobs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Opens the main screen with its drawer, as the launcher does once consent is given; its ads do not fill (a
     * loaded ad stops the screen at the shared hidden preference key, see README).
     */
    private static JGSMainActivity main() {
        AppPrefs3.setPrivacyConfirmed(true);
        FunAdSdk.noFill = true;
        return open(JGSMainActivity.class, new Intent());
    }

    @After
    public void fillAdsAgain() {
        FunAdSdk.noFill = false;
    }

    /** Taps a drawer item of the main screen (MainActivity.onClick): the screen it starts. */
    private static Intent fromDrawer(int item) {
        JGSMainActivity main = main();
        main.findViewById(item).performClick();
        return next(main);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static int imageRes(ImageView view) {
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void menuFlipsSwitchesKeepsThemAndOpensScreens() {
        Intent intent = fromDrawer(R.id.ll_drawer_setting);
        assertEquals(JGSMenuActivity.class.getName(), intent.getComponent().getClassName());
        JGSMenuActivity menu = open(JGSMenuActivity.class, intent);
        CompoundButton adSwitch = menu.findViewById(R.id.sw_ad);
        CompoundButton lockSwitch = menu.findViewById(R.id.lock_screen_switch);
        assertTrue(adSwitch.isChecked());
        assertTrue(lockSwitch.isChecked());
        assertEquals(menu.getString(R.string.celsius), ((TextView) menu.findViewById(R.id.temp_unit)).getText());

        menu.findViewById(R.id.rl_ad_sw).performClick();
        menu.findViewById(R.id.lock_screen_btn).performClick();
        assertFalse(adSwitch.isChecked());
        assertFalse(lockSwitch.isChecked());
        assertFalse(AppPrefs4.isAdEnabled());
        assertFalse(AppPrefs4.isLockScreenEnabled());

        menu.findViewById(R.id.temp_unit_button).performClick();
        assertEquals(JGSTempUnitActivity.class.getName(), next(menu).getComponent().getClassName());
        menu.findViewById(R.id.cl_storage_permission).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(menu).getAction());

        JGSMenuActivity again = open(JGSMenuActivity.class, intent);
        assertFalse(((CompoundButton) again.findViewById(R.id.sw_ad)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.lock_screen_switch)).isChecked());
        again.findViewById(R.id.rl_ad_sw).performClick();
        assertTrue(AppPrefs4.isAdEnabled());
    }

    @Test
    public void temperatureUnitSwitchesAndIsKept() {
        JGSMenuActivity menu = open(JGSMenuActivity.class, fromDrawer(R.id.ll_drawer_setting));
        menu.findViewById(R.id.temp_unit_button).performClick();
        JGSTempUnitActivity unit = open(JGSTempUnitActivity.class, next(menu));
        LinearLayout items = unit.findViewById(R.id.setting_items);
        assertTrue(AppPrefs3.isCelsius());

        items.getChildAt(0).performClick();
        assertFalse(AppPrefs3.isCelsius());
        // what the CPU cooler's result shows through (CpuCoolActivity.showResult; its app scan stops first)
        assertEquals("\u2109", TempFormatter.getTemperatureUnit(unit));
        assertEquals("212.0", TempFormatter.formatTemperature(unit, 100));
        JGSMenuActivity menuAgain = open(JGSMenuActivity.class, new Intent());
        assertEquals(unit.getString(R.string.fahrenheit),
                ((TextView) menuAgain.findViewById(R.id.temp_unit)).getText());

        JGSTempUnitActivity reopened = open(JGSTempUnitActivity.class, new Intent());
        ((LinearLayout) reopened.findViewById(R.id.setting_items)).getChildAt(0).performClick();
        assertTrue(AppPrefs3.isCelsius());
        assertEquals("100.0", TempFormatter.formatTemperature(unit, 100));
    }

    @Test
    public void sceneSwitchTurnsOnAndOffThroughItsConfirmDialog() {
        // no screen links the switch screen; it is opened as its extra says, with the scene type (a hidden name)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwitchSettingActivity.class)
                .putExtra(SwitchSettingActivity.EXTRA_SETTING_TYPE, "");
        SwitchSettingActivity activity = open(SwitchSettingActivity.class, intent);
        ImageView icon = activity.findViewById(com.xyz.dom.R.id.clean_switch);
        assertEquals(activity.getString(com.xyz.dom.R.string.label_cb_switch),
                ((TextView) activity.findViewById(com.xyz.dom.R.id.notification_btn)).getText().toString());
        assertEquals(com.xyz.dom.R.drawable.ic_cb_off, imageRes(icon));

        activity.findViewById(com.xyz.dom.R.id.notification_btn).performClick();
        assertEquals(com.xyz.dom.R.drawable.ic_cb_on, imageRes(icon));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.findViewById(com.xyz.dom.R.id.notification_btn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        assertEquals(com.xyz.dom.R.drawable.ic_cb_on, imageRes(icon));
        confirm.findViewById(com.xyz.dom.R.id.smart_charge_off_dialog_yes).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(com.xyz.dom.R.drawable.ic_cb_off, imageRes(icon));

        // the hidden type matches none of the scenes: the choice is kept under none, every scene stays on
        SettingsManager scenes = SettingsManager.getInstance();
        assertTrue(scenes.isCleanSceneEnabled() && scenes.isSpeedUpSceneEnabled() && scenes.isAddPackSceneEnabled()
                && scenes.isDelPackSceneEnabled() && scenes.isWifiSceneEnabled());
    }

    @Test
    public void aboutShowsVersionAndOpensItsPagesInTheWebView() {
        Intent intent = fromDrawer(R.id.ll_drawer_about);
        assertEquals(JGSAboutActivity.class.getName(), intent.getComponent().getClassName());
        JGSAboutActivity about = open(JGSAboutActivity.class, intent);
        assertTrue(((TextView) about.findViewById(R.id.about_version)).getText().toString().endsWith("1.0"));

        about.findViewById(R.id.tv_privacy_statement).performClick();
        Intent page = next(about);
        assertEquals(JGSWebViewActivity.class.getName(), page.getComponent().getClassName());
        JGSWebViewActivity web = open(JGSWebViewActivity.class, page);
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals(page.getStringExtra(""), Shadows.shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        about.findViewById(R.id.tv_user_agreement).performClick();
        assertEquals(JGSWebViewActivity.class.getName(), next(about).getComponent().getClassName());
    }

    /**
     * The status screen lays out its parts and shows the CPU load, then asks DeviceInfo3 for the activity
     * manager under a hidden service name (null here): it stops there, before the RAM, phone and sensor rows.
     */
    @Test
    public void deviceStatusShowsCpuLoadThenStopsAtTheHiddenActivityManagerName() {
        Intent intent = fromDrawer(R.id.ll_drawer_phone_info);
        assertEquals(JGSMyDeviceStatusActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<JGSMyDeviceStatusActivity> controller = Robolectric.buildActivity(
                JGSMyDeviceStatusActivity.class, intent);
        try {
            controller.setup();
            fail("the activity manager is asked for under a hidden name");
        } catch (NullPointerException e) {
            assertEquals("getAvailableMemory", e.getStackTrace()[0].getMethodName());
        }
        JGSMyDeviceStatusActivity status = controller.get();
        assertTrue(((TextView) status.findViewById(R.id.cpu_usage)).getText().length() > 0);
        assertEquals(0, ((TextView) status.findViewById(R.id.phone_brand)).getText().length());
    }

    @Test
    public void feedbackRefusesAnEmptyMessageAndSubmitsAFilledOne() {
        main().findViewById(R.id.ll_drawer_feed_back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FeedbackDialog);
        assertTrue(dialog.isShowing());
        EditText contact = dialog.findViewById(R.id.et_connect);
        EditText message = dialog.findViewById(R.id.et_feedback);

        contact.setText("someone@example.org");
        dialog.findViewById(R.id.tx_submit).performClick();
        assertTrue(dialog.isShowing());

        message.setText("The cleaner is slow");
        dialog.findViewById(R.id.tx_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void rateStarsLeadToTheStoreOnlyFromThreeStarsUp() {
        // the main screen asks for a rating when the CPU cooler's broadcast comes; its first check reads a boolean
        // under the hidden key that holds a time (AppSettings.isRated) and throws. In the app every resume stores
        // that time in the same file; AppSettings keeps the file of the test that loaded it, so one is stored here
        JGSMainActivity main = main();
        AppSettings.setLastCheckTime(System.currentTimeMillis());
        assertThrows(ClassCastException.class, () -> {
            main.sendBroadcast(new Intent(main.getPackageName() + MainActivity.ACTION_SUFFIX_HOME));
            ShadowLooper.idleMainLooper();
        });

        // the stars, bound as showRateDialog binds them once its animation ends
        Activity activity = main;
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        View view = LayoutInflater.from(activity).inflate(R.layout.rate_dialog_layout, null, false);
        RateDialog.bindStars(RateDialog.getInstance(), view, dialog);

        view.findViewById(R.id.star_two).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        dialog.show();
        view.findViewById(R.id.star_five).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        Intent store = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(store);
        assertTrue(store.getDataString().endsWith(activity.getPackageName()));
        assertTrue(AppSettings.isRated());
    }
}
