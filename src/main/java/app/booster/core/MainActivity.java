package app.booster.core;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.booster.R;
import com.app.booster.ad.AutoRefreshAdView;
import com.app.booster.app.BoostApplication;
import com.app.booster.ui.CreateShortcutReceiver;
import com.app.booster.view.NoScrollViewPager;
import com.app.booster.ui.activity.JGSAboutActivity;
import com.app.booster.ui.activity.JGSBatterySaverActivity;
import com.app.booster.ui.activity.JGSCleanActivity;
import com.app.booster.ui.activity.JGSCpuCoolActivity;
import com.app.booster.ui.activity.JGSExitActivity;
import com.app.booster.ui.activity.JGSMainActivity;
import com.app.booster.ui.activity.JGSMemBoostActivity;
import com.app.booster.ui.activity.JGSMenuActivity;
import com.app.booster.ui.activity.JGSMyDeviceStatusActivity;
import com.app.booster.ui.activity.JGSNotificationManagerActivity;
import com.app.booster.ui.activity.JGSSplashActivity;
import com.app.booster.utils.AppTaskUtils;
import com.app.booster.view.BottomBar;
import com.app.booster.view.BottomBarTab;
import com.app.booster.view.ExitDialogNativeAdView;
import com.fl.ad.FLAdLoader;
import com.milavia.mango.video.sdk.VideoSdk;
import com.qq.e.comm.managers.GDTAdSdk;
import com.umeng.analytics.MobclickAgent;
import com.xyz.dom.widget.RippleTextView;

import io.reactivex.disposables.Disposable;


