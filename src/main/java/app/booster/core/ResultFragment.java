package app.booster.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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

import com.app.booster.R;
import com.app.booster.ui.activity.JGSBatterySaverActivity;
import com.app.booster.ui.activity.JGSCleanActivity;
import com.app.booster.ui.activity.JGSCpuCoolActivity;
import com.app.booster.ui.activity.JGSMemBoostActivity;
import com.app.booster.ui.activity.JGSNotificationManagerActivity;
import com.app.booster.utils.AppTaskUtils;

public class ResultFragment extends BaseFragment2 implements Checkable2 {
    private ResultPageBinding2 binding;
    private static final String ARG_HEADER_VISIBLE = StringDecoder.decode("");
    private static final String ARG_BODY_VISIBLE = StringDecoder.decode("");
    private static final String ARG_EXTRA_FLAG = StringDecoder.decode("");
    private static final String ARG_BUTTON_VISIBLE = StringDecoder.decode("");
    private static final String ARG_CONTENT = StringDecoder.decode("");
    private static final String ARG_DESCRIPTION = StringDecoder.decode("");
    private static final String ARG_PAGE_TYPE = StringDecoder.decode("");
    private static final String ARG_BUTTON_TEXT = StringDecoder.decode("");
    private static final String ARG_BG_COLOR = StringDecoder.decode("");
    private static final String ARG_HIGHLIGHT_START = "arg_highlight_start";
    private static final String ARG_HIGHLIGHT_END = "arg_highlight_end";
    private static final String ARG_ICON_RES = "arg_icon_res";
    public static String TAG = ResultFragment.class.getSimpleName();
    /** Furthest news position read on the result pages, and its tab, for the result page report. */
    public static int doneCount;
    public static int pendingCount;
    private RelativeLayout navigationView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView boostButton;
    private ImageView pictureView;
    private boolean showHeader = false;
    private boolean showBody = false;
    private boolean showButton = false;
    private String content = "";
    private String description = "";
    private String pageType = "";
    private String buttonText;
    private int bgColor;
    private int highlightStart = -1;
    private int highlightEnd;
    private int iconRes;

    public static ResultFragment newInstance(boolean hasHeader, boolean hasFooter, boolean showBody, boolean showButton, String content, String colorStr, String description, String pageType, int buttonRes, String buttonIcon, @ColorInt int bgColor) {
        ResultFragment imageGuideFragment = new ResultFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_HEADER_VISIBLE, hasHeader);
        args.putBoolean(ARG_EXTRA_FLAG, hasFooter);
        args.putBoolean(ARG_BODY_VISIBLE, showBody);
        args.putBoolean(ARG_BUTTON_VISIBLE, showButton);
        args.putString(ARG_CONTENT, content);
        args.putString(ARG_DESCRIPTION, description);
        args.putString(ARG_PAGE_TYPE, pageType);
        args.putString(ARG_BUTTON_TEXT, buttonIcon);
        args.putInt(ARG_BG_COLOR, bgColor);
        imageGuideFragment.setArguments(args);
        if (!TextUtils.isEmpty(colorStr)) {
            int start = content.indexOf(colorStr);
            args.putInt(ARG_HIGHLIGHT_START, start);
            args.putInt(ARG_HIGHLIGHT_END, start + colorStr.length());
        } else {
            args.putInt(ARG_HIGHLIGHT_START, -1);
        }
        args.putInt(ARG_ICON_RES, buttonRes);
        return imageGuideFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        TAG = ResultFragment.class.getSimpleName() + StringDecoder.decode("") + pageType;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = (binding = ResultPageBinding2.inflate(inflater, container, false)).getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getPageName() {
        return StringDecoder.decode("");
    }

    private void launchActivity(Class clazz) {
        Intent intent = new Intent(getContext(), clazz);
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        startActivity(intent);
    }

