package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xyz.dom.R;

public final class SecurityCheckCheckableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar pbar;

  private SecurityCheckCheckableBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull ProgressBar pbar) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.pbar = pbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityCheckCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityCheckCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.app.booster.R.layout.security_check_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityCheckCheckableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view missing from the layout.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = com.app.booster.R.id.name;
      TextView name = rootView.findViewById(com.app.booster.R.id.name);
      if (name == null) {
        break missingId;
      }

      id = com.app.booster.R.id.pbar;
      ProgressBar pbar = rootView.findViewById(com.app.booster.R.id.pbar);
      if (pbar == null) {
        break missingId;
      }

      return new SecurityCheckCheckableBinding((FrameLayout) rootView, icon, name, pbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