import java.util.stream.Collectors;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity2 implements View.OnClickListener, DrawerLayout.DrawerListener {
    private static final String TAG = MainActivity.class.getSimpleName();
    private static final int MESSAGE_SHOW_AD = 20;
    public static final int REQUEST_NONE_DEFAULT = 100;
    public static final String ACTION_SUFFIX_HOME = StringDecoder.decode("");
    public static final String VIDEO_SHORTCUT_ID = StringDecoder.decode("");
    public static final String[] permissions = new String[]{StringDecoder.decode(""), StringDecoder.decode("")
            , StringDecoder.decode("")};
    private static final int MEM_BOOST_REQUEST_CODE = 101;
    private ReportReceiver receiver;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static class ReportReceiver extends BroadcastReceiver {

        private final WeakReference<MainActivity> mActivity;

        public ReportReceiver(MainActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (IntentUtils.isValidIntent(intent)) {
                MainActivity activity = mActivity.get();
                if (activity != null) {
                    activity.reportAdClick();
                }
            }
        }
    }

    private void reportAdClick() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        Analytics.getInstance(BoostApplication.getInstance()).sendEvent(StringDecoder.decode("")
                , new JSONObject(arrayMap));
    }

    public class MainActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ((context.getPackageName() + StringDecoder.decode("")).equals(action)) {
                if (DialogGuard.isTopActivity(JGSMainActivity.class)) {
                    RateDialog.getInstance().showRateDialog(MainActivity.this);
                }
            }
        }
    }

    public static final class MainHandler extends Handler {

        private final WeakReference<MainActivity> mActivity;

        public MainHandler(MainActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_SHOW_AD:
                    activity.showInterstitialAd();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    private final MainHandler mainHandler = new MainHandler(this);

    private int retryCount = 0;

    private int startTabIndex;
    public static final String HOME_TAB_TAG = StringDecoder.decode("");
    public static final String HOT_TAB_TAG = StringDecoder.decode("");
    public static final String VIDEO_TAB_TAG = StringDecoder.decode("");
    public static final String FEATURED_TAB_TAG = StringDecoder.decode("");
    private Map<String, Pair<BottomBarTab, Fragment>> tabMap = new ArrayMap<>();
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    private List<String> tabTags = new ArrayList<>();

    private HomeFragment homeFragment;
    private ResultPageFragment hotFragment;
    private VideoWatchFragment videoFragment;
    /** The pictures that the home tab hands on to the similar-image screen. */
    public ArrayList<String> similarImageData = new ArrayList<>();
    private MoreToolsFragment featuredFragment;
    private MainPagerAdapter pagerAdapter;

    private AppCompatTextView versionText;
    private AppCompatTextView cleanedSizeText;
    public DrawerLayout drawerLayout;
    private LinearLayout drawerPhoneInfo;
    private LinearLayout drawerSetting;
    private LinearLayout drawerFeedBack;
    private LinearLayout drawerAbout;
    private AppCompatTextView appNameText;
    private View bottomSpace;
    private View drawerBottomSpace;
    private BottomBar bottomBar;
    public static final String EXTRA_EXIT_AD_SLOT = StringDecoder.decode("");

    public boolean recentlyLaunched = false;
    private Disposable adDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> map = Collections.singletonMap(StringDecoder.decode(""),
                String.valueOf(System.currentTimeMillis()));
        MobclickAgent.onEvent(BoostApplication.getInstance(), StringDecoder.decode(""), map);
        EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
        startTabIndex = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        AppTaskUtils.applyTaskDescription(this);
        setContentView(R.layout.activity_main);
        tabTags = AdConfigManager.getWhiteList().getTabTags();
        setupUi();
        setupBaseView();
        NavigationBarUtils.observeBottomInsets(this, (visible, height) -> adjustBottomSpace(visible, height));
        registerIntentReceiver();
        registerOpenReceiver();
        initVideoSdk();
        updateLaunchStats();
        handleLaunchIntent(getIntent());
        EventTracker.getInstance().flush();
        if (!TextUtils.isEmpty(AppPrefs4.getCleanupReport())) {
            RiskHelper.addRiskTag(AppPrefs4.getCleanupReport());
        }
        if (!TextUtils.isEmpty(AppPrefs4.getBoostReport())) {
            RiskHelper.addRiskTag(AppPrefs4.getBoostReport());
        }
        loadInterstitialConfig();
        if (BoostApplication.shouldShowAd()) {
            //预加载广告
            FLAdLoader videoAdLoader = new FLAdLoader.Builder(this)
                    .setExpressHeight((int) (ScreenUtils.getScreenWidth() * 0.85))
                    .setSlotId("")
                    .setSource(StringDecoder.decode(""))
                    .build();
            videoAdLoader.loadAd2();
        }
        applyRemoteSettings();
        int scenario = AppMonitor.getInstance().getInt(StringDecoder.decode(""), 0);
        if (System.currentTimeMillis() - AppSettings2.getInstance().getFirstRun() <= 60 * 60 * 1000L) {
            if (scenario == 3) {
                RiskHelper.addRiskTag(StringDecoder.decode(""));
            }
        }
        if (scenario == 1) {
            CacheCleaner.clear();
            TrashScanner.scan();
            ProcessKiller.killAll();
        }
        checkUnresolvedApps(this);
    }

    private void routeStartup() {
        if (isBoostAllowed()) {
            openMemBoost();
        } else if (shouldShowWallpaperGuide()) {
            showWallpaperGuide();
        } else {
            if (shouldOpenNotificationManager()) {
                openNotificationManager();
            }
        }
    }

    private boolean isBoostAllowed() {
        return !AppPrefs3.getInstance().isMemBoostShown();
    }

    private void adjustBottomSpace(boolean keyboardVisible, int imeHeight) {
        int height = keyboardVisible ? imeHeight : 0;
        ((ViewGroup.LayoutParams) bottomSpace.getLayoutParams()).height = height;
        height = keyboardVisible ? imeHeight : 0;
        ((ViewGroup.LayoutParams) drawerBottomSpace.getLayoutParams()).height = height;
    }

    private void updateLaunchStats() {
        long value = AppPrefs4.getLaunchCount();
        AppPrefs4.setLaunchCount(value + 1L);
        boolean today = DateFormatter.isToday(AppPrefs3.getInstance().getLastLaunchTime());
        if (!today) {
            AppPrefs3.getInstance().setDailyLaunchCount(0);
            AppPrefs3.getInstance().setExitDialogShowTime(0L);
            AppPreferences.getInstance().resetCounter();
        }
        int launchCount = AppPrefs3.getInstance().getDailyLaunchCount() + 1;
        AppPrefs3.getInstance().setDailyLaunchCount(launchCount);
        AppPrefs3.getInstance().setLastLaunchTime(System.currentTimeMillis());
        AppPrefs3.getInstance().setLaunchPending(false);
    }

    private void startInterstitialTimer() {
        if (interstitialTimer == null)
            interstitialTimer = new Timer();
        if (interstitialTask == null) {
            interstitialTask = new TimerTask() {
                @Override
                public void run() {
                    if (BoostApplication.shouldShowAd()) {
                        onInterstitialTick();
                    }
                }
            };
        }
        if (interstitialTimer != null && interstitialTask != null)
            interstitialTimer.schedule(interstitialTask, intervalSeconds * 1000L);
    }

    private void cancelInterstitialTimer() {
        if (interstitialTimer != null) {
            interstitialTimer.cancel();
            interstitialTimer = null;
        }
        if (interstitialTask != null) {
            interstitialTask.cancel();
            interstitialTask = null;
        }
    }

    private boolean interstitialEnabled;
    private boolean interstitialShown;
    private long intervalSeconds;
    private int interstitialStep;
    private int interstitialThreshold;
    private int interstitialHome;
    private int adInterval;
    private int interstitialTotal;

    private Timer interstitialTimer;
    private TimerTask interstitialTask;

    private void loadInterstitialConfig() {
        AdConfigManager.RiskSettings settings = AdConfigManager.getRiskSettings(AdConfig.RiskLevel.HOME_INTERSTITIAL_LEVEL);
        interstitialEnabled = settings.isEnabled();
        if (interstitialEnabled) {
            intervalSeconds = settings.interstitialDelaySeconds;
            interstitialStep = settings.interstitialSkipCount;
            interstitialThreshold = settings.interstitialStartCount;
            interstitialHome = settings.interstitialRepeatCount;
            adInterval = interstitialHome <= 0 ? 1 : interstitialHome;
            interstitialTotal = AppPrefs3.getInstance().getInterstitialCount();
            if (AppPrefs3.getInstance().getDailyLaunchCount() == 1) {
                interstitialTotal = 0;
                AppPrefs3.getInstance().setInterstitialCount(interstitialTotal);
            }
        }
    }

    private void setupUi() {
        initViews();
        initDrawer();
    }

    private void initViews() {
        bottomSpace = findViewById(R.id.bottom_space);
        drawerBottomSpace = findViewById(R.id.drawer_bottom_space);
        exitDialogView = findViewById(R.id.exit_dialog);
        RandomPicker.reset(tabTags.size());
        initTabs();
        initViewPager();
    }

    private void initTabs() {
        if (tabMap.size() > 0) {
            tabMap.clear();
        }
        if (AdConfigManager.getWhiteList().isEnabled()) {
            homeFragment = HomeFragment.newInstance();
            hotFragment = ResultPageFragment.newInstance(true, false, false, false, "", "", "", "", 0, null, 0);
            videoFragment = new VideoWatchFragment();
            featuredFragment = MoreToolsFragment.newInstance();

            BottomBarTab mainBottomTab = BottomBarTab.create(this, R.string.home_item_main_activity, R.color.home_uncheck_color, R.color.home_check_color, R.drawable.ic_home_uncheck, R.drawable.ic_home_check_clean);
            mainBottomTab.setTag(HOME_TAB_TAG);
            BottomBarTab hotBottomTab = BottomBarTab.create(this, R.string.hot_item_main_activity, R.color.home_uncheck_color, R.color.home_check_color, R.drawable.ic_hot_uncheck, R.drawable.ic_hot_check_clean);
            hotBottomTab.setTag(HOT_TAB_TAG);
            BottomBarTab videoBottomTab = BottomBarTab.create(this, R.string.tiny_video_item_main_activity, R.color.home_uncheck_color, R.color.home_check_color, R.drawable.ic_home_video_uncheck, R.drawable.ic_home_video_clean);
            videoBottomTab.setTag(VIDEO_TAB_TAG);
            BottomBarTab featuredBottomTab = BottomBarTab.create(this, R.string.featured_item_main_activity, R.color.home_uncheck_color, R.color.home_check_color, R.drawable.ic_featured_uncheck, R.drawable.ic_featured_check_clean);
            featuredBottomTab.setTag(FEATURED_TAB_TAG);
            tabMap.put(StringDecoder.decode(""), new Pair<BottomBarTab, Fragment>(mainBottomTab, homeFragment));
            tabMap.put(StringDecoder.decode(""), new Pair<BottomBarTab, Fragment>(hotBottomTab, hotFragment));
            tabMap.put(StringDecoder.decode(""), new Pair<BottomBarTab, Fragment>(videoBottomTab, videoFragment));
            tabMap.put(StringDecoder.decode(""), new Pair<BottomBarTab, Fragment>(featuredBottomTab, featuredFragment));
        } else {
            homeFragment = HomeFragment.newInstance();
        }
    }

    private void initViewPager() {
        if (AdConfigManager.getWhiteList().isEnabled()) {
            for (String tabTag : tabTags) {
                if (tabMap.get(tabTag) != null)
                    tabFragments.add(tabMap.get(tabTag).second);
            }
            View childView = getLayoutInflater().inflate(R.layout.layout_main, null);
            FrameLayout frameLayout = findViewById(R.id.container);
            frameLayout.addView(childView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                    , FrameLayout.LayoutParams.MATCH_PARENT));
            final NoScrollViewPager viewPager = childView.findViewById(R.id.viewPagerMainActivity);
            bottomBar = childView.findViewById(R.id.br_bottom_bar);
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tabFragments);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(tabFragments.size());
            viewPager.setCurrentItem(startTabIndex);
            viewPager.addOnPageChangeListener(new PageChangeAdapter() {
                @Override
                public void onPageSelected(int position) {
                    String pageTag = AdConfigManager.getWhiteList().getTabTag(position);
                    String tag = (String) tabMap.get(pageTag).first.getTag();
                    Analytics.getInstance(MainActivity.this).recordValue(StringDecoder.decode(""), tag);
                    if (StringDecoder.decode("").equals(tag)) {
                        long earlier = System.currentTimeMillis() - AppPrefs4.getLastCheckTime();
                        if (earlier > 48 * 60 * 60 * 1000) {
                            addShortcut();
                            AppPrefs4.setLastCheckTime(System.currentTimeMillis());
                        }
                    }
                    refreshTabHighlight(position);
                    bottomBar.selectTab(position);
                }
            });
            bottomBar.setVisibility(View.VISIBLE);
            for (String tabTag : tabTags) {
                if (tabMap.get(tabTag) != null)
                    bottomBar.addTab(tabMap.get(tabTag).first);
            }
            bottomBar.setOnTabSelectListener(new TabSelectListener() {
                @Override
                public void onTabSelected(int i) {
                    viewPager.setCurrentItem(i, false);
                    drawerLayout.setDrawerLockMode(i == 0 ? DrawerLayout.LOCK_MODE_UNLOCKED
                            : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    ViewGroup view = bottomBar.getTab(i);
                    EventTracker.getInstance().reportClick(String.valueOf(view.getTag()));
                }
            });
            setBottomBarBadge(RandomPicker.next());
        } else {
            tabFragments.add(homeFragment);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, homeFragment)
                    .commitAllowingStateLoss();
        }
    }

    public boolean shouldShowConcealAd() {
        if (AppPrefs3.getInstance().isConcealDisabled()) {
            return false;
        }
        AdConfigManager.RiskSettings settings = AdConfigManager.getRiskSettings(AdConfig.RiskLevel.CONCEAL_RISK);
        if (settings == null) {
            return false;
        }
        return settings.isEnabled();
    }

    private boolean shouldShowWallpaperGuide() {
        wallpaperGuideCount = AppPrefs3.getInstance().getWallpaperGuideCount();
        long value1 = AppPrefs3.getInstance().getWallpaperGuideTime();
        long days = AppPrefs4.getLaunchCount();
        return !WallpaperHelper.hasPreview() && !DateFormatter.isToday(value1)
                && days >= 2
                && AdConfigManager.getMaxCount() > wallpaperGuideCount && !BoostApplication.clearUpgradeFlag();
    }

    private boolean shouldOpenNotificationManager() {
        long value = AppPrefs3.getInstance().getLastNotificationManagerTime();
        long days = AppPrefs4.getLaunchCount();
        return !AppTaskUtils.isAccessibilityServiceEnabled(this)
                && days > 1 && (value == 0 || DateFormatter.isWithinDays(value, 2));
    }

    //---------------------------wallpaper---------------------------
    private int wallpaperGuideCount = 0;

    private void showWallpaperGuide() {
        Point realSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(realSize);
        BitmapDrawable bitmapDrawable = (BitmapDrawable) getDrawable(R.drawable.wallpaper_instruct_01);
        boolean used = WallpaperHelper.requestWallpaper(this, REQUEST_NONE_DEFAULT, bitmapDrawable.getBitmap());
        if (used) {
            AdStatistics.getInstance().reportTertiaryEvent();
            Analytics.getInstance(this).recordValue(StringDecoder.decode(""), StringDecoder.decode(""));
            reportWallpaperGuideShown();
            WallpaperHelper.addListener(wallpaperListener);
            AppPrefs3.getInstance().setWallpaperGuideCount(++wallpaperGuideCount);
            AppPrefs3.getInstance().setWallpaperGuideTime(System.currentTimeMillis());
        }
    }

    private void reportWallpaperGuideShown() {
        JSONObject eventArgs = new JSONObject();
        try {
            eventArgs.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException ignored) {
        }
        Analytics.getInstance(this).sendEvent(StringDecoder.decode(""), eventArgs);
    }


    private final WallpaperHelper.Listener2 wallpaperListener =
            (result) -> reportWallpaperResult(result);

    private void reportWallpaperResult(boolean result) {
        JSONObject payload = new JSONObject();
        try {
            if (result) {
                EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
                payload.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                payload.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (JSONException ignored) {
        }
        Analytics.getInstance(this).sendEvent(StringDecoder.decode(""), payload);
    }

    //---------------------------wallpaper---------------------------

    private int[] exitAdWeights = new int[]{100, 0, 0};

    private void showExitDialog() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            if (featuredFragment != null && featuredFragment.isVisible()) {
                boolean consumed = featuredFragment.onBackPressed();
                if (consumed) {
                    return;
                }
            }
            if (hotFragment != null && hotFragment.isVisible()) {
                boolean consumed = hotFragment.onBackPressed();
                if (consumed) {
                    return;
                }
            }
            ConstraintLayout admobLayout = findViewById(R.id.ad_layout);
            admobLayout.setVisibility(View.GONE);
            FrameLayout frameLayout = exitDialogView.findViewById(R.id.fl_native_ad);
            frameLayout.removeAllViews();
            if (exitDialogView.getVisibility() != View.VISIBLE) {
                Analytics.getInstance(getApplicationContext())
                        .recordValue(StringDecoder.decode(""), StringDecoder.decode(""));
                exitDialogView.setVisibility(View.VISIBLE);
                AutoRefreshAdView autoAdView = exitDialogView.findViewById(R.id.ad_container);
                autoAdView.startRefresh();
                exitDialogView.findViewById(R.id.exit_dialog).setOnClickListener(this);
                exitOkButton = exitDialogView.findViewById(R.id.bt_ok);
                titleText = exitDialogView.findViewById(R.id.title_tv);
                belowTitleTip = exitDialogView.findViewById(R.id.tv_below_title_tip);
                closeIcon = exitDialogView.findViewById(R.id.iv_close);
                topIcon = exitDialogView.findViewById(R.id.iv_top);
                continueText = exitDialogView.findViewById(R.id.tv_continue);
                cancelButton = exitDialogView.findViewById(R.id.bt_cancel);
                closeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialogView.setVisibility(View.GONE);
                    }
                });
                long currentTimeMillis = System.currentTimeMillis();
                long lastShowTime = AppPrefs3.getInstance().getExitDialogShowTime();
                long offset = currentTimeMillis - lastShowTime;
                if (exitDialogView.getVisibility() == View.VISIBLE
                        && offset > 10 * 60 * 1000) {
                    if (lastShowTime == 0) {
                        int type = (int) (Math.random() * 5);
                        int resultType = pickExitDialogType(type);
                        if (resultType >= 0) {
                            AppPrefs3.getInstance().setExitDialogType(resultType);
                            AppPrefs3.getInstance().setExitDialogShowTime(System.currentTimeMillis());
                        } else {
                            showExitDialogContent(R.string.exit_dialog_normal_btn_text,
                                    R.string.more_excting_sure_exit, R.string.exit_dialog_normal_tip,
                                    R.drawable.ic_exit_dialog_used, null);
                        }
                    } else {
                        int type = AppPrefs3.getInstance().getExitDialogType();
                        int resultType = pickExitDialogType(type + 1);
                        AppPrefs3.getInstance().setExitDialogType(resultType);
                        if (resultType < 0) {
                            showExitDialogContent(R.string.exit_dialog_normal_btn_text,
                                    R.string.more_excting_sure_exit, R.string.exit_dialog_normal_tip,
                                    R.drawable.ic_exit_dialog_used, null);
                        } else {
                            AppPrefs3.getInstance().setExitDialogShowTime(System.currentTimeMillis());
                        }
                    }
                } else {
                    showExitDialogContent(R.string.exit_dialog_normal_btn_text,
                            R.string.more_excting_sure_exit, R.string.exit_dialog_normal_tip,
                            R.drawable.ic_exit_dialog_used, null);
                }
                if (BoostApplication.shouldShowAd()) {
                    AdConfigManager.RiskSettings riskSettings = AdConfigManager.getRiskSettings(AdConfig.RiskLevel.NO_RISK);
                    if (riskSettings == null || !riskSettings.isEnabled()) {
                        cancelButton.setOnClickListener(view -> onExitConfirm(view));
                        return;
                    }
                    admobLayout.setVisibility(View.VISIBLE);
                    if (riskSettings.adStyle == 0) {
                        AdLoader.getInstance().loadAdNoCallback(this, StringDecoder.decode(""), autoAdView, StringDecoder.decode(""), false);
                    } else {
                        frameLayout.removeAllViews();
                        loadExitNativeAd(frameLayout);
                    }
                    boolean sameDay = DateFormatter.isToday(AppPrefs3.getInstance().getExitAdCountTime());
                    if (!sameDay) {
                        AppPrefs3.getInstance().setExitAdCount(0);
                    }
                    int adLoadCount = AppPrefs3.getInstance().getExitAdCount();
                    AdConfigManager.RiskSettings riskSettingsExit = AdConfigManager.getRiskSettings(AdConfig.RiskLevel.EXIT_APP_DIALOG);
                    int maxAdCount = riskSettingsExit.maxShowCount;
                    String weightsStr = riskSettingsExit.slotWeights;
                    exitAdWeights = IntArrayHelper.parse(weightsStr, exitAdWeights);
                    String exitAdSlot = getExitAdSlot(IntArrayHelper.pick(exitAdWeights));
                    if (adLoadCount < maxAdCount) {
                        AdLoader.getInstance().loadAdNoCallback(this, exitAdSlot, null, StringDecoder.decode(""), true);
                    }
                    cancelButton.setOnClickListener(view -> onExitWithActivity(adLoadCount, maxAdCount, exitAdSlot, view));
                } else {
                    cancelButton.setOnClickListener(view -> onExitCancel(view));
                }
            } else {
                exitDialogView.setVisibility(View.GONE);
            }
        }
    }

    private void registerOpenReceiver() {
        if (receiver == null) {
            receiver = new ReportReceiver(this);
        }
        IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        registerReceiver(receiver, filter);
    }

    private void addShortcut() {
        if (isShortcutPinned(this)) {
            return;
        }
        Intent shortcutIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
                shortcutIntent = new Intent(this, JGSSplashActivity.class);
                shortcutIntent.setAction(StringDecoder.decode(""));
                Intent intent = new Intent(this, CreateShortcutReceiver.class);
                intent.setAction(StringDecoder.decode(""));
                ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(this, VIDEO_SHORTCUT_ID)
                        .setShortLabel(getResources().getString(R.string.geek_video))
                        .setIcon(IconCompat.createWithBitmap(BitmapUtils2.drawableToBitmap(
                                getDrawable(R.drawable.ic_shortcut_video
                                ))))
                        .setIntent(shortcutIntent)
                        .build();
                PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(this, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                ShortcutManagerCompat.requestPinShortcut(this, shortcutInfo,
                        shortcutCallbackIntent.getIntentSender());
            }
        } else {
            shortcutIntent = new Intent(StringDecoder.decode(""));
            shortcutIntent.putExtra(StringDecoder.decode(""), getString(R.string.geek_video));
            shortcutIntent.putExtra(StringDecoder.decode(""), false);
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setClassName(MainActivity.this, getClass().getName());
            shortcutIntent.putExtra(StringDecoder.decode(""), intent);
            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(this,
                    R.drawable.ic_shortcut_video);
            shortcutIntent.putExtra(StringDecoder.decode(""), iconResource);
            sendBroadcast(shortcutIntent);
        }
    }

    private void unregisterOpenReceiver() {
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception ignored) {

        }
    }

    private void onExitConfirm(View v) {
        EventTracker.getInstance().reportExit(StringDecoder.decode(""), TAG);
        finish();
    }

    private void onExitCancel(View v) {
        finish();
    }

    private void onExitWithActivity(int adLoadCount, int maxAdCount, String exitAdSlot, View v) {
        EventTracker.getInstance().reportExit(StringDecoder.decode(""), TAG);
        if (adLoadCount < maxAdCount) {
            Intent intent = new Intent(MainActivity.this, JGSExitActivity.class);
            intent.putExtra(EXTRA_EXIT_AD_SLOT, exitAdSlot);
            startActivity(intent);
        }
        finish();
    }


    private View exitDialogView;
    private RippleTextView exitOkButton;
    private TextView titleText;
    private TextView belowTitleTip;
    private ImageView closeIcon;
    private ImageView topIcon;
    private TextView continueText;
    private TextView cancelButton;

    private void showNotificationPermissionDialog() {
        DialogBuilder.create(this).onConfirm(new DialogBuilder.OnConfirmListener() {
            @Override
            public void onConfirm() {
                handleStartupIntent();
            }
        }).show();
        AppPrefs3.getInstance().setPermissionDialogShown(true);
        AppPrefs4.markShowIntroOff();
    }

    private void startActivityOf(Class cls) {
        Intent intent = new Intent(MainActivity.this, cls);
        startActivity(intent);
    }

    private void showExitDialogContent(@StringRes int textId, @StringRes int titleId, @StringRes int tipID,
                                       @DrawableRes int iconId, final Class cls) {
        final View.OnClickListener okBtnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EventTracker.getInstance().reportAction(StringDecoder.decode(""), StringDecoder.decode("")
                        , (String) exitOkButton.getText(), TAG);
                exitDialogView.setVisibility(View.GONE);
                if (cls != null) {
                    startActivityOf(cls);
                }
            }
        };
        View.OnClickListener cancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance().reportAction(StringDecoder.decode(""), StringDecoder.decode(""),
                        (String) exitOkButton.getText(), TAG);
                exitDialogView.setVisibility(View.GONE);
            }
        };
        exitOkButton.setText(textId);
        titleText.setText(titleId);
        belowTitleTip.setText(tipID);
        topIcon.setImageDrawable(getDrawable(iconId));
        if (cls == null) {
            continueText.setVisibility(View.VISIBLE);
            exitOkButton.setVisibility(View.INVISIBLE);
            cancelButton.setText(getString(R.string.exit_sure));
        } else {
            continueText.setVisibility(View.GONE);
            exitOkButton.setVisibility(View.VISIBLE);
            cancelButton.setText(getString(R.string.next_time));
        }
        continueText.setOnClickListener(cancelClickListener);
        exitOkButton.setOnClickListener(okBtnClickListener);
    }

    private void onAppDialogResult(int res) {
        showExitDialog();
    }

    public boolean isShortcutPinned(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            for (ShortcutInfo shortcut : context.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
                if (VIDEO_SHORTCUT_ID.equals(shortcut.getId())) {
                    return true;
                }
            }
            return false;
        } else {
            String appName = null;
            try {
                PackageManager pm = context.getPackageManager();
                appName = pm.getApplicationLabel(pm.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA)).toString();
            } catch (Exception exception) {
            }
            Uri uri;
            if (Build.VERSION.SDK_INT < 8) // Android 2.1.x(API 7)以下
                uri = Uri.parse(StringDecoder.decode(""));
            else if (Build.VERSION.SDK_INT < 19) //Android 4.4(API 19)以下
                uri = Uri.parse(StringDecoder.decode(""));
            else
                uri = Uri.parse(StringDecoder.decode(""));
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(uri, null, StringDecoder.decode("")
                    , new String[]{appName}, null);
            boolean pinned = cursor != null && cursor.getCount() > 0;
            if (cursor != null)
                cursor.close();
            return pinned;
        }
    }

    private void initVideoSdk() {
        VideoSdk sdk = VideoSdk.getInstance();
        sdk.setAdEnable((Boolean) AdConfigManager.getRiskSettings(AdConfig.RiskLevel.VIDEO_RISK).getSecondaryCheck().call());
        AdConfigManager.RiskSettings riskSettings = AdConfigManager.getRiskSettings(AdConfig.RiskLevel.VIDEO_RISK);
        sdk.setVideoStartAdConfig(riskSettings.videoStartAdConfig);
    }

    private void loadExitNativeAd(ViewGroup adContainer) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        FLAdLoader adLoadManager = new FLAdLoader.Builder(this)
                .setExpressHeight((int) (ScreenUtils.getScreenWidth() * 0.85))
                .setSlotId("")
                .setSource(StringDecoder.decode(""))
                .build();
        adLoadManager.setCallback(new AdLoadListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdShow(AdData adData) {
                super.onAdShow(adData);
            }

            @Override
            public void onAdError(AdData adData) {
                super.onAdError(adData);
            }
        });
        adLoadManager.loadAdInView(this, adContainer,
                        () -> createExitNativeAd(),
                        AdConfigManager.getRiskSettings(AdConfig.RiskLevel.NO_RISK));
    }

    private AdRenderer createExitNativeAd() {
        return new AdRenderer(new ExitDialogNativeAdView(MainActivity.this));
    }

    private String getExitAdSlot(int i) {
        if (i == 0) {
            return "";
        }
        if (i == 1) {
            return ConfigKeys2.getAdConfig().getPrimarySlot();
        }
        if (i == 2) {
            return ConfigKeys2.getAdConfig().getSecondarySlot();
        }
        return "";
    }

    private void refreshTabHighlight(int i) {
        if (i == RandomPicker.current) {
            setBottomBarBadge(RandomPicker.next());
        }
    }

    public void showInterstitialAd() {
        AdLoader.getInstance().loadAdForView(this, ConfigKeys2.getAdConfig().getSecondarySlot(), null, false, TAG, new AdEventCallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdError(String s) {
                retryCount += 1;
                if (retryCount < adInterval) {
                    mainHandler.sendEmptyMessage(MESSAGE_SHOW_AD);
                }
                if (retryCount == adInterval) {
                    retryCount = 0;
                }
            }

            @Override
            public void onAdShow() {
                retryCount += 1;
                if (retryCount < adInterval) {
                    mainHandler.sendEmptyMessage(MESSAGE_SHOW_AD);
                }
                if (retryCount == adInterval) {
                    retryCount = 0;
                }
            }

            @Override
            public void onAdClick() {
                AdClickReporter.report(this);
            }

            @Override
            public void onAdClose() {
            }
        });
    }

    private void onInterstitialTick() {
        if (interstitialEnabled) {
            interstitialShown = true;
            if (retryCount == 0) {
                interstitialTotal++;
            }
            if (interstitialTotal >= interstitialThreshold) {
                if ((interstitialTotal - interstitialThreshold) % (interstitialStep + 1) == 0) {
                    if (retryCount == 0) {
                        showInterstitialAd();
                    }
                }
            }
            AppPrefs3.getInstance().setInterstitialCount(interstitialTotal);
        }
    }

    private void applyRemoteSettings() {
        if (AppPrefs3.getInstance().hasPendingSettingsReport()) {
            int value = AppPrefs3.getInstance().getSettingsReportValue();
            int state = AppPrefs3.getInstance().getSettingsReportState();
            Analytics.getInstance(BoostApplication.getInstance()).reportSettings(value, state, true);
            AppPrefs3.getInstance().setPendingSettingsReport(false);
        }
    }

    private void setTransparentStatusBar() {
        Window window = getWindow();
        View decor = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(option);
        setStatusBarColor(Color.TRANSPARENT);
    }

    public void setStatusBarColor(@ColorInt int color) {
        getWindow().setStatusBarColor(color);
    }

    public void initDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        appNameText = findViewById(R.id.menu_app_name);
        versionText = findViewById(R.id.tv_version_name);
        cleanedSizeText = findViewById(R.id.tv_cleaned_size);
        drawerPhoneInfo = findViewById(R.id.ll_drawer_phone_info);
        drawerSetting = findViewById(R.id.ll_drawer_setting);
        drawerFeedBack = findViewById(R.id.ll_drawer_feed_back);
        drawerAbout = findViewById(R.id.ll_drawer_about);
        drawerPhoneInfo.setOnClickListener(this);
        drawerSetting.setOnClickListener(this);
        drawerFeedBack.setOnClickListener(this);
        drawerAbout.setOnClickListener(this);
        appNameText.setText(R.string.app_name);
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            versionText.setText(StringDecoder.decode("") + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        drawerLayout.addDrawerListener((DrawerLayout.DrawerListener) this);
        refreshCleanedSize();
    }

    private void showFeedbackDialog() {
        FeedbackDialog feedbackDialog = new FeedbackDialog(this);
        feedbackDialog.show();
    }

    public void checkUnresolvedApps(Context context) {
        ThreadManager.executeBackground(new Runnable() {
            @Override
            public void run() {
                List<AppEntry> filteredList = AppTaskUtils.getInstance(context).getInstalledAppsFiltered(
                        context, true);
                List<AppEntry> tmpList = filteredList.stream()
                        .filter(appInfo -> StringDecoder.decode("").equals(appInfo.packageName))
                        .collect(Collectors.toList());
                if (!tmpList.isEmpty()) {
                    RiskHelper.addRiskTag(StringDecoder.decode(""));
                }
            }
        });
    }

    private void handleStartupIntent() {
        if (!handleShortcutAction(getIntent())) {
            routeStartup();
        }
    }

    private MainActivityReceiver activityReceiver;

    private void registerIntentReceiver() {
        activityReceiver = new MainActivityReceiver();
        IntentFilter filter = new IntentFilter(getPackageName() + ACTION_SUFFIX_HOME);
        registerReceiver(activityReceiver, filter);
    }

    public int pickExitDialogType(int startIndex) {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 5; i++) {
            int index = (startIndex + i) % 5;
            if (index == 0 && !AppPrefs3.getInstance().isJunkCleaned()) {
                showExitDialogContent(R.string.exit_dialog_clean_btn_text,
                        R.string.exit_dialog_clean_title, R.string.exit_dialog_clean_tip,
                        R.drawable.ic_exit_dialog_clean, JGSCleanActivity.class);
                return index;
            }
            if (index == 1 && now - AppPrefs3.getInstance().getLastBoostTime() > 5 * 60 * 1000) {
                showExitDialogContent(R.string.exit_dialog_boost_btn_text,
                        R.string.exit_dialog_boost_title, R.string.exit_dialog_boost_tip,
                        R.drawable.ic_exit_dialog_boost, JGSMemBoostActivity.class);
                return index;
            }
            if (index == 2 && now - AppPrefs3.getInstance().getLastCoolTime() > 5 * 60 * 1000) {
                showExitDialogContent(R.string.exit_dialog_cool_btn_text,
                        R.string.exit_dialog_cool_title, R.string.exit_dialog_cool_tip,
                        R.drawable.ic_exit_dialog_cool, JGSCpuCoolActivity.class);
                return index;
            }
            if (index == 3 && now - AppPrefs3.getInstance().getLastBatterySaveTime() > 5 * 60 * 1000) {
                showExitDialogContent(R.string.exit_dialog_save_battry_btn_text,
                        R.string.exit_dialog_save_battery_title, R.string.exit_dialog_save_battery_tip,
                        R.drawable.ic_exit_dialog_save_battery, JGSBatterySaverActivity.class);
                return index;
            }
            if (index == 4 && (!AppTaskUtils.isAccessibilityServiceEnabled(this)
                    || AppTaskUtils.loadSortedAppList(this).size() > 0)) {
                showExitDialogContent(R.string.exit_dialog_notification_btn_text,
                        R.string.exit_dialog_notification_title, R.string.exit_dialog_notification_tip,
                        R.drawable.ic_exit_dialog_notification, JGSNotificationManagerActivity.class);
                return index;
            }
        }
        return -1;
    }


    private boolean handleShortcutAction(Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equals(getPackageName() + StringDecoder.decode(""))) {
            startActivity(new Intent(this, JGSCleanActivity.class));
            return true;
        }
        if (action != null && action.equals(getPackageName() + StringDecoder.decode(""))) {
            startActivity(new Intent(this, JGSMemBoostActivity.class));
            return true;
        }
        if (action != null && action.equals(getPackageName() + StringDecoder.decode(""))) {
            startActivity(new Intent(this, JGSCpuCoolActivity.class));
            return true;
        }
        if (action != null && action.equals(getPackageName() + StringDecoder.decode(""))) {
            startActivity(new Intent(this, JGSNotificationManagerActivity.class));
            return true;
        }
        if (action != null && action.equals(StringDecoder.decode(""))) {
            selectTabByTag(StringDecoder.decode(""));
            try {
                JSONObject reportJson = new JSONObject();
                reportJson.put(StringDecoder.decode(""), AutoCleanReceiver.lastRound);
                Analytics.getInstance(MainActivity.this).sendEvent(StringDecoder.decode(""), reportJson);
            } catch (JSONException e) {
            }
            return true;
        }
        if (action != null && action.equals(getPackageName() + StringDecoder.decode(""))) {
            selectTabByTag(StringDecoder.decode(""));
            return true;
        }
        return false;
    }

    public void selectTabByTag(String tabTag) {
        if (!BoostApplication.clearUpgradeFlag() && AdConfigManager.getWhiteList().isEnabled()) {
            List<String> tabTags = AdConfigManager.getWhiteList().getTabTags();
            if (tabTags != null && !tabTags.isEmpty()) {
                int index = tabTags.indexOf(tabTag);

                bottomBar.selectTab(index);
            }
        } else if (bottomBar != null) {
            bottomBar.selectTab(0);
        }
    }

    private void handleLaunchIntent(Intent intent) {
        boolean permissionRequested = AppPrefs4.isPermissionRequested();
        if (!permissionRequested) {
            if (!PermissionUtils.hasPermissions(this, permissions)) {
                AppPrefs4.setPermissionRequested(true);
                if (shouldShowConcealAd()) {
                    showNotificationPermissionDialog();
                } else {
                    PermissionUtils.requestPermissions(this, 10001, permissions);
                }
                return;
            }
        }
        if (!handleShortcutAction(intent)) {
            routeStartup();
        }
        ScanScheduler.getInstance(this).scheduleScan();
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        handleLaunchIntent(newIntent);
        super.onNewIntent(newIntent);
    }

    public void releaseTabFragments() {
        for (Iterator keys = tabMap.keySet().iterator(); keys.hasNext(); ) {
            Object item = keys.next();
            tabMap.get(item).first.stopPulse();
        }
    }

    public void setBottomBarBadge(int index) {
        bottomBar.setBadge(index);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (interstitialEnabled && !interstitialShown) {
            cancelInterstitialTimer();
            startInterstitialTimer();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void openNotificationManager() {
        AppPrefs3.getInstance().setLastNotificationManagerTime(System.currentTimeMillis());
        Intent notificationManagerActivity = new Intent(this, JGSNotificationManagerActivity.class);
        startActivity(notificationManagerActivity);
    }

    private void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.START);
    }

    private void closeDrawerSettings() {
        drawerLayout.closeDrawer(Gravity.START);
    }

    private void closeDrawerAbout() {
        drawerLayout.closeDrawer(Gravity.START);
    }

    private void refreshCleanedSize() {
        long cleanedBytes = AppPrefs3.getInstance().getTotalCleanedSize();
        String amount = SizeFormatter2.formatSize(cleanedBytes);
        cleanedSizeText.setText(getString(R.string.main_drawer_title_cleaned_size, amount));
    }

    private void openMemBoost() {
        AppPrefs3.getInstance().setMemBoostShown(true);
        Intent intent = new Intent(this, JGSMemBoostActivity.class);
        intent.putExtra(StringDecoder.decode(""), true);
        startActivityForResult(intent, MEM_BOOST_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        if (exitDialogView.getVisibility() != View.VISIBLE) {
            showAppDialogOrExit();
        } else {
            exitDialogView.setVisibility(View.GONE);
        }
    }

    private void showAppDialogOrExit() {
        int res = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog((res1) -> onAppDialogResult(res1));
        // 0: no dialog was shown, so continue with the exit dialog
        if (res == 0) {
            showExitDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WallpaperHelper.removeListener(wallpaperListener);
        EventTracker.getInstance().flush();
        if (activityReceiver != null) {
            unregisterReceiver(activityReceiver);
        }
        unregisterOpenReceiver();
        if (adDisposable != null && !adDisposable.isDisposed()) {
            adDisposable.dispose();
            adDisposable = null;
        }
        releaseTabFragments();
        if (exitOkButton != null) {
            exitOkButton.release();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (System.currentTimeMillis() - AppPrefs3.getInstance().getRecentLaunchTime() <= 5 * 60 * 1000) {
            recentlyLaunched = true;
        } else {
            recentlyLaunched = false;
        }
        refreshCleanedSize();
        Analytics.getInstance(getApplicationContext()).checkSessionExpiry();
        Analytics.getInstance(getApplicationContext()).flush();
        AppPrefs3.getInstance().setMainShown(true);

        if (AppPrefs3.getInstance().isMainShown()
                && AppPrefs3.getInstance().isHomeVisited()
                && !AppPrefs3.getInstance().isHomeGuideDone()) {
            AppPrefs3.getInstance().setHomeGuidePending(true);
        }
        if (interstitialEnabled && !AppPrefs3.getInstance().isInterstitialTimerSkipped()) {
            interstitialShown = false;
            cancelInterstitialTimer();
            startInterstitialTimer();
        }
        AppPrefs3.getInstance().setInterstitialTimerSkipped(false);
    }

    @Override
    public void onPause() {
        if (interstitialEnabled) {
            cancelInterstitialTimer();
        }
        super.onPause();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_right_enter, R.anim.activity_left_exit);
    }


    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_drawer_about:
                EventTracker.getInstance().reportClick(StringDecoder.decode(""));
                startActivity(new Intent(this, JGSAboutActivity.class));
                drawerLayout.postDelayed(() -> closeDrawerAbout(), 500L);
                break;
            case R.id.ll_drawer_setting:
                EventTracker.getInstance().reportClick(StringDecoder.decode(""));
                startActivity(new Intent(this, JGSMenuActivity.class));
                drawerLayout.postDelayed(() -> closeDrawerSettings(), 500L);
                break;
            case R.id.ll_drawer_feed_back:
                EventTracker.getInstance().reportClick(StringDecoder.decode(""));
                showFeedbackDialog();
                break;
            case R.id.ll_drawer_phone_info:
                EventTracker.getInstance().reportClick(StringDecoder.decode(""));
                startActivity(new Intent(this, JGSMyDeviceStatusActivity.class));
                drawerLayout.postDelayed(() -> closeDrawer(), 500L);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        setStatusBarColor(ContextCompat.getColor(this, R.color.color_FF4278F8));
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    public class MainPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragments) {
            super(fm, behavior);
            this.fragments.clear();
            this.fragments.addAll(fragments);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
