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

public class AbDialogFragment2 extends AdTimeoutActivity {
  private static Context appContext;

  private FrameLayout adContainer;

  private ConstraintLayout dialogLayout;

  private ImageView closeButton;

  private TextView percentText;

  private String percent = null;

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ab_dialog_style_e, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    adContainer = view.findViewById(R.id.fl_native_ad);
    dialogLayout = view.findViewById(R.id.cl_dialog);
    percentText = view.findViewById(R.id.tv_percent);
    closeButton = view.findViewById(R.id.iv_close);

    getPercent();
    percentText.setText(percent);

    closeButton.setOnClickListener(v -> onCloseClicked(v));
  }

  private void onCloseClicked(View v) {
    closeDialog();
    AdReporter.reportPair(StringDecoder.decode(""), StringDecoder.decode(""));
  }

  @Override
  public String getPercent() {
    if (percent == null) {
      double rand = Math.random() * 45.0;
      int value = (int)(5.0 + rand);
      percent = value + StringDecoder.decode("");
    }
    return percent;
  }

  public static AbDialogFragment2 newInstance(boolean showTimeout, Context ctx, String title,
      String desc, String btn) {
    appContext = ctx;

    AbDialogFragment2 fragment = new AbDialogFragment2();
    Bundle args = new Bundle();

    args.putBoolean(StringDecoder.decode(""), showTimeout);
    args.putString(StringDecoder.decode(""), title);
    args.putString(StringDecoder.decode(""), desc);
    args.putString(StringDecoder.decode(""), btn);

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void refreshAd() {
    if (shouldReset) {
      currentValue = defaultValue;
    }

    loadAd(getAdUnitId());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adStyle = SettingsManager.AbStyle.AB_STYLE_05;
    backPressedCallback.setEnabled(true);
  }

  @Override
  public FrameLayout getNativeAdContainer() {
    return adContainer;
  }

  @Override
  public void hideLayout() {
    dialogLayout.setVisibility(View.GONE);
  }

  @Override
  public String getAdUnitId() {
    return adUnitId;
  }

  @Override
  public String getAdConfig() {
    AdInfo adInfo = AdManager.getInstance(appContext).getAdInfo();
    return adInfo.configKey;
  }

  @Override
  public String getSubtitle() {
    return "";
  }

  @Override
  public String getDescription() {
    return "";
  }

  @Override
  public String getFooter() {
    return "";
  }
}
