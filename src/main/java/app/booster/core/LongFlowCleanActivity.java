package app.booster.core;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.xyz.dom.R;
import com.xyz.dom.activity.JGSFlowResultActivity;
import com.xyz.dom.activity.JGSFlowVideoActivity;

import java.lang.ref.WeakReference;

/**
 * 长时间清理流程页：播放清理动画，倒计时结束后进入视频广告页或结果页。
 */
public class LongFlowCleanActivity extends AdFlowActivity {

  private static final int AD_TIMEOUT_MS = 5000;
  private static final int WARNING_MS = 3000;
  private static final int TICK_MS = 1000;

  public static final String TAG_AD_LAYOUT = StringDecoder.decode("");
  public static final String EXTRA_AD_LOADED = StringDecoder.decode("");
  public static final String ACTION_FINISH = StringDecoder.decode("");

  private CountDownTimer countDownTimer;
  private boolean timeUp = false;
  private boolean userClosed = false;
  private boolean navigated = false;

  private TextView tipText;
  private LottieAnimationView cleanAnimation;
  private FrameLayout adLayout;
  private FinishReceiver finishReceiver;
  private String adPlacement;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      DeviceHelper.finishWithTransition(this);
    }
    setContentView(R.layout.activity_long_flow_clean);
    finishReceiver = new FinishReceiver(this);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ACTION_FINISH);
    registerReceiver(finishReceiver, intentFilter);
    initViews();
  }

  private void initViews() {
    countDownTimer = new CountDownTimer(AD_TIMEOUT_MS, TICK_MS) {
      @Override
      public void onTick(long millisUntilFinished) {
        AppLog.info(logTag, StringDecoder.decode("") + millisUntilFinished + StringDecoder.decode("") + timeUp);
        if (millisUntilFinished <= WARNING_MS && !timeUp) {
          timeUp = true;
        }
      }

      @Override
      public void onFinish() {
        AppLog.info(logTag, StringDecoder.decode("") + timeUp);
        navigate();
      }
    };

    AdReporter.reportTriple(scene, StringDecoder.decode(""), StringDecoder.decode(""));

    String adPlacement = AdManager.getInstance(this).getAdInfo().nativePlacement;

    adLayout = findViewById(R.id.ad_layout);
    adLayout.setTag(TAG_AD_LAYOUT);
    AdManager.getInstance(this).getAdController().showNativeAd(this, adLayout, adPlacement,
        scene + StringDecoder.decode(""), null, new AdEventListener(this, adPlacement));

    tipText = findViewById(R.id.tip_text);
    cleanAnimation = findViewById(R.id.clean_lottie);

    findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClicked(v));

    final SettingsManager.AdSlot closeSlot = SettingsManager.adSlots.get(StringDecoder.decode(""));
    long delayTime= (long) ( closeSlot.closeDelaySeconds*1000F);

    // 延迟显示关闭按钮
    TaskScheduler.schedule(new Runnable() {
      @Override
      public void run() {
        findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
      }
    }, delayTime);

    // 根据不同来源设置动画和文案
    String animationPath = StringDecoder.decode("");
    String animationImageDir = StringDecoder.decode("");
    int tipRes = R.string.five_trash_clean_ing;

    if (StringDecoder.decode("").equals(scene)
        || StringDecoder.decode("").equals(scene)
        || StringDecoder.decode("").equals(scene)) {
      animationPath = StringDecoder.decode("");
      animationImageDir = StringDecoder.decode("");
      tipRes = R.string.five_trash_boost_ing;

    } else if(StringDecoder.decode("").equals(scene)
        || StringDecoder.decode("").equals(scene)) {
      animationPath = StringDecoder.decode("");
      animationImageDir = StringDecoder.decode("");
      tipRes = R.string.five_trash_battery_ing;
    }else if(StringDecoder.decode("").equals(scene)) {
      animationPath = StringDecoder.decode("");
      animationImageDir = StringDecoder.decode("");

      tipRes = R.string.five_trash_net_ing;
    }else if(StringDecoder.decode("").equals(scene)){
      animationPath = StringDecoder.decode("");
      animationImageDir = StringDecoder.decode("");

      String source=getIntent().getStringExtra(StringDecoder.decode(""));
      if (StringDecoder.decode("").equals(source)) {
        tipRes = R.string.five_trash_recharging_tip;
      } else if (StringDecoder.decode("").equals(source)) {
        tipRes = R.string.five_trash_recharge_protect_tip;
      }
    }

    tipText.setText(tipRes);
    cleanAnimation.setAnimation(animationPath);
    cleanAnimation.setImageAssetsFolder(animationImageDir);

    cleanAnimation.addAnimatorListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        if (countDownTimer != null) {
          countDownTimer.start();
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    cleanAnimation.playAnimation();
    String videoPlacement =SettingsManager.valueOrDefault(SettingsManager.getInstance().getVideoPlacement(), "");
    this.adPlacement = videoPlacement;
    loadVideoAd(videoPlacement, new VideoAdListener(this, videoPlacement));
  }

  private void onCloseClicked(View v) {
    onCloseRequested();
  }

  private void navigate() {
    AppLog.info(logTag, StringDecoder.decode("") + timeUp + StringDecoder.decode("")
        + userClosed);
    if (!timeUp) {
      return;
    }
    if (navigated) {
      return;
    }
    navigated = true;
    timeUp = false;

    boolean adEnabled = !TextUtils.isEmpty(adPlacement)
        && AdManager.getInstance(this).getAdController().isAdReady(adPlacement);

    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    if (adEnabled) {
      Intent intent = new Intent(this, JGSFlowVideoActivity.class);

      Bundle extras = getIntent().getExtras();
      if (extras != null) {
        intent.putExtras(extras);
      }
      if (userClosed) {
        intent.putExtra(StringDecoder.decode(""), false);
      }
      intent.putExtra(StringDecoder.decode(""), adPlacement);

      AdManager.getInstance(this).getAdController().launchActivity(this, JGSFlowVideoActivity.class, intent);

      if (userClosed) {
        finish();
      }
    } else {
      if (userClosed) {
        finish();
      } else {
        Intent intent = new Intent(this, JGSFlowResultActivity.class);
        intent.putExtra(EXTRA_AD_LOADED, !TextUtils.isEmpty(adPlacement));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
          intent.putExtras(extras);
        }
        intent.putExtra(StringDecoder.decode(""), adPlacement);

        AdManager.getInstance(this).getAdController().launchActivity(this, JGSFlowResultActivity.class, intent);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // 返回键在此页不生效
  }

  @Override
  public void onCloseRequested() {
    super.onCloseRequested();
    if (!navigated) {
      userClosed = true;
      timeUp = true;
      navigate();
    } else {
      finish();
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    tipText = null;
    cleanAnimation.cancelAnimation();
    cleanAnimation = null;
    adLayout = null;
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    countDownTimer = null;
    userClosed = false;
    navigated = false;
    timeUp = false;

    initViews();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    if (finishReceiver != null) {
      unregisterReceiver(finishReceiver);
    }
  }

  public static class FinishReceiver extends BroadcastReceiver {

    private final WeakReference<LongFlowCleanActivity> activityRef;

    public FinishReceiver(LongFlowCleanActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (StringDecoder.decode("").equals(action)) {
        LongFlowCleanActivity activity = activityRef.get();
        if (activity != null) {
          AppLog.info(OrderLauncher.TAG + StringDecoder.decode(""), StringDecoder.decode(""));
          activity.finish();
        }
      }
    }
  }


  public static class AdEventListener implements AdManager.AdEventListener {
    private final WeakReference<LongFlowCleanActivity> activityRef;
    private final String placement;

    public AdEventListener(LongFlowCleanActivity activity, String adPlacement) {
      this.activityRef = new WeakReference<>(activity);
      this.placement = adPlacement;
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdShowFailed(int errorCode, String errorMessage) {
    }

    @Override
    public void onAdClicked() {
      LongFlowCleanActivity activity = activityRef.get();
      if (activity != null) {
        AdReporter.reportTriple(activity.scene,
            StringDecoder.decode(""), StringDecoder.decode(""));
      }
    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMessage) {
    }

    @Override
    public void onRewarded() {
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onAdClose() {
    }
  }


  public static class VideoAdListener implements AdManager.AdStateListener {
    private final WeakReference<LongFlowCleanActivity> activityRef;
    private final String placement;

    public VideoAdListener(LongFlowCleanActivity activity, String videoPlacement) {
      this.activityRef = new WeakReference<>(activity);
      this.placement = videoPlacement;
    }

    @Override
    public void onAdLoaded() {
      AppLog.info(OrderLauncher.TAG + StringDecoder.decode(""), StringDecoder.decode("") + placement);
      LongFlowCleanActivity activity = activityRef.get();
      if (activity != null && !activity.userClosed) {
        if (activity.cleanAnimation.isAnimating() && activity.timeUp) {
          activity.navigate();
        }
      } else {
        AppLog.info(OrderLauncher.TAG + StringDecoder.decode(""), StringDecoder.decode(""));
        // 页面已关闭或用户主动关闭时，直接打开视频页
        Intent intent = new Intent(AdManager.getAppContext(), JGSFlowVideoActivity.class);
        intent.putExtra(StringDecoder.decode(""), false);
        intent.putExtra(StringDecoder.decode(""), placement);

        AdManager.getInstance(AdManager.getAppContext()).getAdController()
                .launchActivity(AdManager.getAppContext(), JGSFlowVideoActivity.class, intent);
      }
    }

    @Override
    public void onShow() {
      AppLog.info(OrderLauncher.TAG + StringDecoder.decode(""), StringDecoder.decode("") + placement);
    }

    @Override
    public void onAdClose() {
      AppLog.info(OrderLauncher.TAG + StringDecoder.decode(""), StringDecoder.decode("") + placement);
    }

    @Override
    public void onError(String errorMessage) {
      AppLog.info(OrderLauncher.TAG + StringDecoder.decode(""), StringDecoder.decode("") + errorMessage + StringDecoder.decode("") + placement);

      LongFlowCleanActivity activity = activityRef.get();
      if (activity != null && !activity.userClosed) {
        activity.navigate();
      }
    }
  }
}
