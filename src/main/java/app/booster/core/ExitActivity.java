package app.booster.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.booster.R;
import com.app.booster.ad.AutoRefreshAdView;

import java.lang.ref.WeakReference;

public class ExitActivity extends BaseActivity {
    private static final int MSG_CHECK = 0;
    private static final int MSG_FINISH = 1;
    private static final int MSG_IMP = 2;
    public static final int COUNTDOWN_MS = 1000;

    private LottieAnimationView animationView;
    private ConstraintLayout contentLayout;
    private TextView statusText;
    private TextView bottomText;
    private TextView thanksText;
    private ImageView logoView;
    private AutoRefreshAdView adView;
    private FrameLayout adContainer;

    private String source;
    private long startTime;
    private boolean exitAllowed = false;

    private ExitHandler handler;

    private static final String AD_PLACEMENT = StringDecoder.decode("");

    public static TextView getBottomText(ExitActivity activity) {
        return activity.bottomText;
    }

    public static TextView getThanksText(ExitActivity activity) {
        return activity.thanksText;
    }

    public static ImageView getLogoView(ExitActivity activity) {
        return activity.logoView;
    }

    public static AutoRefreshAdView getAdView(ExitActivity activity) {
        return activity.adView;
    }

    public static FrameLayout getAdContainer(ExitActivity activity) {
        return activity.adContainer;
    }

    public static ConstraintLayout getContentLayout(ExitActivity activity) {
        return activity.contentLayout;
    }

    public static long getStartTime(ExitActivity activity) {
        return activity.startTime;
    }

    public static String getSource(ExitActivity activity) {
        return activity.source;
    }

    private void startCountdown() {
        this.contentLayout.setBackgroundColor(getResources().getColor(R.color.color_7AC3FF));
        this.animationView.setVisibility(0);
        this.statusText.setVisibility(0);
        this.animationView.playAnimation();
        this.startTime = System.currentTimeMillis();
        this.handler.sendEmptyMessageDelayed(0, 200);
    }

    public void showExitScreen() {
        this.animationView.pauseAnimation();
        this.animationView.setVisibility(8);
        this.statusText.setVisibility(8);
        this.handler.removeMessages(0);
        this.adView.setVisibility(8);
        this.adContainer.setVisibility(0);

        this.contentLayout.setBackgroundColor(getResources().getColor(R.color.color_112682));
        this.handler.sendEmptyMessageDelayed(1, 1000);
        this.exitAllowed = true;
    }

    public void loadAd() {
        AdListener<ExitActivity> listener = new ExitActivity.ExitAdCallback(this);
        AdLoader.getInstance().requestAdWithListener(this, this.adView, this.source, AD_PLACEMENT, listener);
        this.handler.sendEmptyMessageDelayed(1, 5000);
    }

    @Override
    public void onBackPressed() {
        if (this.exitAllowed) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        getWindow().getDecorView().setSystemUiVisibility(3842);

        animationView = findViewById(R.id.lottieAnimationView);
        contentLayout = findViewById(R.id.cl_content);
        statusText = findViewById(R.id.tv_exitding);
        bottomText = findViewById(R.id.tv_bottom_exit);
        thanksText = findViewById(R.id.tv_thanks);
        logoView = findViewById(R.id.iv_small);
        adView = findViewById(R.id.ad_view);
        adContainer = findViewById(R.id.fl_exit_bg);

        this.animationView.setRepeatMode(1);
        this.animationView.setRepeatCount(-1);
        this.animationView.setSpeed(1.0f);

        this.handler = new ExitHandler(this);
        this.source = getIntent().getStringExtra(StringDecoder.decode(""));

        if (TextUtils.isEmpty(this.source) || !AdLoader.isAdReady2(this.source) || !NetworkUtils.isNetworkConnected(this)) {
            startCountdown();
        } else {
            CommonUtils.runOnPreDraw(adView, this::loadAd);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        animationView.cancelAnimation();
    }

    public static class ExitHandler extends Handler {
        private final WeakReference<ExitActivity> weakRef;

        public ExitHandler(ExitActivity activity) {
            this.weakRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            ExitActivity activity = weakRef.get();
            if (activity == null) {
                return;
            }

            int what = message.what;
            if (what != 0) {
                if (what == 1) {
                    activity.finish();
                }
            } else {
                // poll until the ad is ready or the configured wait time is over
                int totalDelay = AdConfigManager.getRiskSettings(AdConfig.RiskLevel.EXIT_APP_DIALOG).exitWaitSeconds;
                if (System.currentTimeMillis() - getStartTime(activity) >= (totalDelay * 1000)) {
                    activity.showExitScreen();
                } else if (AdLoader.isAdReady2(getSource(activity)) && NetworkUtils.isNetworkConnected(activity.getApplication())) {
                    removeMessages(1);
                    removeMessages(0);
                    activity.loadAd();
                } else {
                    sendEmptyMessageDelayed(0, 200);
                }
            }
        }
    }

    public static class ExitAdCallback extends AdListener<ExitActivity> {
        public ExitAdCallback(ExitActivity activity) {
            super(activity);
        }

        @Override
        public void onAdClosed(ExitActivity activity) {
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public void onAdFailed(ExitActivity activity, String errorCode) {
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public void onAdLoaded(ExitActivity activity) {
            if (activity != null) {
                ExitActivity.getBottomText(activity).setVisibility(0);
                ExitActivity.getThanksText(activity).setVisibility(0);
                ExitActivity.getLogoView(activity).setVisibility(0);
                ExitActivity.getAdView(activity).setVisibility(0);
                ExitActivity.getAdContainer(activity).setVisibility(8);
                ExitActivity.getContentLayout(activity).setBackgroundColor(activity.getResources().getColor(R.color.common_white));

                int showCount = AppPrefs3.getInstance().getExitAdShowCount() + 1;

                AppPrefs3.getInstance().setExitAdShowCount(showCount);
                AppPrefs3.getInstance().setLastExitAdShowTime(System.currentTimeMillis());
            }
        }
    }
}
