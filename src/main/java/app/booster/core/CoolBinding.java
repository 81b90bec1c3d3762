package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.app.booster.R;

/** View binding for the CPU cooler screen (activity_cpu_cool): scan and cooling animations, app icons, result container. */
public final class CoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView coolAnimView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final LottieAnimationView scanView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final HeaderBarBinding titleBar;

  private CoolBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView coolAnimView, @NonNull ImageView iconView, @NonNull FrameLayout resultContainer, @NonNull LottieAnimationView scanView, @NonNull TextView statusText, @NonNull HeaderBarBinding titleBar) {
    this.rootView = rootView;
    this.coolAnimView = coolAnimView;
    this.iconView = iconView;
    this.resultContainer = resultContainer;
    this.scanView = scanView;
    this.statusText = statusText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cpu_cool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cool_anim_view;
      LottieAnimationView coolAnimView = (LottieAnimationView) rootView.findViewById(id);
      if (coolAnimView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.result_container;
      FrameLayout resultContainer = (FrameLayout) rootView.findViewById(id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.scan_view;
      LottieAnimationView scanView = (LottieAnimationView) rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }
      HeaderBarBinding titleBar = HeaderBarBinding.bind(titleBarView);

      return new CoolBinding((RelativeLayout) rootView, coolAnimView, iconView, resultContainer, scanView, statusText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
