package app.booster.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.xyz.dom.R;

/**
 * 清理动画页面。
 */
@Deprecated
public class CleanProgressActivity extends BaseSceneDialogActivity {

    private int cleanedSize;

    private void initViews() {
        // title显示已清理的数值
        titleText.setTextColor(getResources().getColor(R.color.color_FF5B98FF));
        titleText.setTextSize(14);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        subtitleText.setTextColor(getResources().getColor(R.color.color_FF5B98FF));
        subtitleText.setTextSize(10);
        subtitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        subtitleText.setText(StringDecoder.decode(""));

        SettingsManager.getInstance().clearCleanState();
        SettingsManager.getInstance().setSceneId(sceneId);

        cleanedSize = JunkScanner2.getTotalSize();
    }

    private void setDoneText(String cleanedSize) {
        String doneText = String.format(getString(R.string.cleaning_done_desc), cleanedSize);
        SpannableString spannableString = new SpannableString(doneText);
        int start = doneText.indexOf(cleanedSize);
        int end = doneText.length();
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_5EAF33)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        footerText.setText(spannableString);
    }

    // 数字从0增长到cleanedSize, duration=1.8秒
    private void animateCount(int cleanedSize) {
        ValueAnimator animator = ValueAnimator.ofInt(0, cleanedSize);
        animator.setDuration(1800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                String decateCount = String.valueOf(animation.getAnimatedValue());
                String count = JunkScanner2.formatSize(decateCount);
                titleText.setText(count);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                titleText.setVisibility(View.VISIBLE);
                subtitleText.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * 执行清理动画。
     */
    public void startScan(String fromText, String toText) {
        footerText.setText(R.string.clean_desc_scanning);

        animationView.setAnimation(fromText);
        animationView.setImageAssetsFolder(toText);
        animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = animation.getAnimatedFraction();
                if (progress >= 0.7f) {
                    if (titleText.getVisibility() == View.GONE
                            && subtitleText.getVisibility() == View.GONE) {
                        return;
                    }
                    titleText.setVisibility(View.GONE);
                    subtitleText.setVisibility(View.GONE);
                    setDoneText(String.valueOf(cleanedSize));

                } else if (progress >= 0.2f) {
                    footerText.setText(R.string.cleaning_anim_desc);
                }
            }
        });

        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setDoneText(String.valueOf(cleanedSize));
                rootLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                }, 1000);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animateCount(cleanedSize);
            }
        });
        animationView.playAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (SettingsManager.getInstance().getAdMode() == 1) {
            showBannerAd(AdManager.getInstance(this).getAdInfo().bannerId);
        } else {
            showInterstitialAd(AdManager.getInstance(this).getAdInfo().interstitialId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT == 26) {
            DeviceHelper.finishWithTransition(this);
        }
        initViews();

        startScan(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
