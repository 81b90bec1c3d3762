package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for {@code activity_lock_splash.xml}
 */
public final class LockSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTip;

  @NonNull
  public final HeaderBarBinding headerBar;

  @NonNull
  public final ImageView lockSettingIcon;

  @NonNull
  public final MaterialButton lockOpenButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tipMessage;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final RecyclerView whiteRecyclerView;

  private LockSplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomTip,
      @NonNull HeaderBarBinding headerBar, @NonNull ImageView lockSettingIcon,
      @NonNull MaterialButton lockOpenButton, @NonNull ConstraintLayout rootLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tipMessage,
      @NonNull TextView topTitle, @NonNull RecyclerView whiteRecyclerView) {
    this.rootView = rootView;
    this.bottomTip = bottomTip;
    this.headerBar = headerBar;
    this.lockSettingIcon = lockSettingIcon;
    this.lockOpenButton = lockOpenButton;
    this.rootLayout = rootLayout;
    this.shimmerLayout = shimmerLayout;
    this.tipMessage = tipMessage;
    this.topTitle = topTitle;
    this.whiteRecyclerView = whiteRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lock_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_tip;
      TextView bottomTip = rootView.findViewById(id);
      if (bottomTip == null) {
        break missingId;
      }

      id = R.id.header_bar;
      View headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }
      HeaderBarBinding binding_headerBar = HeaderBarBinding.bind(headerBar);

      id = R.id.icon_lock_setting_top;
      ImageView lockSettingIcon = rootView.findViewById(id);
      if (lockSettingIcon == null) {
        break missingId;
      }

      id = R.id.lock_open;
      MaterialButton lockOpenButton = rootView.findViewById(id);
      if (lockOpenButton == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sh_fl;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tip_message;
      TextView tipMessage = rootView.findViewById(id);
      if (tipMessage == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.white_recyclerView;
      RecyclerView whiteRecyclerView = rootView.findViewById(id);
      if (whiteRecyclerView == null) {
        break missingId;
      }

      return new LockSplashBinding((ConstraintLayout) rootView, bottomTip, binding_headerBar,
          lockSettingIcon, lockOpenButton, rootLayout, shimmerLayout, tipMessage, topTitle,
          whiteRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
