package app.booster.core;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;
import com.app.booster.ui.activity.JGSBatterySaverActivity;
import com.app.booster.ui.activity.JGSCleanActivity;
import com.app.booster.ui.activity.JGSCpuCoolActivity;
import com.app.booster.ui.activity.JGSMemBoostActivity;
import com.app.booster.ui.activity.JGSNotificationManagerActivity;
import com.app.booster.utils.AppTaskUtils;
import com.app.booster.view.HotNewsResultNativeAdView;
import com.fl.ad.FLAdLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultPageFragment extends BaseFragment2 implements Checkable2 {


    private final Runnable autoHideTask = new AutoHideTask(this);

    // Range of the highlighted part of the message, set by newInstance
    private int highlightStart = -1;
    private int highlightEnd;
    public int selectedTab = 0;
    private long resumedAt;
    private ResultPageBinding binding;
    private boolean topBarVisible = false;
    private boolean resultCardEnabled = false;
    private boolean locked = false;
    private boolean hasClockHeader = false;
    private String messageText = "";
    private String subtitleText = "";
    private String pageType = "";
    private String headerText;
    private String resultActivityName = StringDecoder.decode("");
    private int backgroundColor;
    private static int entryPoint;
    private CloseLockDialog exitDialog;
    private Runnable clockUpdater;
    private boolean eventHandled = false;
    private boolean tabsReady = true;
    private boolean headerCollapsed = false;

    private static final String ARG_SHOW_TOP_BAR     = StringDecoder.decode("");
    private static final String ARG_HAS_RESULT_CARD = StringDecoder.decode("");
    private static final String ARG_SHOW_CLOCK       = StringDecoder.decode("");
    private static final String ARG_IS_LOCKED        = StringDecoder.decode("");
    private static final String ARG_MESSAGE          = StringDecoder.decode("");
    private static final String ARG_SUBTITLE         = StringDecoder.decode("");
    private static final String ARG_PAGE_TYPE        = StringDecoder.decode("");
    private static final String ARG_BUTTON_TEXT      = StringDecoder.decode("");
    private static final String ARG_BG_COLOR         = StringDecoder.decode("");



    public static String TAG = ResultPageFragment.class.getSimpleName();
    public NewsPagerAdapter tabAdapter;

    public static final int LOCATION_REQUEST_CODE = 100003;

    public static final String[] LOCATION_PERMISSIONS = new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(ReservedPlaceholder event) {
        if (eventHandled)
            return;
        showRedDot();
        eventHandled = true;

    }

    public void updateClock() {
        Calendar cal = Calendar.getInstance();
        String time = String.format(StringDecoder.decode(""),
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE));
        binding.clockTimeText.setText(time);
        clockUpdater = new Runnable() {
            @Override
            public void run() {
                updateClock();
            }
        };

        binding.clockTimeText.postDelayed(clockUpdater, 1000);
    }

    public void updateDate() {
        long now = System.currentTimeMillis();
        String fullDate = DateUtils.formatDateTime(getContext(), now, DateUtils.FORMAT_SHOW_DATE |
                DateUtils.FORMAT_SHOW_YEAR |
                DateUtils.FORMAT_ABBREV_MONTH);
        String shortDate = DateUtils.formatDateTime(getContext(), now, DateUtils.FORMAT_SHOW_WEEKDAY);

        binding.clockDateText.setText(fullDate);
        binding.clockWeekdayText.setText(shortDate);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        TAG = ResultPageFragment.class.getSimpleName() + StringDecoder.decode("") + pageType;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ResultPageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""),""+ ResultFragment.doneCount);
            jsonObject.put(StringDecoder.decode(""),""+ ResultFragment.pendingCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Analytics.getInstance(BoostApplication.getInstance()).sendEvent(StringDecoder.decode(""), jsonObject);
        ResultFragment.doneCount=0;
        ResultFragment.pendingCount=0;

        AdLoader.destroyAd2(StringDecoder.decode(""));
        AdLoader.destroyAd2(StringDecoder.decode(""));
        AdLoader.destroyAd2(StringDecoder.decode(""));

        AdLoader.destroyAd2("");
        AdLoader.destroyAd2("");
        binding.clockTimeText.removeCallbacks(clockUpdater);
        super.onDestroyView();
    }




    @Override
    public void onResume() {
        super.onResume();
        if (isResultActivity()) {
            resumedAt = System.currentTimeMillis();
        }
    }

    @Override
    public void onPause() {
        if (hasClockHeader && binding.closeLockMenu.getVisibility() == View.VISIBLE) {
            binding.closeLockMenu.setVisibility(View.GONE);
        }
        super.onPause();
        if (isResultActivity()) {
            try {
                long elapsed = (System.currentTimeMillis() - resumedAt) / 1000;
                JSONObject payload = new JSONObject();
                payload.put(StringDecoder.decode(""), elapsed);
                Analytics.getInstance(getActivity().getApplicationContext()).sendEvent(StringDecoder.decode(""), payload);
            } catch (JSONException ignored) {
            }
        }

        if (!topBarVisible && resultCardEnabled && binding.recommendCard.getVisibility() != View.VISIBLE) {
            binding.resultInfoLayout.removeCallbacks(autoHideTask);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST_CODE) {
            binding.permissionTipLayout.setVisibility(View.GONE);
            boolean locationGranted = PermissionUtils.hasPermissions(getContext(), LOCATION_PERMISSIONS);
            if (locationGranted && AppPrefs4.isShowIntro()) {
                String[] denied = PermissionUtils.getDeniedPermissions(getContext(), permissions);
                if (denied == null) {
                    AppPrefs4.markShowIntroOff();
                }

            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isResultActivity()) {

            resumedAt = System.currentTimeMillis();
            }

        requestLocationPermission();

        if (resultCardEnabled && getActivity() != null) {

            AdConfigManager.RiskSettings settings = AdConfigManager.getRiskSettings(AdConfig.RiskLevel.NO_RISK);
            if (settings != null && settings.isEnabled()) {
                if (settings.adLoaderType==0){

                    AdLoader.getInstance().loadAdNoCallback(getActivity(), StringDecoder.decode(""),binding.bannerAdContainer,pageType,false);

                }else {


                    loadAd();
                }


            }
        }
    }

    private void requestLocationPermission() {
        if (StringDecoder.decode("").equals(pageType) && AppPrefs4.isShowTutorial()) {
            Context context = getContext();
            String[] permissions = LOCATION_PERMISSIONS;
            boolean granted = PermissionUtils.hasPermissions(context, permissions);
            if (!granted) {
                AppPrefs4.markShowTutorialOff();
                binding.permissionTipText.setText(R.string.permission_tip_location);
                binding.permissionTipLayout.setVisibility(View.VISIBLE);
                PermissionUtils.requestPermissions(this, LOCATION_REQUEST_CODE, permissions);
            }
        }
    }

    /** The page has nothing of its own to close, so back goes on to the screen. */
    public boolean onBackPressed() {
        return false;
    }

    private boolean isResultActivity() {
        return resultActivityName.equals(getActivity().getClass().getSimpleName());
    }

    @Override
    public String getPageName() {
        return StringDecoder.decode("");
    }

    private void onArgumentsReady() {
    }

    @Override
    public void onLoad() {
        super.onLoad();
        setupContent();
    }

    @Override
    public void applyLayout() {
        super.applyLayout();
        RelativeLayout layout=binding.resultHeaderLayout;
        layout.setVisibility(View.GONE);
        binding.clockHeaderLayout.setVisibility(View.GONE);
        if (topBarVisible) {
            binding.statusBarView.setVisibility(View.VISIBLE);
            binding.statusBarView.getLayoutParams().height = ScreenUtils2.getStatusBarHeight(getActivity());

            int pureWhite = ContextCompat.getColor(getContext(), R.color.colorWhite);
            binding.statusBarView.setBackgroundColor(BitmapUtils2.adjustColor(pureWhite));
        } else {
            binding.statusBarView.setVisibility(View.GONE);
        }

        if (resultCardEnabled) {
            binding.resultHeaderLayout.setVisibility(View.VISIBLE);

            boolean isUserInstance = AppPrefs4.isFirstInstall();
            binding.tabLayout.setVisibility(isUserInstance ? View.VISIBLE : View.GONE);
            binding.viewPager.setVisibility(isUserInstance ? View.VISIBLE : View.GONE);

            WindowHelper.init(BoostApplication.getInstance());
            View ad=  getView().findViewById(R.id.cardAdView);
            if (isUserInstance){
                ad.setVisibility(View.VISIBLE);
            }else{
                int i = getResources().getDimensionPixelSize(R.dimen.slide_height_of_result_page);
                binding.collapsingLayout.setMinimumHeight(i);
                ad.setVisibility(View.GONE);
            }
            binding.messageView.setVisibility(View.VISIBLE);
            if (highlightStart >= 0) {
                SpannableString styledMessage = new SpannableString(messageText);
                if (StringDecoder.decode("").equals(pageType)) {
                    styledMessage.setSpan(
                            new ForegroundColorSpan(getResources().getColor(R.color.color_F6FF0F)),
                            highlightStart,
                            highlightEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                } else {
                    styledMessage.setSpan(
                            new ForegroundColorSpan(getResources().getColor(R.color.color_FFAE45)),
                            highlightStart,
                            highlightEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }
                binding.messageView.setText(styledMessage);
            } else {
                binding.messageView.setText(messageText);
            }



            if (backgroundColor != 0) {
                binding.titleBar.titleBarBackground.setBackgroundColor(backgroundColor);
            }

            if (headerText != null) {
                binding.titleBar.titleText.setText(headerText);
            }
            binding.titleBar.closeButton.setOnClickListener(this::onCloseClick);
        } else {
            binding.resultHeaderLayout.setVisibility(View.GONE);
            binding.headerSpace.setVisibility(View.GONE);
        }

        binding.backButton.setOnClickListener(this::onBackClick);
        if (hasClockHeader) {
            SettingsStore.getInstance(getContext()).setLastLockShownTime(System.currentTimeMillis());
            binding.clockHeaderLayout.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.GONE);
            binding.clockTimeText.setTypeface(FontUtils.getTypeface(getContext(), Typeface.BOLD));
            binding.clockTimeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.clockWeekdayText.setTypeface(FontUtils.getTypeface(getContext(), Typeface.BOLD));
            binding.clockDateText.setTypeface(FontUtils.getTypeface(getContext(), Typeface.BOLD));
            binding.menuButton.setVisibility(AppPrefs4.isNotificationEnabled() ? View.GONE : View.VISIBLE);
            binding.menuButton.setOnClickListener(this::toggleMenu);
            binding.closeLockMenu.setOnClickListener(this::showExitDialog);
            updateDate();
            updateClock();
        }

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public int previousOffset=0;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (!topBarVisible && resultCardEnabled && Math.abs(verticalOffset) >= binding.collapsingLayout.getHeight()) {
                    collapseHeader(false);
                }

                if (Math.abs(verticalOffset) < binding.collapsingLayout.getHeight()) {
                    float totalScrollRange = binding.collapsingLayout.getHeight();
                    float f =(totalScrollRange-(float)Math.abs(verticalOffset))/totalScrollRange;
                    if (tabsReady) {
                        binding.recommendCard.setAlpha(f);
                        binding.recommendCardSpace.setAlpha(f);
                    }
                    if (f>0.5){
                        binding.collapsedTitleBar.setVisibility(View.GONE);
                        binding.titleBar.getRoot().setVisibility(View.VISIBLE);
                        binding.titleBar.getRoot().setAlpha(1-(1-f)*2);
                        binding.titleBarShadow.setAlpha(1-(1-f)*2);

                    }else{
                        binding.collapsedTitleBar.setVisibility(View.VISIBLE);
                        binding.titleBar.getRoot().setVisibility(View.GONE);
                        binding.collapsedTitleBar.setAlpha((float)(Math.abs(f-0.5)*2));
                    }

                }


                previousOffset = verticalOffset;

                if (Math.abs(verticalOffset) > 0) {
                    binding.resultInfoLayout.removeCallbacks(autoHideTask);
                }

            }
        });




    }

    private void collapseHeader(boolean isAuto) {
        if (headerCollapsed)
            return;
        headerCollapsed = true;
        binding.resultHeaderLayout.setVisibility(View.GONE);
        binding.clockHeaderLayout.setVisibility(View.GONE);
        binding.recommendCard.setVisibility(View.GONE);
        binding.recommendCardSpace.setVisibility(View.GONE);
        binding.titleBar.getRoot().setVisibility(View.GONE);

        binding.collapsedTitleBar.setVisibility(View.VISIBLE);
        binding.collapsedTitleBar.setAlpha(1f);
        ViewGroup.LayoutParams layoutParams1 = binding.viewPager.getLayoutParams();
        layoutParams1.height = binding.contentLayout.getHeight()
                - binding.statusBarView.getHeight()
                - binding.headerSpace.getHeight()
                - binding.tabLayout.getHeight();
        binding.viewPager.setLayoutParams(layoutParams1);

        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.color_white));
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        if (isAuto) {
            EventBus.getDefault().post(new IntWrapper(selectedTab));
        }
    }

    @Override
    public boolean isSupported() {
        if (!topBarVisible && resultCardEnabled && !headerCollapsed) {
            collapseHeader(true);
            return true;
        }
        return false;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (!topBarVisible && resultCardEnabled && binding.recommendCard.getVisibility() != View.VISIBLE) {
            binding.resultInfoLayout.postDelayed(autoHideTask, 5000);
        }
    }

    public static ResultPageFragment newInstance(boolean topBarVisible,
                                                 boolean clockVisible,
                                                 boolean resultCardVisible,
                                                 boolean locked,
                                                 String message,
                                                 String highlightedText,
                                                 String subtitle,
                                                 String pageType,
                                                 int entryPoint,
                                                 String buttonText,
                                                 @ColorInt int colorValue) {
        ResultPageFragment fragment = new ResultPageFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_TOP_BAR, topBarVisible);
        args.putBoolean(ARG_SHOW_CLOCK, clockVisible);
        args.putBoolean(ARG_HAS_RESULT_CARD, resultCardVisible);
        args.putBoolean(ARG_IS_LOCKED, locked);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_SUBTITLE, subtitle);
        args.putString(ARG_PAGE_TYPE, pageType);
        args.putString(ARG_BUTTON_TEXT, buttonText);
        args.putInt(ARG_BG_COLOR, colorValue);
        fragment.setArguments(args);

        if (!TextUtils.isEmpty(highlightedText)) {
            fragment.highlightStart = message.indexOf(highlightedText);
            fragment.highlightEnd = fragment.highlightStart + highlightedText.length();
        } else {
            fragment.highlightStart = -1;
        }

        ResultPageFragment.entryPoint = entryPoint;

        return fragment;
    }

    private void readArguments() {
        if (getArguments() != null) {
            topBarVisible = getArguments().getBoolean(ARG_SHOW_TOP_BAR);
            hasClockHeader = getArguments().getBoolean(ARG_SHOW_CLOCK);
            resultCardEnabled = getArguments().getBoolean(ARG_HAS_RESULT_CARD);
            locked = getArguments().getBoolean(ARG_IS_LOCKED);
            messageText = getArguments().getString(ARG_MESSAGE);
            subtitleText = getArguments().getString(ARG_SUBTITLE);
            pageType = getArguments().getString(ARG_PAGE_TYPE);
            headerText = getArguments().getString(ARG_BUTTON_TEXT);
            backgroundColor = getArguments().getInt(ARG_BG_COLOR);
            onArgumentsReady();
        }
    }


    private void setupContent() {

        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < ChannelRegistry.channels.size(); i++) {
            binding.tabLayout.addTab(createTabView(ChannelRegistry.channels.get(i).title), i == 1);
        }
        binding.tabLayout.scrollTo(0, 0);
        tabAdapter = new NewsPagerAdapter(getChildFragmentManager(), 1, ChannelRegistry.channels);
        tabAdapter.setSingleTab(hasClockHeader);

        tabAdapter.setAutoRefresh(resultCardEnabled);
        tabAdapter.setTabCategory(pageType);


        long now = System.currentTimeMillis();
        long mem = AppPrefs3.getInstance().getLastBoostTime();
        long cool = AppPrefs3.getInstance().getLastCoolTime();
        long batter = AppPrefs3.getInstance().getInstallTime();
        boolean scan = AppPrefs3.getInstance().isCleaned();
        TextView titleText = getView().findViewById(R.id.new_title);
        TextView copyText = getView().findViewById(R.id.new_copywriting);
        titleView = titleText;
        copyView = copyText;
        TextView boostBtn = getView().findViewById(R.id.new_boost);
        boostButton = boostBtn;
        pictureView = getView().findViewById(R.id.new_pictures);
        RelativeLayout headerContainer = getView().findViewById(R.id.headerTopContainer);
        if (StringDecoder.decode("").equals(pageType) && now - mem > 300000L
                || StringDecoder.decode("").equals(pageType) && now - mem > 300000L
                || StringDecoder.decode("").equals(pageType) && now - mem > 300000L) {



            showResultCard(R.string.new_speed_up_now_title_ll,
                    R.string.new_speed_up_now_title_ibu,
                    R.string.new_speed_up_now,
                    R.drawable.icon_resultpage_acceleration_ibu,
                    JGSMemBoostActivity.class,
                    StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(pageType) && now - cool > 300000L
                || StringDecoder.decode("").equals(pageType) && now - cool > 300000L
                || StringDecoder.decode("").equals(pageType) && now - cool > 300000L) {


            showResultCard(R.string.new_cool_down_immediately_title_ll,
                    R.string.new_cool_down_immediately_title_ibu,
                    R.string.new_cool_down_immediately,
                    R.drawable.icon_resultpage_phone_cooling_ibu,
                    JGSCpuCoolActivity.class,
                    StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(pageType) && now - batter > 300000L
                || StringDecoder.decode("").equals(pageType) && now - batter > 300000L
                || StringDecoder.decode("").equals(pageType) && now - batter > 300000L) {


            showResultCard(R.string.new_save_power_immediately_title_ll,
                    R.string.new_save_power_immediately_title_ibu,
                    R.string.new_save_power_immediately,
                    R.drawable.icon_resultpage_superpower_saving_ibu,
                    JGSBatterySaverActivity.class,
                    StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(pageType)
                && AppTaskUtils.loadSortedAppList(
                getContext() ).size() >0) {


            showResultCard(R.string.new_experience_now_title_ll,
                    R.string.new_experience_now_title_ibu,
                    R.string.new_experience_now,
                    R.drawable.icon_resulepage_notification_column_ibu,
                    JGSNotificationManagerActivity.class,
                    StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(pageType) && !scan
                || StringDecoder.decode("").equals(pageType) && !scan
                || StringDecoder.decode("").equals(pageType) && !scan) {

            headerContainer.setBackgroundColor(getResources().getColor(R.color.color_76DC4B));
            showResultCard(R.string.new_clean_title,
                    R.string.new_often_clean_for_fluent_ibu,
                    R.string.new_clean, R.drawable.icon_resultpage_cleaning_ibu,
                    JGSCleanActivity.class,
                    StringDecoder.decode(""));
        } else {
            tabsReady = false;
            binding.recommendCard.setVisibility(View.GONE);
            binding.recommendCardSpace.setVisibility(View.GONE);
        }
        if (StringDecoder.decode("").equals(pageType)) {
            headerContainer.setBackgroundColor(getResources().getColor(R.color.color_76DC4B));
        }

        tabAdapter.setActivity(getActivity());
        binding.viewPager.setAdapter(tabAdapter);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.viewPager.setOffscreenPageLimit(1);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabKHLayout) {
                selectedTab = tabKHLayout.getPosition();
                int i = tabKHLayout.getPosition();

                if (i == 1) {
                    Analytics.getInstance(getActivity()).recordValue(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                binding.viewPager.setCurrentItem(i);
                applyTabStyle(tabKHLayout, ContextCompat.getColor(getContext(), com.xyz.dom.R.color.color_333333), 20, 1);
                ChannelType channel = ChannelRegistry.channels.get(i);
                Analytics.getInstance(BoostApplication.getInstance()).recordValue(StringDecoder.decode(""), channel.channelId + StringDecoder.decode("") + channel.title);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabKHLayout) {
                applyTabStyle(tabKHLayout, ContextCompat.getColor(getContext(), com.xyz.dom.R.color.color_333333), 16, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tabKHLayout) {

            }
        });

        binding.tabLayout.getTabAt(0).select();
    }

    private TabLayout.Tab createTabView(String s) {
        TabLayout.Tab tab = binding.tabLayout.newTab();
        tab.setCustomView(R.layout.layout_news_tab);
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).setText(s);
        return tab;
    }

    private TextView titleView;
    private TextView copyView;
    private TextView boostButton;
    private ImageView pictureView;

    private void showResultCard(
            @StringRes int titleRes,
            @StringRes int subtitleRes,
            @StringRes int buttonRes,
            @DrawableRes int iconRes,
            Class clazz,
            String action) {
        binding.recommendCard.setVisibility(View.VISIBLE);
        binding.recommendCardSpace.setVisibility(View.VISIBLE);
        titleView.setText(titleRes);
        copyView.setText(subtitleRes);
        boostButton.setText(buttonRes);
        pictureView.setImageDrawable(getResources().getDrawable(iconRes));
        boostButton.setOnClickListener(v -> openTarget(action, clazz, v));
    }


    private void openTarget(String sourceId, Class clazz, View view) {
        Analytics.reportNotice(sourceId);
        String buttonLabel = (String) boostButton.getText();
        EventTracker.getInstance().logEvent(StringDecoder.decode(""), StringDecoder.decode(""), buttonLabel, TAG);
        AdLoader.getInstance();
        AdLoader.destroyAd2(ConfigKeys2.getInstance().getAdId());
        launchActivity(clazz);
        getActivity().finish();
    }

    private void launchActivity(Class clazz) {

        Intent intent = new Intent(getContext(), clazz);
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        startActivity(intent);
    }

    private void onCloseClick(View v) {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            String category;
            category=StringDecoder.decode("");
            Analytics.reportKeyValue(StringDecoder.decode(""), category,StringDecoder.decode(""));
            activity.onBackPressed();
        }
    }




    private void onBackClick(View v) {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            Analytics.reportKeyValue(StringDecoder.decode(""), StringDecoder.decode(""),StringDecoder.decode(""));
            activity.onBackPressed();
        }
    }

    private void toggleMenu(View v) {
        binding.closeLockMenu.setVisibility(binding.closeLockMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void showExitDialog(View v) {
        if (exitDialog == null) {
            exitDialog = new CloseLockDialog(getActivity());
            exitDialog.setListener(new CloseLockDialog.CloseListener() {
                @Override
                public void close() {
                    getActivity().finish();
                }

                @Override
                public void onThinkAgain() {

                }
            });
        }
        exitDialog.show();
        binding.closeLockMenu.setVisibility(View.GONE);
    }

    private void applyTabStyle(TabLayout.Tab tab, int color, int size, int style) {
        View view = tab.getCustomView();
        if (view != null) {
            TextView tabTitle = view.findViewById(R.id.tv_tab_title);
            if (tabTitle != null) {
                tabTitle.setTextSize(size);
                tabTitle.setTextColor(color);
                tabTitle.setTypeface(Typeface.defaultFromStyle(style));
            }
            View dot = view.findViewById(R.id.view_red_dot);
            if (dot != null && dot.getVisibility() == View.VISIBLE) {
                dot.setVisibility(View.GONE);
            }
        }
    }

    private void loadAd() {

        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        FLAdLoader flAdLoader= new FLAdLoader.Builder(activity)
                .setExpressHeight(ScreenUtils.getNativeAdHeight())
                .setSlotId("")
                .setSource(pageType)
                .build();
        flAdLoader.setCallback(new AdLoadListener() {

            private final AtomicBoolean viewCreated = new AtomicBoolean(false);

            @Override
            public void onAdFailed(AdData data) {
                super.onAdFailed(data);
                View view = ResultPageFragment.this.getView();
                if (view == null) return;
                if (!viewCreated.get()) {
                    viewCreated.set(true);
                    binding.nativeAdContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdShown() {
                super.onAdShown();
                View view = ResultPageFragment.this.getView();
                if (view == null) return;
                if (!viewCreated.get()) {
                    viewCreated.set(true);
                }
            }

            @Override
            public void onAdClicked(AdData data) {
                super.onAdClicked(data);
                View view = ResultPageFragment.this.getView();
                if (view == null) return;
            }
        });
        flAdLoader.loadAdInView(activity, binding.nativeAdContainer,
                () -> new AdRenderer(new HotNewsResultNativeAdView(activity)),
                AdConfigManager.getRiskSettings(AdConfig.RiskLevel.NO_RISK));


    }

    private void showRedDot() {
        int idx = 0;
        for (ChannelType channel : ChannelRegistry.channels) {
            if (channel != ChannelType.CHANNEL_STORY) {
                idx++;
            } else {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(idx);
                if (tab != null) {
                    View tabView = tab.getCustomView();
                    if (tabView != null) {
                        View dot = tabView.findViewById(R.id.view_red_dot);
                        if (dot != null && dot.getVisibility() == View.GONE) {
                            dot.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
            }
        }
    }

    // Collapses the header automatically once the posted delay has passed
    public static class AutoHideTask implements Runnable {
        private final WeakReference<ResultPageFragment> hostRef;

        public AutoHideTask(ResultPageFragment host) {
            this.hostRef = new WeakReference<>(host);
        }

        @Override
        public void run() {
            ResultPageFragment host = hostRef.get();
            if (host != null) {
                Analytics.reportKeyValue(StringDecoder.decode(""), StringDecoder.decode(""),StringDecoder.decode("") );
                    host.collapseHeader(true);
            }
        }
    }
}