    private void setupRecommendation() {
        long now = System.currentTimeMillis();
        long boostTime = AppPrefs3.getInstance().getLongW();
        long cleanTime = AppPrefs3.getInstance().getLongX();
        long batteryTime = AppPrefs3.getInstance().getInstallTime();
        boolean cleaned = AppPrefs3.getInstance().isFlagP2();

        titleView = getView().findViewById(R.id.new_title);
        subtitleView = getView().findViewById(R.id.new_copywriting);
        boostButton = getView().findViewById(R.id.new_boost);
        pictureView = getView().findViewById(R.id.new_pictures);
        navigationView = getView().findViewById(R.id.new_navigation);
        RelativeLayout headerLayout = getView().findViewById(R.id.headerTopContainer);

        if (StringDecoder.decode("").equals(pageType) && now - boostTime > 5 * 60_000L ||
                StringDecoder.decode("").equals(pageType) && now - boostTime > 5 * 60_000L ||
                StringDecoder.decode("").equals(pageType) && now - boostTime > 5 * 60_000L) {
            setupCard(R.string.new_speed_up_now_title_ll, R.string.new_speed_up_now_title, R.string.new_speed_up_now, R.drawable.icon_resultpage_acceleration, JGSMemBoostActivity.class, StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(pageType) && now - cleanTime > 5 * 60_000L ||
                StringDecoder.decode("").equals(pageType) && now - cleanTime > 5 * 60_000L ||
                StringDecoder.decode("").equals(pageType) && now - cleanTime > 5 * 60_000L) {
            setupCard(R.string.new_cool_down_immediately_title_ll, R.string.new_cool_down_immediately_title, R.string.new_cool_down_immediately, R.drawable.icon_resultpage_phone_cooling, JGSCpuCoolActivity.class, StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(pageType) && now - batteryTime > 5 * 60_000L ||
                StringDecoder.decode("").equals(pageType) && now - batteryTime > 5 * 60_000L ||
                StringDecoder.decode("").equals(pageType) && now - batteryTime > 5 * 60_000L) {
            setupCard(R.string.new_save_power_immediately_title_ll, R.string.new_save_power_immediately_title, R.string.new_save_power_immediately, R.drawable.icon_resultpage_superpower_saving, JGSBatterySaverActivity.class, StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(pageType) && AppTaskUtils.loadSortedAppList(getContext()).size() > 0) {
            setupCard(R.string.new_experience_now_title_ll, R.string.new_experience_now_title, R.string.new_experience_now, R.drawable.icon_resulepage_notification_column, JGSNotificationManagerActivity.class, StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(pageType) && !cleaned || StringDecoder.decode("").equals(pageType) && !cleaned || StringDecoder.decode("").equals(pageType) && !cleaned) {
            headerLayout.setBackgroundColor(getResources().getColor(R.color.color_76DC4B));
            setupCard(R.string.new_clean_title, R.string.new_often_clean_for_fluent, R.string.new_clean, R.drawable.icon_resultpage_cleaning, JGSCleanActivity.class, StringDecoder.decode(""));
        } else {
            navigationView.setVisibility(View.GONE);
        }
        if (StringDecoder.decode("").equals(pageType)) {
            headerLayout.setBackgroundColor(getResources().getColor(R.color.color_76DC4B));
        }
    }

    private void setupCard(@StringRes int titleRes, @StringRes int subtitleRes, @StringRes int buttonRes, @DrawableRes int imageRes, Class target, String noticeId) {
        titleView.setText(titleRes);
        subtitleView.setText(subtitleRes);
        boostButton.setText(buttonRes);
        pictureView.setImageDrawable(getResources().getDrawable(imageRes));
        boostButton.setOnClickListener(v -> onCardClicked(noticeId, target, v));
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    private void readArguments() {
        if (getArguments() != null) {
            showHeader = getArguments().getBoolean(ARG_HEADER_VISIBLE);
            showBody = getArguments().getBoolean(ARG_BODY_VISIBLE);
            showButton = getArguments().getBoolean(ARG_BUTTON_VISIBLE);
            content = getArguments().getString(ARG_CONTENT);
            description = getArguments().getString(ARG_DESCRIPTION);
            pageType = getArguments().getString(ARG_PAGE_TYPE);
            buttonText = getArguments().getString(ARG_BUTTON_TEXT);
            bgColor = getArguments().getInt(ARG_BG_COLOR);
            highlightStart = getArguments().getInt(ARG_HIGHLIGHT_START, -1);
            highlightEnd = getArguments().getInt(ARG_HIGHLIGHT_END);
            iconRes = getArguments().getInt(ARG_ICON_RES);
            onArgumentsRead();
        }
    }

    private void onArgumentsRead() {

    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        setupRecommendation();
    }

    @Override
    public void refreshViews() {
        super.refreshViews();

        binding.bodyContainer.setVisibility(View.GONE);
        if (showHeader) {
            binding.statusBar.setVisibility(View.VISIBLE);
            binding.statusBar.getLayoutParams().height = ScreenUtils2.getStatusBarHeight(getActivity());
            binding.statusBar.setBackgroundColor(BitmapUtils2.dimColor(ContextCompat.getColor(getContext(), R.color.colorWhite)));
        } else {
            binding.statusBar.setVisibility(View.GONE);
        }
        if (showBody) {
            binding.bodyContainer.setVisibility(View.VISIBLE);
            if (!AppPrefs4.isFirstInstall()) {
                int height = getResources().getDimensionPixelSize(R.dimen.slide_height_of_result_page) ;
                binding.slideContainer.setMinimumHeight(height);
            }
            binding.descriptionText.setText(description);
            binding.contentText.setVisibility(View.VISIBLE);
            if (highlightStart >= 0) {
                SpannableString string = new SpannableString(content);
                if (StringDecoder.decode("").equals(pageType)) {
                    string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F6FF0F)), highlightStart, highlightEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FFAE45)), highlightStart, highlightEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.contentText.setText(string);
            } else {
                binding.contentText.setText(content);
            }
            if (iconRes > 0) {
                binding.resultIcon.setImageDrawable(getResources().getDrawable(iconRes));
            }
            if (bgColor != 0) {
                binding.titleBar.rootLayout.setBackgroundColor(bgColor);
            }
            if (buttonText != null) {
                binding.titleBar.titleText.setText(buttonText);
            }
            binding.titleBar.backButton.setOnClickListener(v -> onBackClicked(v));
        } else {
            binding.bodyContainer.setVisibility(View.GONE);
        }
    }

    private void onCardClicked(String noticeId, Class target, View v) {
        Analytics.reportNotice(noticeId);

        EventTracker.getInstance().logEvent(StringDecoder.decode(""), StringDecoder.decode(""), (String) boostButton.getText(), TAG);
        AdLoader.getInstance();
        AdLoader.destroyAd2(ConfigKeys2.getInstance().getAdKey());
        Class<?> otherClazz = target;
        launchActivity(otherClazz);
        getActivity().finish();
    }

    private void onBackClicked(View v) {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /** The result page has nothing of its own to close, so back goes on to the screen. */
    public boolean onBackPressed() {
        return false;
    }

    public boolean handleBackPressed() {
        return onBackPressed();
    }

    public boolean handleBack() {
        return onBackPressed();
    }

    public boolean consumesBack() {
        return onBackPressed();
    }
}
