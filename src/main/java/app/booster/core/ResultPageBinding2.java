package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.app.booster.R;

/** View binding for the feature result page (fragment_result): icon, texts and title bar. */
public final class ResultPageBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bodyContainer;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final LinearLayout slideContainer;

  @NonNull
  public final View statusBar;

  @NonNull
  public final HeaderBarBinding titleBar;

  private ResultPageBinding2(@NonNull FrameLayout rootView, @NonNull LinearLayout bodyContainer, @NonNull TextView contentText, @NonNull TextView descriptionText, @NonNull ImageView resultIcon, @NonNull LinearLayout slideContainer, @NonNull View statusBar, @NonNull HeaderBarBinding titleBar) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.contentText = contentText;
    this.descriptionText = descriptionText;
    this.resultIcon = resultIcon;
    this.slideContainer = slideContainer;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultPageBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body_container;
      LinearLayout bodyContainer = (LinearLayout) rootView.findViewById(id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = (TextView) rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.result_icon;
      ImageView resultIcon = (ImageView) rootView.findViewById(id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.slide_container;
      LinearLayout slideContainer = (LinearLayout) rootView.findViewById(id);
      if (slideContainer == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = (View) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }
      HeaderBarBinding titleBar = HeaderBarBinding.bind(titleBarView);

      return new ResultPageBinding2((FrameLayout) rootView, bodyContainer, contentText, descriptionText, resultIcon, slideContainer, statusBar, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
