package app.booster.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.xyz.dom.R;

@Deprecated
public class SpeedUpActivity extends BaseSceneDialogActivity {

    private int targetValue;

    public static int getTargetValue(SpeedUpActivity activity) {
        return activity.targetValue;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            DeviceHelper.finishWithTransition(this);
        }
        initState();
        startSpeedUp(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void initState() {
        targetValue = JunkScanner2.getTargetCount(SpeedUpActivity.this);
        titleText.setVisibility(View.GONE);
        subtitleText.setVisibility(View.GONE);
        if (!getIntent().getBooleanExtra(StringDecoder.decode(""), false)) {
            SettingsManager.getInstance().increaseShowCount();
            SettingsManager.getInstance().recordShow(tag);
        }
    }

    private void animateProgress(int targetValue) {
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, targetValue);
        progressAnimator.setDuration(1050);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                String valueText = String.valueOf(value) + StringDecoder.decode("") + getTargetValue(SpeedUpActivity.this);
                footerText.setText(getString(R.string.speed_up_desc, valueText));
            }
        });
        progressAnimator.start();
    }

    public void startSpeedUp(String fromDescription, String toDescription) {
        footerText.setText(R.string.clean_desc_scanning);
        animationView.setAnimation(fromDescription);
        animationView.setImageAssetsFolder(toDescription);

        animationView.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                footerText.setText(R.string.speed_up_done_desc);
                rootLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        onBackPressed();
                    }
                }, 1000);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animateProgress(targetValue);
            }
        });
        animationView.playAnimation();

    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 配置广告
        int adDisplayType = SettingsManager.getInstance().getAdDisplayType();
        if (adDisplayType == 1) {
            showNativeAd(AdManager.getInstance(SpeedUpActivity.this).getAdInfo().nativeAdId);
        } else {
            showBannerAd(AdManager.getInstance(SpeedUpActivity.this).getAdInfo().bannerAdId);
        }
    }

}
