package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;

public final class BoostGuideDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RelativeLayout boostGuide;

  @NonNull
  public final ImageView iconActive;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView8;

  private BoostGuideDialogBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull RelativeLayout boostGuide, @NonNull ImageView iconActive,
      @NonNull ImageView imageView2, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.boostGuide = boostGuide;
    this.iconActive = iconActive;
    this.imageView2 = imageView2;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoostGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_boost_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostGuideDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view missing from the layout.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      RelativeLayout boostGuide = (RelativeLayout) rootView;

      id = R.id.icon_active;
      ImageView iconActive = rootView.findViewById(R.id.icon_active);
      if (iconActive == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(R.id.textView8);
      if (textView8 == null) {
        break missingId;
      }

      return new BoostGuideDialogBinding((RelativeLayout) rootView, clContent, boostGuide,
          iconActive, imageView2, textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
