package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;

public final class ItemLockAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIconView;

  @NonNull
  public final ImageView lockIconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView systemAppText;

  @NonNull
  public final TextView suggestionText;

  private ItemLockAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIconView,
      @NonNull ImageView lockIconView, @NonNull View dividerView,
      @NonNull TextView appNameText, @NonNull TextView systemAppText,
      @NonNull TextView suggestionText) {
    this.rootView = rootView;
    this.appIconView = appIconView;
    this.lockIconView = lockIconView;
    this.dividerView = dividerView;
    this.appNameText = appNameText;
    this.systemAppText = systemAppText;
    this.suggestionText = suggestionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lock_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_app_icon;
      ImageView appIconView = rootView.findViewById(id);
      if (appIconView == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView lockIconView = rootView.findViewById(id);
      if (lockIconView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView appNameText = rootView.findViewById(id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.tv_is_system_app;
      TextView systemAppText = rootView.findViewById(id);
      if (systemAppText == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView suggestionText = rootView.findViewById(id);
      if (suggestionText == null) {
        break missingId;
      }

      return new ItemLockAppBinding((ConstraintLayout) rootView, appIconView, lockIconView,
          dividerView, appNameText, systemAppText, suggestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
