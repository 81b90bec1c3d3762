package app.booster.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.xyz.dom.R;

public class AbDialogFragment extends AdTimeoutActivity {

    public static AbDialogFragment newInstance(boolean hasCallback, Context context, String subtitle, String buttonText, String footer) {
        appContext = context;
        AbDialogFragment abDialogFragment = new AbDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(""), hasCallback);
        bundle.putString(StringDecoder.decode(""), subtitle);
        bundle.putString(StringDecoder.decode(""), buttonText);
        bundle.putString(StringDecoder.decode(""), footer);
        abDialogFragment.setArguments(bundle);
        return abDialogFragment;
    }

    private FrameLayout nativeAdContainer;
    private ConstraintLayout dialogLayout;
    private TextView percentView;
    private ImageView closeButton;

    private String percentText;
    private static Context appContext;

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getAdConfig() {
        return AdManager.getInstance(appContext).getAdInfo().dialogAdConfig;
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public String getButtonText() {
        return "";
    }

    @Override
    public String getFooter() {
        return "";
    }

    @Override
    public String getPercent() {
        if (percentText == null) {
            percentText = ((int)(Math.random() * 45 + 5)) + StringDecoder.decode("");
        }
        return percentText;
    }

    private void onCloseClicked(View view) {
        closeDialog();
        AdReporter.reportPair(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void refreshAd(){
        if (shouldReset) {
            currentValue = defaultValue;
        }
        loadAd(getAdUnitId());
    }
    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adStyle = SettingsManager.AbStyle.AB_STYLE_03;
        backPressedCallback.setEnabled(true);
    }

    @Override
    public FrameLayout getNativeAdContainer(){
        return nativeAdContainer;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ab_dialog_style_c, container, false);
    }

    @Override
    public void hideLayout() {
        dialogLayout.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.nativeAdContainer = view.findViewById(R.id.fl_native_ad);
        this.dialogLayout = view.findViewById(R.id.cl_dialog);
        this.percentView = view.findViewById(R.id.tv_percent);
        closeButton = view.findViewById(R.id.iv_close);

        String percentText = this.getPercent();
        percentView.setText(percentText);
        closeButton.setOnClickListener(clickedView -> AbDialogFragment.this.onCloseClicked(clickedView));
    }

}
