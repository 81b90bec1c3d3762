package app.booster.core;

import android.content.Context;
import android.os.Bundle;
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

public class StorageGrowthFastFragment extends BaseAdActivity3 {
    public FrameLayout adContainer;
    private static Context appContext = null;
    private String sizeText = null;
    private String contentString = null;
    public ConstraintLayout contentLayout = null;
    private LottieAnimationView animationView = null;
    private TextView contentText;

    public static StorageGrowthFastFragment newInstance(boolean cleanNow, Context context, String buttonText, String releaseText, String resultTitle) {
        appContext = context;
        StorageGrowthFastFragment storageGrowthFastFragment = new StorageGrowthFastFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(""), cleanNow);
        bundle.putString(StringDecoder.decode(""), buttonText);
        bundle.putString(StringDecoder.decode(""), releaseText);
        bundle.putString(StringDecoder.decode(""), resultTitle);
        storageGrowthFastFragment.setArguments(bundle);
        return storageGrowthFastFragment;
    }

    private void startAnimation() {
        if (cleanNow) {
            this.animationView.setAnimation(StringDecoder.decode(""));
            this.animationView.setImageAssetsFolder(StringDecoder.decode(""));
        } else {
            this.animationView.setAnimation(StringDecoder.decode(""));
            this.animationView.setImageAssetsFolder(StringDecoder.decode(""));
        }
        showContentText(true);
        this.animationView.setRepeatCount(-1);
        this.animationView.playAnimation();
    }

    private void showContentText(boolean z) {
        int indexOf;
        int length;
        if (z) {
            this.contentString = getString(R.string.clean_rubbish_now, this.sizeText);
        } else {
            this.contentString = getString(R.string.memory_too_much_dialog_content, this.sizeText);
        }
        indexOf = this.contentString.indexOf(this.sizeText);
        length = this.sizeText.length() + indexOf;
        SpannableString spannableString = new SpannableString(this.contentString);
        if (z) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.color_EB3223)), indexOf, length, 33);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.color_5EAF33)), indexOf, length, 33);
        }
        this.contentText.setText(spannableString);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    @Override
    public String getActionText() {
        return getString(R.string.clean_rubbish);
    }

    @Override
    public FrameLayout getAdContainer() {
        return this.adContainer;
    }

    @Override
    public String getAppPackage() {
        return AdManager.getInstance(appContext).getAdInfo().appPackage;
    }

    @Override
    public String getPageKey() {
        return this.pageKey;
    }

    @Override
    public String getReleaseText() {
        return getString(R.string.release_some_space, this.sizeText);
    }

    @Override
    public String getResultTitle() {
        return getString(R.string.open_result_title);
    }

    @Override
    public String getSizeText() {
        if (this.sizeText == null) {
            Double size = Math.random() * 295.0d + 5.0d;
            this.sizeText = String.format(StringDecoder.decode(""), size) + StringDecoder.decode("");
        }
        return this.sizeText;
    }

    @Override
    public void hideContent() {
        this.contentLayout.setVisibility(8);
    }

    @Override
    public void onContinue() {
        proceed();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_storage_growth_fast, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.adContainer = (FrameLayout) view.findViewById(R.id.fl_ad_container);
        this.contentLayout = (ConstraintLayout) view.findViewById(R.id.cl_content);
        this.animationView = (LottieAnimationView) view.findViewById(R.id.lav_anim);
        this.contentText = (TextView) view.findViewById(R.id.tv_content);
        getSizeText();
        if (shouldHideContent()) {
            this.contentLayout.setVisibility(8);
        } else {
            if (showContent) {
                startAnimation();
                return;
            }
            this.contentLayout.setVisibility(8);
            this.contentState = 0;
        }
    }
}
