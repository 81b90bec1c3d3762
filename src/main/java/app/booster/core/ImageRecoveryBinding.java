package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.booster.R;

/**
 * ViewBinding for com.app.booster.R.layout.activity_image_recovery
 */
public final class ImageRecoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView iKnowText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView recoveringLottie;

  @NonNull
  public final ImageView recoveryClose;

  @NonNull
  public final LottieAnimationView recoverySuccessLottie;

  @NonNull
  public final TextView recoverySuccessText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tipImageMaxCount;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final ConstraintLayout unlockImageRecoverLayout;

  @NonNull
  public final TextView unlockNow;

  private ImageRecoveryBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView iKnowText,
      @NonNull ImageView ivClose, @NonNull LottieAnimationView recoveringLottie,
      @NonNull ImageView recoveryClose, @NonNull LottieAnimationView recoverySuccessLottie,
      @NonNull TextView recoverySuccessText, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tipImageMaxCount, @NonNull TextView tipText, @NonNull ImageView topIcon,
      @NonNull TextView topText, @NonNull TextView toastText,
      @NonNull ConstraintLayout unlockImageRecoverLayout, @NonNull TextView unlockNow) {
    this.root = root;
    this.adView = adView;
    this.contentLayout = contentLayout;
    this.iKnowText = iKnowText;
    this.ivClose = ivClose;
    this.recoveringLottie = recoveringLottie;
    this.recoveryClose = recoveryClose;
    this.recoverySuccessLottie = recoverySuccessLottie;
    this.recoverySuccessText = recoverySuccessText;
    this.rootLayout = rootLayout;
    this.tipImageMaxCount = tipImageMaxCount;
    this.tipText = tipText;
    this.topIcon = topIcon;
    this.topText = topText;
    this.toastText = toastText;
    this.unlockImageRecoverLayout = unlockImageRecoverLayout;
    this.unlockNow = unlockNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRecoveryBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = rootView.findViewById(R.id.ad_view);
      if (adView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.i_know;
      TextView iKnowText = rootView.findViewById(R.id.i_know);
      if (iKnowText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recovering_lottie;
      LottieAnimationView recoveringLottie = rootView.findViewById(R.id.recovering_lottie);
      if (recoveringLottie == null) {
        break missingId;
      }

      id = R.id.recovery_close;
      ImageView recoveryClose = rootView.findViewById(R.id.recovery_close);
      if (recoveryClose == null) {
        break missingId;
      }

      id = R.id.recovery_success_lottie;
      LottieAnimationView recoverySuccessLottie = rootView.findViewById(R.id.recovery_success_lottie);
      if (recoverySuccessLottie == null) {
        break missingId;
      }

      id = R.id.recovery_success_text;
      TextView recoverySuccessText = rootView.findViewById(R.id.recovery_success_text);
      if (recoverySuccessText == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tip_image_max_count;
      TextView tipImageMaxCount = rootView.findViewById(R.id.tip_image_max_count);
      if (tipImageMaxCount == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(R.id.tip_text);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.top_ic;
      ImageView topIcon = rootView.findViewById(R.id.top_ic);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = rootView.findViewById(R.id.top_text);
      if (topText == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView toastText = rootView.findViewById(R.id.tv_toast);
      if (toastText == null) {
        break missingId;
      }

      id = R.id.unlock_image_recover_layout;
      ConstraintLayout unlockImageRecoverLayout = rootView.findViewById(R.id.unlock_image_recover_layout);
      if (unlockImageRecoverLayout == null) {
        break missingId;
      }

      id = R.id.unlock_now;
      TextView unlockNow = rootView.findViewById(R.id.unlock_now);
      if (unlockNow == null) {
        break missingId;
      }

      return new ImageRecoveryBinding((ConstraintLayout) rootView, adView, contentLayout, iKnowText,
          ivClose, recoveringLottie, recoveryClose, recoverySuccessLottie, recoverySuccessText,
          rootLayout, tipImageMaxCount, tipText, topIcon, topText, toastText,
          unlockImageRecoverLayout, unlockNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
