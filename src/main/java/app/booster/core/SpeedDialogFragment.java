package app.booster.core;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.xyz.dom.R;

/**
 * 加速 Dialog
 */
public class SpeedDialogFragment extends BaseFragment {

    public LottieAnimationView speedAnimation;
    public TextView statusText;
    public LinearLayout tipsLayout;
    public ImageView closeButton;

    public FrameLayout adContainer;


    public void loadAd(String placementId) {
        AdManager.AdController adController = AdManager.getInstance(getActivity()).getAdController();
        if (adController != null) {
            adController.loadNativeAd(getActivity(), placementId,
                    adContainer, false, StringDecoder.decode("KFU="), null, StringDecoder.decode("KFU="));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_b_dialog, container, false);

        tipsLayout = view.findViewById(R.id.ll_tips);
        statusText = view.findViewById(R.id.tx_status);
        adContainer = view.findViewById(R.id.ad_container);

        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdReporter.reportKeyOnly(StringDecoder.decode("KFU="));
                getActivity().onBackPressed();
            }
        });

        speedAnimation = view.findViewById(R.id.lv_speed);
        speedAnimation.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = valueAnimator.getAnimatedFraction();
                if (value >= 0.66) {
                    tipsLayout.setVisibility(View.GONE);
                    statusText.setText(R.string.speed_complete);
                }
            }
        });
        speedAnimation.playAnimation();
        return view;
    }
}
