package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;
import com.app.booster.view.ThermometerView;

public final class ResultCardTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView achieveContent;

  @NonNull
  public final TextView achieveNoTitleContent;

  @NonNull
  public final RelativeLayout achieveRl;

  @NonNull
  public final RelativeLayout achieveTitleContent;

  @NonNull
  public final TextView achieveTitleNum;

  @NonNull
  public final TextView achieveTitleUnit;

  @NonNull
  public final ThermometerView thermometerView;

  @NonNull
  public final LinearLayout rootLayout;

  private ResultCardTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView achieveContent,
      @NonNull TextView achieveNoTitleContent, @NonNull RelativeLayout achieveRl,
      @NonNull RelativeLayout achieveTitleContent, @NonNull TextView achieveTitleNum,
      @NonNull TextView achieveTitleUnit, @NonNull ThermometerView thermometerView,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.achieveContent = achieveContent;
    this.achieveNoTitleContent = achieveNoTitleContent;
    this.achieveRl = achieveRl;
    this.achieveTitleContent = achieveTitleContent;
    this.achieveTitleNum = achieveTitleNum;
    this.achieveTitleUnit = achieveTitleUnit;
    this.thermometerView = thermometerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_card_layout_title_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.achieve_content;
      TextView achieveContent = (TextView) rootView.findViewById(id);
      if (achieveContent == null) {
        break missingId;
      }

      id = R.id.achieve_no_title_content;
      TextView achieveNoTitleContent = (TextView) rootView.findViewById(id);
      if (achieveNoTitleContent == null) {
        break missingId;
      }

      id = R.id.achieve_rl;
      RelativeLayout achieveRl = (RelativeLayout) rootView.findViewById(id);
      if (achieveRl == null) {
        break missingId;
      }

      id = R.id.achieve_title_content;
      RelativeLayout achieveTitleContent = (RelativeLayout) rootView.findViewById(id);
      if (achieveTitleContent == null) {
        break missingId;
      }

      id = R.id.achieve_title_num;
      TextView achieveTitleNum = (TextView) rootView.findViewById(id);
      if (achieveTitleNum == null) {
        break missingId;
      }

      id = R.id.achieve_title_unit;
      TextView achieveTitleUnit = (TextView) rootView.findViewById(id);
      if (achieveTitleUnit == null) {
        break missingId;
      }

      id = R.id.thermometer_view;
      ThermometerView thermometerView = (ThermometerView) rootView.findViewById(id);
      if (thermometerView == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ResultCardTitleBinding((LinearLayout) rootView, achieveContent,
          achieveNoTitleContent, achieveRl, achieveTitleContent, achieveTitleNum, achieveTitleUnit,
          thermometerView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.a("").concat(missingId));
  }
}
