package app.booster.core;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.xyz.dom.R;

import org.jetbrains.annotations.NotNull;

public class LowBatteryFragment extends BaseStorageFragment {

    private static Context appContext;
    public FrameLayout adContainer;
    public ConstraintLayout contentLayout;
    private LottieAnimationView animationView;
    private TextView messageView;
    private String messageText;
    private String closedAppCount;

    public static LowBatteryFragment newInstance(boolean z, Context context, String str, String str2, String str3) {
        appContext = context;
        LowBatteryFragment batteryFragment = new LowBatteryFragment();
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(""), z);
        args.putString(StringDecoder.decode(""), str);
        args.putString(StringDecoder.decode(""), str2);
        args.putString(StringDecoder.decode(""), str3);
        batteryFragment.setArguments(args);
        return batteryFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    private void playAnimation() {
        if (useAlternateAnimation) {
            animationView.setAnimation(StringDecoder.decode(""));
            animationView.setImageAssetsFolder(StringDecoder.decode(""));
        } else {
            animationView.setAnimation(StringDecoder.decode(""));
            animationView.setImageAssetsFolder(StringDecoder.decode(""));
        }
        updateMessage(true);
        animationView.setRepeatCount(-1);
        animationView.playAnimation();
    }

    private void updateMessage(boolean isStart) {
        if (isStart) {
            messageText = getString(R.string.save_batterying);
            messageView.setText(messageText);
        } else {
            messageText = getString(R.string.closed_app_num, closedAppCount);
            int start = messageText.indexOf(closedAppCount);
            int end = start + closedAppCount.length();
            SpannableString spannableString = new SpannableString(messageText);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.color_5EAF33)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageView.setText(spannableString);
        }
    }

    @Override
    public String getClosedAppCount() {
        if(closedAppCount == null){
            closedAppCount = "" + (int) (Math.random() * 17 + 3);
        }
        return closedAppCount;
    }

    @Override
    public void reloadContent() {
        refreshContent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_low_battery_fast, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (animationView != null) {
            animationView.cancelAnimation();
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        adContainer = view.findViewById(R.id.fl_ad_container);
        contentLayout = view.findViewById(R.id.cl_content);
        animationView = view.findViewById(R.id.lav_anim);
        messageView = view.findViewById(R.id.tv_content);
        getClosedAppCount();
        if (!shouldHideContent()) {
            if (animationEnabled) {
                playAnimation();
            } else {
                contentLayout.setVisibility(View.GONE);
                contentState = 0;
            }
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public FrameLayout getAdContainer() {
        return adContainer;
    }

    @Override
    public String getDescription() {
        return getString(R.string.closed_app_num, closedAppCount);
    }


    @Override
    public String getButtonText() {
        return getString(R.string.unlock_boot_app_btn_text_battery);
    }

    @Override
    public String getSuccessText() {
        return getString(R.string.save_battery_opend);
    }

    @Override
    public void hideContent() {
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public String getBaseTitle() {
        return baseTitle;
    }

    @Override
    public String getConfigValue() {
        return AdManager.getInstance(appContext).getAdInfo().lowBatteryConfig;
    }
}
