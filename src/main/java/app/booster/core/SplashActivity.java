package app.booster.core;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.app.booster.R;
import com.app.booster.ad.AutoRefreshAdView;
import com.app.booster.app.BoostApplication;
import com.app.booster.ui.activity.JGSBatterySaverActivity;
import com.app.booster.ui.activity.JGSCpuCoolActivity;
import com.app.booster.ui.activity.JGSMainActivity;
import com.app.booster.ui.activity.JGSMemBoostActivity;
import com.app.booster.ui.activity.JGSSecurityScanActivity;
import com.fire.phoenix.FirePhoenix;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity2 {

    private static final long MAX_WAIT_MS = 4000L;
    private static final int MSG_LOAD_AD = 29;
    private static final int MSG_RETRY_AD = 32;
    private static final int MSG_TICK = 31;
    private static final int MSG_TIMEOUT = 30;
    public static final String ACTION_MAIN = StringDecoder.a("");
    private static final String ACTION_BATTERY_SAVER = StringDecoder.a("");
    private static final String ACTION_CPU_COOL = StringDecoder.a("");
    public static final String EXTRA_ORIGINAL_INTENT = StringDecoder.a("");
    public static final String LOG_TAG = StringDecoder.a("");
    private static final String ACTION_MEM_BOOST = StringDecoder.a("");
    private static final String ACTION_SECURITY_SCAN = StringDecoder.a("");
    public static final String SPARE_TAG = StringDecoder.a("");
    private static final int MODE_DEFAULT = 2;
    private static final String STAT_CATEGORY = StringDecoder.a("");
    private static final String STAT_ACTION_LOADED = StringDecoder.a("");
    private static final String STAT_ACTION_STARTED = StringDecoder.a("");

    private AutoRefreshAdView adView;
    private final AtomicBoolean launchStarted = new AtomicBoolean(false);
    private AdCallback adCallback = new AdCallback(this);
    private FallbackListener fallbackListener = new FallbackListener(this);
    private final SplashHandler handler = new SplashHandler(this);

    private AdConfigManager.RiskSettings adRequest;
    private long elapsedMs;
    private String adConfig;
    private int[] adWeights;

    private boolean adClicked;
    public static boolean adShown;
    public static boolean timedOut;
    public static String launchTime;

    public SplashActivity() {
        this.adConfig = "";
        this.adWeights = new int[]{100, 0, 0};
    }

    private Intent[] buildLaunchIntents(Class<?> cls) {
        Intent[] intentArr = new Intent[2];
        intentArr[0] = buildMainIntent();
        intentArr[1] = new Intent(this, cls);
        intentArr[1].putExtra(StringDecoder.a(""), StringDecoder.a(""));
        return intentArr;
    }

    private Intent buildMainIntent() {
        Intent intent = new Intent(this, JGSMainActivity.class);
        if (Build.VERSION.SDK_INT >= 26) {
            intent.addFlags(1 << 21);
        }
        intent.addFlags(268435456);
        intent.addFlags(65536);
        if (!BoostApplication.clearUpgradeFlag()) {
            intent.addFlags(1 << 23);
            intent.addFlags(8388608);
        }
        intent.addFlags(4194304);
        intent.addFlags(4194304);
        intent.addFlags(32768);
        return intent;
    }

    private Intent buildActionIntent(String action) {
        Intent intent = new Intent(this, JGSMainActivity.class);
        if (Build.VERSION.SDK_INT >= 26) {
            intent.addFlags(1 << 21);
        }
        intent.addFlags(268435456);
        intent.addFlags(65536);
        if (!BoostApplication.clearUpgradeFlag()) {
            intent.addFlags(1 << 23);
            intent.addFlags(8388608);
        }
        intent.addFlags(4194304);
        intent.addFlags(4194304);
        intent.addFlags(32768);
        intent.setAction(action);
        return intent;
    }

    private void startLoading() {
        PreferenceManager.getDefaultSharedPreferences(this).getInt(StringDecoder.a(""), 0);
        if (!adRequest.isEnabled()) {
            Logger.log(LOG_TAG, StringDecoder.a(""));
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(STAT_CATEGORY, STAT_ACTION_STARTED);
            handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 1000);
            return;
        }
        adConfig = resolveAdId(AdWeights.pickIndex(adWeights = AdWeights.merge(adRequest.weights, adWeights)));
        if (!AdLoader.isEnabled()) {
            Logger.log(LOG_TAG, StringDecoder.a(""));
            handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
        } else {
            Logger.log(LOG_TAG, StringDecoder.a(""));
            showAdAndStartTimer(fallbackListener, false);
        }
    }

    private String resolveAdId(int index) {
        if (index == 0) {
            return "";
        }
        if (index == 1) {
            return ConfigKeys2.getInstance().getPrimaryAdId();
        }
        if (index == MODE_DEFAULT) {
            return ConfigKeys2.getInstance().getSecondaryAdId();
        }
        return "";
    }

    private void tick() {
        elapsedMs = elapsedMs + 1000;
        if (!AdLoader.isEnabled()) {
            if (elapsedMs >= MAX_WAIT_MS) {
                HashMap hashMap = new HashMap();
                hashMap.put(StringDecoder.a(""), Boolean.valueOf(false));
                hashMap.put(StringDecoder.a(""), adConfig);
                hashMap.put(StringDecoder.a(""), LOG_TAG);
                Analytics.getInstance(BoostApplication.getInstance()).sendEvent(StringDecoder.a(""), new JSONObject(hashMap));
                Logger.log(StringDecoder.a(""), StringDecoder.a("") + elapsedMs);
                timedOut = true;
                finishAndLaunch();
                return;
            }
            Logger.log(LOG_TAG, StringDecoder.a("") + elapsedMs);
            handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
            return;
        }
        handler.removeMessages(MSG_TICK);
        showAdAndStartTimer(fallbackListener, false);
    }

    private void setupAndStart() {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        FirePhoenix.keepAlive();
        adView = findViewById(R.id.ad_view);
        adRequest = AdConfigManager.getRiskSettings(AdConfig.RiskLevel.SPLAH_RISK);
        Analytics.getInstance(BoostApplication.getInstance()).recordValue(STAT_CATEGORY, STAT_ACTION_LOADED);
        handler.sendEmptyMessage(MSG_LOAD_AD);
    }

    private boolean isKnownAction(String action) {
        return ACTION_MEM_BOOST.equals(action) || ACTION_BATTERY_SAVER.equals(action) || ACTION_CPU_COOL.equals(action) || ACTION_SECURITY_SCAN.equals(action) || ACTION_MAIN.equals(action);
    }

    private boolean canShowAd() {
        return AdLoader.isAdReady2(adConfig);
    }

    private void onAcceptAgreement(DialogInterface dialogInterface, int i) {
        BoostApplication.getInstance().initSdks();
        setupAndStart();
    }

    private void onDeclineAgreement(DialogInterface dialogInterface, int i) {
        finish();
    }

    private void onAcceptPrivacy(DialogInterface dialogInterface, int i) {
        BoostApplication.getInstance().initSdks();
        setupAndStart();
    }

    private void onDeclinePrivacy(DialogInterface dialogInterface, int i) {
        finish();
    }

    private void showAdInternal(boolean useEmptyId, AdEventCallback listener) {
        if (!useEmptyId) {
            AdLoader.getInstance().requestAdWithCallback(this, adView, adConfig, LOG_TAG, listener);
        } else {
            AdLoader.getInstance().requestAdWithCallback(this, adView, "", LOG_TAG, listener);
        }
    }

    private void showAdAndStartTimer(AdEventCallback listener, boolean useEmptyId) {
        if (!useEmptyId) {
            AdLoader.getInstance().loadAdForView(this, adConfig, adView, true, LOG_TAG, listener);
        } else {
            AdLoader.getInstance().loadAdForView(this, "", adView, true, LOG_TAG, listener);
        }
        AppPrefs3.getInstance().markAdRequested();
        handler.removeMessages(MSG_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 5000);
    }

    private void finishAndLaunch() {
        if (!launchStarted.getAndSet(true)) {
            String action = getIntent().getAction();
            if (!getIntent().hasExtra(EXTRA_ORIGINAL_INTENT)) {
                int splashCount = AppMonitor.getInstance().getInt(StringDecoder.a(""), 0);
                AppMonitor.getInstance().setInt(StringDecoder.a(""), splashCount + 1);
            }
            if (isKnownAction(action)) {
                launchForAction(action);
            } else {
                launchDefault();
            }
            AppPrefs3.getInstance().setLastLaunchTime(System.currentTimeMillis());
            finish();
        }
    }

    private void postShowAdInternal(AdEventCallback listener, boolean useEmptyId) {
        adView.post(() -> showAdInternal(useEmptyId, listener));
    }

    private void launchForAction(String action) {
        Intent[] intentArr;
        if (ACTION_MAIN.equals(action)) {
            startActivity(buildActionIntent(StringDecoder.a("")));
            return;
        }
        if (ACTION_MEM_BOOST.equals(action)) {
            intentArr = buildLaunchIntents(JGSMemBoostActivity.class);
            Analytics.getInstance(this).recordValue(StringDecoder.a(""), StringDecoder.a(""));
        } else if (ACTION_BATTERY_SAVER.equals(action)) {
            intentArr = buildLaunchIntents(JGSBatterySaverActivity.class);
            Analytics.getInstance(this).recordValue(StringDecoder.a(""), StringDecoder.a(""));
        } else if (ACTION_CPU_COOL.equals(action)) {
            intentArr = buildLaunchIntents(JGSCpuCoolActivity.class);
            Analytics.getInstance(this).recordValue(StringDecoder.a(""), StringDecoder.a(""));
        } else if (ACTION_SECURITY_SCAN.equals(action)) {
            intentArr = buildLaunchIntents(JGSSecurityScanActivity.class);
            Analytics.getInstance(this).recordValue(StringDecoder.a(""), StringDecoder.a(""));
        } else {
            intentArr = null;
        }
        startActivities(intentArr);
    }

    @SuppressLint("WrongConstant")
    private void launchDefault() {
        Intent intent = getIntent();
        Intent followingIntent = null;
        Intent originalIntent = intent != null ? restrictToOwnPackage((Intent) intent.getParcelableExtra(EXTRA_ORIGINAL_INTENT)) : null;
        AppPrefs4.setTermsAccepted(true);
        intent = buildMainIntent();
        if (originalIntent == null || !Objects.equals(originalIntent.getComponent(), intent.getComponent())) {
            followingIntent = originalIntent;
        } else {
            intent.putExtras(originalIntent);
            intent.setAction(originalIntent.getAction());
        }
        if (followingIntent != null) {
            startActivities(new Intent[]{intent, followingIntent});
        } else {
            startActivity(intent);
        }
    }

    private Intent restrictToOwnPackage(Intent target) {
        if (target == null) {
            return null;
        }
        ComponentName component = target.resolveActivity(getPackageManager());
        if (component == null || !getPackageName().equals(component.getPackageName())) {
            return null;
        }
        target.setComponent(component);
        target.setFlags(target.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        return target;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        launchTime = String.valueOf(System.currentTimeMillis());
        adShown = false;
        timedOut = false;
        setContentView(R.layout.activity_splash);
        getWindow().getDecorView().setSystemUiVisibility(3842);
        if (BoostApplication.getInstance().isConcealRiskActive()) {
            WelcomeDialog welcomeDialog = new WelcomeDialog(this);
            welcomeDialog.setApproveListener((dialogInterface, i) -> onAcceptPrivacy(dialogInterface, i));
            welcomeDialog.setRejectListener((dialogInterface, i) -> onDeclinePrivacy(dialogInterface, i));
            welcomeDialog.show();
        } else { setupAndStart(); }
    }

    @Override
    public void onDestroy() {
        Handler handler1 = handler;
        if (handler != null) {
            handler1.removeCallbacksAndMessages(null);
        }
        AdLoader.destroyAd2(adConfig);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adClicked) {
            finishAndLaunch();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_right_enter, R.anim.activity_left_exit);
    }

    @Override
    public void onBackPressed() {
    }

    public static final class SplashHandler extends Handler {
        private final WeakReference<SplashActivity> activityRef;

        public SplashHandler(SplashActivity splashActivity) {
            activityRef = new WeakReference<>(splashActivity);
        }

        @Override
        public void handleMessage(Message message) {
            SplashActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (message.what) {
                case MSG_LOAD_AD:
                    initSplash(activity);
                    break;
                case MSG_TIMEOUT:
                    removeMessages(MSG_TIMEOUT);
                    onAdTimeout(activity);
                    break;
                case MSG_TICK:
                    onTick(activity);
                    break;
                case MSG_RETRY_AD:
                    if (AdLoader.isAdReady2("")) {
                        postShowAd(activity, getAdCallback(activity), true);
                        getHandler(activity).removeMessages(MSG_TIMEOUT);
                        getHandler(activity).sendEmptyMessageDelayed(MSG_TIMEOUT, 2000);
                        break;
                    }
                    onAdTimeout(activity);
                    break;
            }
            super.handleMessage(message);
        }
    }

    public static void initSplash(SplashActivity activity) {
        activity.startLoading();
    }

    public static void onAdTimeout(SplashActivity activity) {
        activity.finishAndLaunch();
    }

    public static void onTick(SplashActivity activity) {
        activity.tick();
    }

    public static AdCallback getAdCallback(SplashActivity activity) {
        return activity.adCallback;
    }

    public static void postShowAd(SplashActivity activity, AdEventCallback listener, boolean useEmptyId) {
        activity.postShowAdInternal(listener, useEmptyId);
    }

    public static SplashHandler getHandler(SplashActivity activity) {
        return activity.handler;
    }

    public static AdConfigManager.RiskSettings getAdRequest(SplashActivity activity) {
        return activity.adRequest;
    }

    public static void showAdAndWait(SplashActivity activity, AdEventCallback listener, boolean useEmptyId) {
        activity.showAdAndStartTimer(listener, useEmptyId);
    }

    public static FallbackListener getFallbackListener(SplashActivity activity) {
        return activity.fallbackListener;
    }

    public static boolean isAdClicked(SplashActivity activity) {
        return activity.adClicked;
    }

    public static boolean setAdClicked(SplashActivity activity, boolean flag) {
        return activity.adClicked = flag;
    }

    public static class AdCallback implements AdEventCallback {

        private WeakReference<SplashActivity> activityRef;
        public AdCallback(SplashActivity activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void onAdLoaded() {
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                if (!(activity.isFinishing() || activity.isDestroyed())) {
                    SplashActivity.getHandler(activity).removeMessages(MSG_TIMEOUT);
                    SplashActivity.getHandler(activity).sendEmptyMessageDelayed(MSG_TIMEOUT, 5000);
                }
            }
        }

        @Override
        public void onAdClick() {
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                SplashActivity.setAdClicked(activity, true);
                if (!(activity.isFinishing() || activity.isDestroyed())) {
                    SplashActivity.getHandler(activity).removeMessages(MSG_TIMEOUT);
                }
            }
        }

        @Override
        public void onAdClose() {
            SplashActivity activity = activityRef.get();
            if (!(activity == null || activity.isFinishing() || activity.isDestroyed())) {
                if (!SplashActivity.isAdClicked(activity)) {
                    SplashActivity.getHandler(activity).removeMessages(MSG_TIMEOUT);
                    SplashActivity.getHandler(activity).sendEmptyMessage(MSG_TIMEOUT);
                }
            }
        }

        @Override
        public void onAdError(String str) {
        }

        @Override
        public void onAdShow() {
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                if (!(activity.isFinishing() || activity.isDestroyed())) {
                    SplashActivity.adShown = true;
                    getHandler(activity).removeMessages(MSG_TIMEOUT);
                    getHandler(activity).sendEmptyMessageDelayed(MSG_TIMEOUT, 5000);
                }
            }
        }
    }

    public static class FallbackListener implements AdEventCallback {

        private WeakReference<SplashActivity> activityRef;
        public FallbackListener(SplashActivity activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void onAdLoaded() {
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                if (!(activity.isFinishing() || activity.isDestroyed())) {
                    SplashActivity.postShowAd(activity, SplashActivity.getFallbackListener(activity), false);
                    SplashActivity.getHandler(activity).removeMessages(MSG_TIMEOUT);
                    SplashActivity.getHandler(activity).sendEmptyMessageDelayed(MSG_TIMEOUT, 2000);
                }
            }
        }

        @Override
        public void onAdClick() {
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                SplashActivity.setAdClicked(activity, true);
                if (!(activity.isFinishing() || activity.isDestroyed())) {
                    SplashActivity.getHandler(activity).removeMessages(MSG_TIMEOUT);
                }
            }
        }

        @Override
        public void onAdClose() {
            SplashActivity activity = activityRef.get();
            if (!(activity == null || activity.isFinishing() || activity.isDestroyed())) {
                if (!SplashActivity.isAdClicked(activity)) {
                    if (SplashActivity.getAdRequest(activity).followUpAdEnabled && AdLoader.isAdReady2("")) {
                        SplashActivity.getHandler(activity).sendEmptyMessage(MSG_RETRY_AD);
                    } else {
                        SplashActivity.getHandler(activity).removeMessages(MSG_TIMEOUT);
                        SplashActivity.getHandler(activity).sendEmptyMessage(MSG_TIMEOUT);
                    }
                }
            }
        }

        @Override
        public void onAdError(String str) {
        }

        @Override
        public void onAdShow() {
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                if (!(activity.isFinishing() || activity.isDestroyed())) {
                    SplashActivity.adShown = true;
                    if (SplashActivity.getAdRequest(activity).followUpAdEnabled) {
                        showAdAndWait(activity, SplashActivity.getAdCallback(activity), true);
                    }
                    SplashActivity.getHandler(activity).removeMessages(MSG_TIMEOUT);
                    SplashActivity.getHandler(activity).sendEmptyMessageDelayed(MSG_TIMEOUT, 5000);
                }
            }
        }
    }
}
