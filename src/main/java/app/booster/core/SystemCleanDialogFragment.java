package app.booster.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.xyz.dom.R;

/**
 * 系统清理 Dialog Fragment
 */
public class SystemCleanDialogFragment extends BaseFragment {
    // 提示图标
    public ImageView tipsIcon;

    // 关闭按钮
    public ImageView closeButton;

    //系统状态标题
    public TextView systemTipsText;
    //系统状态左侧描述
    public TextView rubbishLeftText;
    //系统状态垃圾内存
    public TextView rubbishMemoryText;
    //系统状态右侧描述
    public TextView rubbishRightText;
    //立即深度清理按钮
    public TextView deepCleanText;

    //扫描垃圾动画布局
    public RelativeLayout scanningLayout;
    //垃圾清理动画
    public LottieAnimationView animationView;
    //动画播放时显示的内容
    public RelativeLayout trashDataLayout;
    //垃圾总垃圾数量
    public TextView trashNumText;
    //垃圾总垃圾数量单位
    public TextView trashUnitText;
    //广告布局
    public FrameLayout adContainer;

    public TextView trashAnimDescText;
    // 实际扫描到的总垃圾数量
    private int totalSize = 0;
    private ValueAnimator countAnimator;
    private ValueAnimator cleanAnimator;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_system_a_dialog, container, false);

        // 初始化所有UI组件并绑定到成员变量
        tipsIcon = v.findViewById(R.id.iv_tips);
        closeButton = v.findViewById(R.id.iv_close);
        systemTipsText = v.findViewById(R.id.tx_system_tips);
        rubbishLeftText = v.findViewById(R.id.tv_find_rubbish_left);
        rubbishMemoryText = v.findViewById(R.id.tv_find_rubbish_memory);
        rubbishRightText = v.findViewById(R.id.tv_find_rubbish_right);
        deepCleanText = v.findViewById(R.id.tx_right_now_deep_clean);
        scanningLayout = v.findViewById(R.id.scanning_trash_layout);
        animationView = v.findViewById(R.id.animation_view);
        trashDataLayout = v.findViewById(R.id.trash_data);
        trashNumText = v.findViewById(R.id.trash_num);
        trashUnitText = v.findViewById(R.id.trash_unit);
        adContainer = v.findViewById(R.id.ad_container);
        trashAnimDescText = v.findViewById(R.id.trash_anim_desc);
        scanningLayout.setVisibility(View.GONE);

        // 获取实际扫描结果
        totalSize = JunkScanner2.scanTotalSize();

        // 设置初始值
        trashUnitText.setText(StringDecoder.decode(""));
        rubbishMemoryText.setText(totalSize + StringDecoder.decode(""));

        // 立即深度清理按钮
        deepCleanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 开始扫描动画
                startScanningAnimation();
            }
        });

        // 关闭按钮
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdReporter.reportKeyOnly(StringDecoder.decode(""));
                getActivity().onBackPressed();
            }
        });

        return v;
    }

    /**
     * 开始扫描动画
     */
    public void startScanningAnimation() {
        // 隐藏初始内容
        tipsIcon.setVisibility(View.GONE);
        systemTipsText.setVisibility(View.GONE);
        rubbishLeftText.setVisibility(View.GONE);
        rubbishMemoryText.setVisibility(View.GONE);
        rubbishRightText.setVisibility(View.GONE);
        deepCleanText.setVisibility(View.GONE);
        // 显示动画布局
        scanningLayout.setVisibility(View.VISIBLE);
        trashDataLayout.setVisibility(View.VISIBLE);
        animationView.setAnimation(StringDecoder.decode(""));
        animationView.setImageAssetsFolder(StringDecoder.decode(""));
        animationView.playAnimation();
        animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float fraction = animation.getAnimatedFraction();
                if (fraction > 0.7f) {
                    if (View.GONE != trashDataLayout.getVisibility()) {
                        trashDataLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        animationView.addAnimatorListener(new Animator.AnimatorListener(){
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
                trashDataLayout.setVisibility(View.VISIBLE);
                runCountAnimation(0, totalSize, 1800);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                trashDataLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {

            }
        });
        animationView.playAnimation();
    }
    private void runCountAnimation(int from, int to, int duration) {
        countAnimator = ValueAnimator.ofInt(from, to);
        countAnimator.setDuration(duration);
        trashAnimDescText.setVisibility(View.VISIBLE);
        countAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object value = countAnimator.getAnimatedValue();
                String formatValue = JunkScanner2.formatSize(String.valueOf(value));
                trashNumText.setText(formatValue);
            }
        });
        countAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
                if (isViewAttached()) {
                    trashAnimDescText.setText(SystemCleanDialogFragment.this.getResources().getString(R.string.clean_desc_scanning));
                }
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {

                TaskScheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        runCleanAnimation(totalSize, 0, 1000);
                    }
                },0);

            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {

            }
        });
        countAnimator.start();
    }

    private void runCleanAnimation(int from, int to, int duration) {
        cleanAnimator = ValueAnimator.ofInt(from, to);
        cleanAnimator.setDuration(duration);
        cleanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        cleanAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
                if (isViewAttached()) {
                    trashAnimDescText.setText(SystemCleanDialogFragment.this.getResources().getString(R.string.cleaning_anim_desc));
                }
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                if (isViewAttached()) {
                    trashDataLayout.setVisibility(View.GONE);
                    String sourceString = SystemCleanDialogFragment.this.getResources().getString(R.string.cleaning_done_desc,""+totalSize);
                    SpannableString spannableString = new SpannableString(sourceString);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")));
                    spannableString.setSpan(colorSpan, (sourceString.length() - (""+totalSize).length() - 3) ,sourceString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    trashAnimDescText.setText(spannableString);
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {

            }
        });
        cleanAnimator.start();
    }
    private boolean isViewAttached() {
        return isAdded() && getActivity() != null;
    }
    /**
     * 显示广告
     */
    public void showAd(String source) {
        // 显示广告
        AdManager.AdController adController = AdManager.getInstance(getActivity()).getAdController();
        if (null == adController) return;
        adController.loadNativeAd(this.getActivity(), source,
                adContainer, false, StringDecoder.decode(""), null, StringDecoder.decode(""));
    }
}
