package app.booster.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.app.booster.view.BatteryView;
import com.orange.apple.R;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeLockActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String PAGE_KEY = StringDecoder.decode("");
    private static String TAG = StringDecoder.decode("") + RechargeLockActivity.class.getSimpleName();
    public static final String EXTRA_STATUS = StringDecoder.decode("");
    private static final int MSG_UPDATE_TIME = 6;
    private static final int MSG_REFRESH_BATTERY = 7;
    private static final int MSG_AD_TIMEOUT = 8;
    private boolean swipeEnabled;
    private Intent batteryStatusIntent;
    private IntentFilter batteryFilter;
    private ImageView switchView;
    private TextView closeButton;
    private TextView firstLabel;
    private TextView secondLabel;
    private TextView thirdLabel;
    private String dayOfWeekText = "";
    private String targetPage;
    private ViewGroup adContainer;
    private RelativeLayout pageContent;
    private long lastSnapshotTime;
    private long lastPauseTime;
    private long adLoadedTime;
    private TextView batteryLevelText;
    private int mode;
    private LottieAnimationView stepLottie1;
    private LottieAnimationView stepLottie2;
    private LottieAnimationView stepLottie3;
    private ImageView stepLink1;
    private ImageView stepLink2;
    private TextView rechargeFinishTip;
    private View rechargeStep;
    private TextView protectTipText;
    private BatteryView batteryView;
    private ScreenReceiver screenReceiver;
    private int extraHeight;
    private final AtomicInteger retryCount = new AtomicInteger();
    private final MessageHandler handler = new MessageHandler(this);
    private LottieAnimationView batteryLottie;

    public static final class AdCallback implements AdConfig.AdListener {

        private final WeakReference<RechargeLockActivity> activityRef;

        public AdCallback(RechargeLockActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onAdLoaded() {
            if (Logger.debug) {
                Logger.log(getTag(), StringDecoder.decode(""));
            }
            RechargeLockActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.adLoadedTime = System.currentTimeMillis();
            activity.retryCount.set(0);
        }

        @Override
        public void onAdFailed() {
            if (Logger.debug) {
                Logger.log(getTag(), StringDecoder.decode(""));
            }
            RechargeLockActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }
            RechargeLockActivity.getHandler(activity).sendEmptyMessageDelayed(MSG_AD_TIMEOUT, 1000L);
        }

        @Override
        public void onAdShown() {

        }

        @Override
        public void onAdClicked() {

        }


        @Override
        public void onAdClosed() {

        }
    }

    private long lastReceiveTime = 0L;

    public static class ScreenReceiver extends BroadcastReceiver {
        public WeakReference<RechargeLockActivity> activityRef;

        public ScreenReceiver(RechargeLockActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            RechargeLockActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (IntentUtils.isValid(intent)) {
                if (System.currentTimeMillis() - activity.lastReceiveTime > 1000L) {
                    if (AdConfig.chargeState.equalsIgnoreCase(AdConfig.chargingValue)) {
                        int level = activity.batteryStatusIntent.getIntExtra(StringDecoder.decode(""), -1);
                        if (level == 100) {
                            EventTracker2.sendEventWithFields(activity, StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                        } else {
                            EventTracker2.sendEventWithFields(activity, StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                        }
                    } else {
                        EventTracker2.sendEventWithFields(activity, StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }
                    activity.lastReceiveTime = System.currentTimeMillis();
                }
            }
        }
    }

    private TextView rechargeTip;

    public static boolean hasNavigationBar(Activity act) {
        boolean hasNav = false;
        Display display = act.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        int realWidth = metrics.widthPixels;

        metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int showHeight = metrics.heightPixels;
        int showWidth = metrics.widthPixels;
        Logger.log(StringDecoder.decode("") + TAG, StringDecoder.decode("") + realHeight + StringDecoder.decode("") + showHeight);
        if ((realWidth - showWidth) > 0 || (realHeight - showHeight) > 0) {
            hasNav = true;
        }

        return hasNav;
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""));
        int height = 0;
        if (resourceId > 0 && hasNavigationBar(activity)) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * 设置组件
     */
    private void initViews() {
        findViewById(R.id.tv_battery_level);
        batteryView = (BatteryView) findViewById(R.id.lock_battery_view);
        batteryLottie = (LottieAnimationView) findViewById(R.id.lottie_battery_view);
        batteryLottie.playAnimation();

        stepLottie1 = (LottieAnimationView) findViewById(R.id.lottie_step_1);
        stepLottie2 = (LottieAnimationView) findViewById(R.id.lottie_step_2);
        stepLottie3 = (LottieAnimationView) findViewById(R.id.lottie_step_3);
        stepLink1 = (ImageView) findViewById(R.id.step_link_1);
        stepLink2 = (ImageView) findViewById(R.id.step_link_2);
        rechargeStep = findViewById(R.id.recharge_step);
        rechargeFinishTip = (TextView) findViewById(R.id.recharge_finish_tip);
        firstLabel = (TextView) findViewById(R.id.tv_1);
        secondLabel = (TextView) findViewById(R.id.tv_2);
        thirdLabel = (TextView) findViewById(R.id.tv_3);

        int screenHeight = WindowHelper.getScreenHeight(this);
        int imageHeight = (int) (WindowHelper.getScreenWidth(this) * 0.85);
        int rechargeStepHeight = WindowHelper.dpToPx(this, 288);
        int switchHeight = WindowHelper.dpToPx(this, 65);
        extraHeight = screenHeight - imageHeight - rechargeStepHeight - switchHeight;
        Logger.log(StringDecoder.decode("") + TAG, StringDecoder.decode("") + screenHeight + StringDecoder.decode("") + imageHeight + StringDecoder.decode("") + rechargeStepHeight + StringDecoder.decode("") + switchHeight + StringDecoder.decode("") + extraHeight + StringDecoder.decode("") + hasNavigationBar(this) + StringDecoder.decode("") + getNavigationBarHeight(this));

        refreshBatteryLevel();
        AdConfig.getInstance(this).setChargingListener(new AdConfig.ChargingListener() {
            @Override
            public void onChargingChanged(boolean charging) {
                updateChargeState(charging);
            }
        });
        updateChargeState(AdConfig.chargeState.equalsIgnoreCase(AdConfig.chargingValue));
    }

    private void initSwipe() {
        DimenUtils.wrap(this).removeAllConsumers().addConsumer(new ScrimSwipeConfig(this)).setMoveFactor(.5f).enableDirection(swipeEnabled ? 3 : 1).as(ScrimSwipeConfig.class).setup().addListener(new SwipeListener() {
            @Override
            public void onSwipeOpened(SmartSwipeWrapper singleSwipeableDiamond, SwipeItem swipeConsumer, int i) {
                super.onSwipeOpened(singleSwipeableDiamond, swipeConsumer, i);
                if (swipeEnabled) {
                    int batteryLevel = batteryStatusIntent.getIntExtra(StringDecoder.decode(""), -1);
                    String action2;
                    if (AdConfig.chargeState.equalsIgnoreCase(AdConfig.chargingValue)) {
                        if (batteryLevel == 100) {
                            action2 = StringDecoder.decode("");
                        } else {
                            action2 = StringDecoder.decode("");
                        }
                    } else {
                        action2 = StringDecoder.decode("");
                    }
                    String action1 = "";
                    if (1 == i) {
                        action1 = StringDecoder.decode("");
                    } else if (2 == i) {
                        action1 = StringDecoder.decode("");
                        if (Logger.debug) {
                            Logger.log(getTag(), StringDecoder.decode("") + AdConfig.swipeAction + StringDecoder.decode("") + action2);
                        }
                        Intent i1 = new Intent();
                        i1.setAction(AdConfig.swipeAction);
                        i1.putExtra(StringDecoder.decode(""), action2);
                        RechargeLockActivity.this.sendBroadcast(i1);
                    }
                    EventTracker2.sendEventWithFields(RechargeLockActivity.this, action1,
                            action2);
                }
                finish();
            }
        });
    }

    private void updateChargeState(boolean charging) {
        Logger.log(StringDecoder.decode("") + TAG, StringDecoder.decode("") + charging);
        batteryStatusIntent = this.registerReceiver(null, batteryFilter);
        int level = batteryStatusIntent.getIntExtra(StringDecoder.decode(""), -1);
        if (charging) {
            rechargeFinishTip.setVisibility(View.GONE);
            if(extraHeight > 0) {
                rechargeStep.setVisibility(View.VISIBLE);
            }
            if (level == 100) {
                rechargeTip.setText(R.string.recharge_filled);
                protectTipText.setText(R.string.recharge_protect_finished);
            } else {
                rechargeTip.setText(R.string.recharge_pretecting);
                protectTipText.setText(R.string.recharge_protect_fast);
            }
        } else {
            long chargingTime = SettingsStore.getInstance(this).getChargeStartTime();
            long tickTime = System.currentTimeMillis() - chargingTime;
            int startLevel = SettingsStore.getInstance(this).getChargeStartLevel();
            int chargeLevel = level - startLevel;
            Logger.log(StringDecoder.decode("") + TAG, StringDecoder.decode("") + chargingTime + StringDecoder.decode("") + tickTime + StringDecoder.decode("") + startLevel + StringDecoder.decode("") + chargeLevel);
            if(extraHeight > 0 && chargingTime > 0 && tickTime > 0 && startLevel > 0 && chargeLevel > 0) {
                rechargeFinishTip.setVisibility(View.VISIBLE);
                long tickHour = tickTime / (60 * 60 * 1000);
                long tickMinute = (tickTime % (60 * 60 * 1000)) / (60 * 1000);
                long tickSecond = ((tickTime % (60 * 60 * 1000)) % (60 * 1000)) / 1000;
                String prefixHour = tickHour > 0 ? tickHour + getResources().getString(R.string.hour) : "";
                rechargeFinishTip.setText(StringDecoder.decode("") + prefixHour + tickMinute + StringDecoder.decode("") + tickSecond + StringDecoder.decode("") + chargeLevel + StringDecoder.decode(""));
            }
            rechargeStep.setVisibility(View.GONE);
            rechargeTip.setText(R.string.recharge_finished);
            protectTipText.setText(R.string.recharge_protect_finished);
        }
    }

    private void refreshBatteryLevel() {
        batteryStatusIntent = this.registerReceiver(null, batteryFilter);
        int level = batteryStatusIntent.getIntExtra(StringDecoder.decode(""), -1);
        int scale = batteryStatusIntent.getIntExtra(StringDecoder.decode(""), -1);
        batteryView.setLevel(level * 100 / scale);
        batteryLevelText.setText("" + level);
        handler.sendEmptyMessageDelayed(MSG_REFRESH_BATTERY, 10 * 1000L);
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + level + StringDecoder.decode("") + scale);

        if (AdConfig.chargeState.equalsIgnoreCase(AdConfig.chargingValue)) {
            rechargeFinishTip.setVisibility(View.GONE);
            if(extraHeight > 0) {
                rechargeStep.setVisibility(View.VISIBLE);
            }
            if (level == 100) {
                rechargeTip.setText(R.string.recharge_filled);
                protectTipText.setText(R.string.recharge_protect_finished);
            } else {
                rechargeTip.setText(R.string.recharge_pretecting);
                protectTipText.setText(R.string.recharge_protect_fast);
            }
        } else {
            rechargeTip.setText(R.string.recharge_finished);
            protectTipText.setText(R.string.recharge_protect_finished);
            rechargeStep.setVisibility(View.GONE);
        }
        if (level < 80) {
            stepLottie3.setVisibility(View.GONE);
            if (stepLottie3.isAnimating()) {
                stepLottie3.pauseAnimation();
            }
            stepLottie2.setVisibility(View.GONE);
            if (stepLottie2.isAnimating()) {
                stepLottie2.pauseAnimation();
            }
            stepLottie1.playAnimation();
            stepLink1.setImageResource(R.drawable.battery_step_link);
            stepLink2.setImageResource(R.drawable.battery_step_link);
            secondLabel.setTextColor(0xff30566f);
            thirdLabel.setTextColor(0xff30566f);
        } else if (level < 95) {
            stepLottie3.setVisibility(View.GONE);
            if (stepLottie3.isAnimating()) {
                stepLottie3.pauseAnimation();
            }
            if (stepLottie1.isAnimating()) {
                stepLottie1.pauseAnimation();
            }
            stepLottie2.setVisibility(View.VISIBLE);
            stepLottie2.playAnimation();
            stepLink1.setImageResource(R.drawable.battery_step_link_foucs);
            stepLink2.setImageResource(R.drawable.battery_step_link);
            thirdLabel.setTextColor(0xff30566f);
        } else {
            if (stepLottie2.isAnimating()) {
                stepLottie2.pauseAnimation();
            }
            if (stepLottie1.isAnimating()) {
                stepLottie1.pauseAnimation();
            }
            stepLottie3.setVisibility(View.VISIBLE);
            stepLottie3.playAnimation();
            stepLink1.setImageResource(R.drawable.battery_step_link_foucs);
            stepLink2.setImageResource(R.drawable.battery_step_link_foucs);
        }
    }

    private void registerScreenReceiver() {
        if (screenReceiver == null) {
            IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
            screenReceiver = new ScreenReceiver(this);
            this.registerReceiver(screenReceiver, filter);
        }
    }

    private void reportScreenOn() {
        PowerManager powerManager = (PowerManager) this.getSystemService(StringDecoder.decode(""));
        if (!powerManager.isScreenOn()) {
            return;
        }
        if (System.currentTimeMillis() - lastSnapshotTime <= 1000) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), AdConfig.eventSource);
        } catch (JSONException e) {
        }
        EventTracker2.reportLifecycle(this.getApplicationContext(), 3);
        EventTracker2.sendEventWithData(this.getApplicationContext(), StringDecoder.decode(""),
                jsonObject);
        lastSnapshotTime = System.currentTimeMillis();
    }


    public static class MessageHandler extends Handler {

        private final WeakReference<RechargeLockActivity> activityRef;

        public MessageHandler(RechargeLockActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RechargeLockActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case MSG_REFRESH_BATTERY:
                    RechargeLockActivity.refreshBatteryFor(activity);
                    break;
                case MSG_UPDATE_TIME:
                    activity.updateClock();
                    break;
                case MSG_AD_TIMEOUT:
                    RechargeLockActivity.getHandler(activity).removeMessages(MSG_AD_TIMEOUT);
                    RechargeLockActivity.retryLoadAdFor(activity);
                    break;
                default:
                    break;
            }
        }
    }

    private void retryLoadAd() {
        int retryCount = this.retryCount.incrementAndGet();
        if (retryCount > 3) {
            return;
        }
        if (Logger.debug) {
            Logger.log(TAG, StringDecoder.decode("") + this.retryCount.get());
        }
        loadAd();
    }

    private void loadAd() {
        if (Logger.debug) {
            Logger.log(TAG, StringDecoder.decode("") + mode);
        }
        if (mode == 1) {
            AdConfig.getInstance(this).loadPageAd(this,
                    adContainer, targetPage, PAGE_KEY, adCallback);
        } else if (mode == 2) {
            AdConfig.getInstance(this).loadPageAd(this,
                    adContainer, targetPage, PAGE_KEY, adCallback);
        } else {
            AdConfig.getInstance(this).loadAd(this,
                    adContainer, targetPage, StringDecoder.decode(""), false, adCallback);
        }
    }

    public static void refreshBatteryFor(RechargeLockActivity activity) {
        activity.refreshBatteryLevel();
    }

    public static MessageHandler getHandler(RechargeLockActivity activity) {
        return activity.handler;
    }

    public static void retryLoadAdFor(RechargeLockActivity activity) {
        activity.retryLoadAd();
    }

    public static boolean isSwipeEnabled(RechargeLockActivity activity) {
        return activity.swipeEnabled;
    }

    public static Intent getBatteryStatusIntent(RechargeLockActivity activity) {
        return activity.batteryStatusIntent;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * 时间更到
     */
    public void updateClock() {
        Calendar c = Calendar.getInstance();
        String time = String.format(StringDecoder.decode(""), c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE));
        TextView clockView = (TextView) findViewById(R.id.lock_screen_current_time);
        clockView.setText(time);
        handler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, 1000L);
    }

    /**
     * 设置窗口透明效果
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentNavigation() {
        Window w = getWindow();
        WindowManager.LayoutParams winParams = w.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        winParams.flags |= bits;
        w.setAttributes(winParams);
    }

    /**
     * 日期更到
     */
    public void updateDate() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String datePath = DateUtils.formatDateTime(this, currentTimeMillis,
                DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
        dayOfWeekText = DateUtils.formatDateTime(this, currentTimeMillis, DateUtils.FORMAT_SHOW_WEEKDAY);
        TextView clockView = (TextView) findViewById(R.id.lock_screen_date_day);
        TextView clockView_ = (TextView) findViewById(R.id.lock_screen_week_day);
        clockView.setText(datePath);
        clockView_.setText(dayOfWeekText);
    }

    @Override
    public void finish() {
        super.finish();
        SceneStore.leave(targetPage);
        if (SceneStore.isIdle(targetPage)) {
            AdConfig.getInstance(this.getApplication()).destroyAd(targetPage);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lock_screen_switch) {
            closeButton.setVisibility(closeButton.getVisibility() != View.VISIBLE ? View.VISIBLE
                    : View.GONE);
        } else if (view.getId() == R.id.tx_close) {
            AdConfig.getInstance(this).closeLockScreen(this);
            closeButton.setVisibility(View.GONE);
        } else if (view.getId() == R.id.page_content) {
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle state) {
        final int apiLevel = Build.VERSION.SDK_INT;
        super.onCreate(state);
        WindowHelper.initWindow(this);
        AdConfig.navBarVisible = false;
        AdConfig.navBarShowMode = 2;
        AdConfig.navBarHideMode = 4;
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTranslucentNavigation();
        this.setContentView(R.layout.activity_recharge);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        if (NavigationBarUtils.hasNotch() && apiLevel >= 19) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        if (apiLevel >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        }
        registerScreenReceiver();
        LockConfig lockConfig = AdConfig.getInstance(this).getLockConfig(AdConfig.lockPage);
        Object swipeSetting = AdConfig.getInstance(this).getSettings().get(StringDecoder.decode(""));
        // enabled only when the setting is present and switched off
        Boolean onOff = swipeSetting != null && !((Boolean) swipeSetting) && lockConfig.enabled;
        swipeEnabled = onOff;
        mode = lockConfig.adMode;
        if (mode == 1) {
            targetPage = AdConfig.specialPage;
        } else if (mode == 2) {
            targetPage = AdConfig.forcePage;
        } else {
            targetPage = AdConfig.lockPage;
        }
        SceneStore.enter(targetPage);
        initSwipe();
        updateDate();
        updateClock();
        batteryLevelText = (TextView) findViewById(R.id.tv_battery_level);
        adContainer = (ViewGroup) findViewById(R.id.lock_screen_ad);
        protectTipText = (TextView) findViewById(R.id.recharge_protect_tip);
        switchView = (ImageView) findViewById(R.id.lock_screen_switch);
        closeButton = (TextView) findViewById(R.id.tx_close);
        pageContent = (RelativeLayout) findViewById(R.id.page_content);
        switchView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        pageContent.setOnClickListener(this);
        rechargeTip = (TextView) findViewById(R.id.recharge_tip);

        batteryFilter = new IntentFilter(StringDecoder.decode(""));
        batteryStatusIntent = this.registerReceiver(null, batteryFilter);
        if (swipeEnabled) {
            protectTipText.setVisibility(View.VISIBLE);
            int batteryLevel = batteryStatusIntent.getIntExtra(StringDecoder.decode(""), -1);
            if (AdConfig.chargeState.equalsIgnoreCase(AdConfig.chargingValue)) {
                if (batteryLevel == 100) {
                    EventTracker2.sendEventWithFields(this, StringDecoder.decode(""),
                            StringDecoder.decode(""));
                } else {
                    EventTracker2.sendEventWithFields(this, StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            } else {
                EventTracker2.sendEventWithFields(this, StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        }
        initViews();
        SettingsStore.getInstance(this).setSessionTimeB(System.currentTimeMillis());
        adCallback = new AdCallback(this);
        loadAd();
    }

    private AdCallback adCallback;

    @Override
    public void onDestroy() {
        AdConfig.getInstance(this.getApplication()).setChargingListener(null);
        handler.removeCallbacksAndMessages(null);
        AdConfig.release(this);
        if (batteryLottie != null && batteryLottie.isAnimating()) {
            batteryLottie.pauseAnimation();
            batteryLottie = null;
        }
        if (stepLottie1 != null && stepLottie1.isAnimating()) {
            stepLottie1.pauseAnimation();
            stepLottie1 = null;
        }
        if (stepLottie2 != null && stepLottie2.isAnimating()) {
            stepLottie2.pauseAnimation();
            stepLottie2 = null;
        }
        if (stepLottie3 != null && stepLottie3.isAnimating()) {
            stepLottie3.pauseAnimation();
            stepLottie3 = null;
        }
        if (screenReceiver != null) {
            this.unregisterReceiver(screenReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_SEARCH:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Logger.debug) {
            Logger.log(TAG, StringDecoder.decode(""));
        }
        if (isFinishing()) return;
        long currentTimeMillis = System.currentTimeMillis();
        if (lastPauseTime == 0) {
            lastPauseTime = currentTimeMillis;
        } else {
            if (currentTimeMillis - lastPauseTime > TimeUnit.SECONDS.toMillis(10) || retryCount.get() > 3) {
                if (Logger.debug) {
                    Logger.log(TAG, StringDecoder.decode(""));
                }
                retryCount.set(0);
                loadAd();
                lastPauseTime = currentTimeMillis;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reportScreenOn();
        long currentTimeMillis = System.currentTimeMillis();
        if (retryCount.get() > 3 || (adLoadedTime > 0 && currentTimeMillis - adLoadedTime > TimeUnit.MINUTES.toMillis(20))) {
            if (Logger.debug) {
                Logger.log(TAG, StringDecoder.decode(""));
            }
            retryCount.set(0);
            loadAd();
        }
    }

    @Override
    public void onStop() {
        closeButton.setVisibility(View.GONE);
        super.onStop();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (Build.VERSION.SDK_INT >= 21) {
            finishAndRemoveTask();
        }
        this.finish();
        this.overridePendingTransition(0, 0);
    }
}
