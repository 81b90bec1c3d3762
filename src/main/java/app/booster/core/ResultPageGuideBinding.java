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

import com.app.booster.R;

public final class ResultPageGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout guideBodyContent;

  @NonNull
  public final TextView guideContentText;

  @NonNull
  public final ImageView guideDownArrow;

  @NonNull
  public final ImageView guideGlass;

  @NonNull
  public final RelativeLayout guideHeadLayout;

  @NonNull
  public final RelativeLayout guideLayout;

  @NonNull
  public final ImageView leftFootFire;

  @NonNull
  public final ImageView rightFootFire;

  @NonNull
  public final ImageView rightHand;

  @NonNull
  public final FrameLayout guideRootLayout;

  @NonNull
  public final ImageView resultBottomStart;

  @NonNull
  public final ImageView resultTopStart;

  private ResultPageGuideBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout guideBodyContent, @NonNull TextView guideContentText,
      @NonNull ImageView guideDownArrow, @NonNull ImageView guideGlass,
      @NonNull RelativeLayout guideHeadLayout, @NonNull RelativeLayout guideLayout,
      @NonNull ImageView leftFootFire, @NonNull ImageView rightFootFire,
      @NonNull ImageView rightHand, @NonNull FrameLayout guideRootLayout,
      @NonNull ImageView resultBottomStart, @NonNull ImageView resultTopStart) {
    this.rootView = rootView;
    this.guideBodyContent = guideBodyContent;
    this.guideContentText = guideContentText;
    this.guideDownArrow = guideDownArrow;
    this.guideGlass = guideGlass;
    this.guideHeadLayout = guideHeadLayout;
    this.guideLayout = guideLayout;
    this.leftFootFire = leftFootFire;
    this.rightFootFire = rightFootFire;
    this.rightHand = rightHand;
    this.guideRootLayout = guideRootLayout;
    this.resultBottomStart = resultBottomStart;
    this.resultTopStart = resultTopStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultPageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultPageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_page_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultPageGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.guide_body_content;
      FrameLayout guideBodyContent = rootView.findViewById(R.id.guide_body_content);
      if (guideBodyContent == null) {
        break missingId;
      }

      id = R.id.guide_content_tx;
      TextView guideContentTx = rootView.findViewById(R.id.guide_content_tx);
      if (guideContentTx == null) {
        break missingId;
      }

      id = R.id.guide_down_arrow;
      ImageView guideDownArrow = rootView.findViewById(R.id.guide_down_arrow);
      if (guideDownArrow == null) {
        break missingId;
      }

      id = R.id.guide_glass;
      ImageView guideGlass = rootView.findViewById(R.id.guide_glass);
      if (guideGlass == null) {
        break missingId;
      }

      id = R.id.guide_head_layout;
      RelativeLayout guideHeadLayout = rootView.findViewById(R.id.guide_head_layout);
      if (guideHeadLayout == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      RelativeLayout guideLayout = rootView.findViewById(R.id.guide_layout);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guide_left_foot_fire;
      ImageView guideLeftFootFire = rootView.findViewById(R.id.guide_left_foot_fire);
      if (guideLeftFootFire == null) {
        break missingId;
      }

      id = R.id.guide_right_foot_fire;
      ImageView guideRightFootFire = rootView.findViewById(R.id.guide_right_foot_fire);
      if (guideRightFootFire == null) {
        break missingId;
      }

      id = R.id.guide_right_hand;
      ImageView guideRightHand = rootView.findViewById(R.id.guide_right_hand);
      if (guideRightHand == null) {
        break missingId;
      }

      FrameLayout guideRootLayout = (FrameLayout) rootView;

      id = R.id.result_page_bottom_start;
      ImageView resultPageBottomStart = rootView.findViewById(R.id.result_page_bottom_start);
      if (resultPageBottomStart == null) {
        break missingId;
      }

      id = R.id.result_page_top_start;
      ImageView resultPageTopStart = rootView.findViewById(R.id.result_page_top_start);
      if (resultPageTopStart == null) {
        break missingId;
      }

      return new ResultPageGuideBinding((FrameLayout) rootView, guideBodyContent, guideContentTx, guideDownArrow, guideGlass, guideHeadLayout, guideLayout, guideLeftFootFire, guideRightFootFire, guideRightHand, guideRootLayout, resultPageBottomStart, resultPageTopStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
