package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;
import com.app.booster.ui.MyViewFlipper;
import com.google.android.material.button.MaterialButton;

public final class CleanResultNativeAdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout adRoot;

  @NonNull
  public final AppCompatImageView adLogo;

  @NonNull
  public final FrameLayout adMediaContainer;

  @NonNull
  public final MyViewFlipper imageFlipper;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout videoContainer;

  private CleanResultNativeAdBinding(@NonNull View rootView, @NonNull ConstraintLayout adRoot,
      @NonNull AppCompatImageView adLogo, @NonNull FrameLayout adMediaContainer,
      @NonNull MyViewFlipper imageFlipper, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialButton actionButton, @NonNull Space spacer,
      @NonNull AppCompatTextView descText, @NonNull AppCompatTextView titleText,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.adRoot = adRoot;
    this.adLogo = adLogo;
    this.adMediaContainer = adMediaContainer;
    this.imageFlipper = imageFlipper;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.spacer = spacer;
    this.descText = descText;
    this.titleText = titleText;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanResultNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }
    inflater.inflate(R.layout.clean_result_native_ad_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CleanResultNativeAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_header;
      ConstraintLayout adHeader = rootView.findViewById(R.id.ad_header);
      if (adHeader == null) {
        break missingId;
      }

      id = com.xyz.dom.R.id.ad_logo;
      AppCompatImageView adLogo = rootView.findViewById(com.xyz.dom.R.id.ad_logo);
      if (adLogo == null) {
        break missingId;
      }

      id = com.xyz.dom.R.id.ad_media_layout;
      FrameLayout adMediaLayout = rootView.findViewById(com.xyz.dom.R.id.ad_media_layout);
      if (adMediaLayout == null) {
        break missingId;
      }

      id = com.xyz.dom.R.id.images;
      MyViewFlipper images = rootView.findViewById(com.xyz.dom.R.id.images);
      if (images == null) {
        break missingId;
      }

      id = com.xyz.dom.R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(com.xyz.dom.R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mb_button;
      MaterialButton mbButton = rootView.findViewById(R.id.mb_button);
      if (mbButton == null) {
        break missingId;
      }

      id = R.id.space;
      Space space2 = rootView.findViewById(R.id.space);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.xyz.dom.R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(com.xyz.dom.R.id.video_container);
      if (videoContainer == null) {
        break missingId;
      }

      return new CleanResultNativeAdBinding(rootView, adHeader, adLogo, adMediaLayout, images, ivIcon, mbButton, space2, tvDesc, tvTitle, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
