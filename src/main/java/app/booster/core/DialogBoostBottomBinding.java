package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.cts.jiguangpower.jgsd.R;
import com.google.android.material.button.MaterialButton;

public final class DialogBoostBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ImageView iconPermissionStorage;

  @NonNull
  public final ImageView iconPermissionUsageStats;

  @NonNull
  public final ImageView iconSafe;

  @NonNull
  public final TextView permissionMessage;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleSafe;

  @NonNull
  public final TextView titleStorage;

  @NonNull
  public final TextView titleUsageStats;

  @NonNull
  public final TextView tvTips;

  private DialogBoostBottomBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull ImageView iconPermissionStorage,
      @NonNull ImageView iconPermissionUsageStats, @NonNull ImageView iconSafe,
      @NonNull TextView permissionMessage, @NonNull TextView permissionTitle,
      @NonNull FrameLayout container, @NonNull TextView titleSafe, @NonNull TextView titleStorage,
      @NonNull TextView titleUsageStats, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.iconPermissionStorage = iconPermissionStorage;
    this.iconPermissionUsageStats = iconPermissionUsageStats;
    this.iconSafe = iconSafe;
    this.permissionMessage = permissionMessage;
    this.permissionTitle = permissionTitle;
    this.container = container;
    this.titleSafe = titleSafe;
    this.titleStorage = titleStorage;
    this.titleUsageStats = titleUsageStats;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoostBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoostBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.app.booster.R.layout.dialog_boost_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoostBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.py;
      MaterialButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = com.app.booster.R.id.icon_permission_storage;
      ImageView iconPermissionStorage = rootView.findViewById(id);
      if (iconPermissionStorage == null) {
        break missingId;
      }

      id = com.app.booster.R.id.icon_permission_usagestats;
      ImageView iconPermissionUsageStats = rootView.findViewById(id);
      if (iconPermissionUsageStats == null) {
        break missingId;
      }

      id = com.app.booster.R.id.icon_safe;
      ImageView iconSafe = rootView.findViewById(id);
      if (iconSafe == null) {
        break missingId;
      }

      id = com.app.booster.R.id.permission_message;
      TextView permissionMessage = rootView.findViewById(id);
      if (permissionMessage == null) {
        break missingId;
      }

      id = com.app.booster.R.id.permission_title;
      TextView permissionTitle = rootView.findViewById(id);
      if (permissionTitle == null) {
        break missingId;
      }

      FrameLayout container = (FrameLayout) rootView;

      id = com.app.booster.R.id.title_safe;
      TextView titleSafe = rootView.findViewById(id);
      if (titleSafe == null) {
        break missingId;
      }

      id = com.app.booster.R.id.title_storage;
      TextView titleStorage = rootView.findViewById(id);
      if (titleStorage == null) {
        break missingId;
      }

      id = com.app.booster.R.id.title_usagestats;
      TextView titleUsageStats = rootView.findViewById(id);
      if (titleUsageStats == null) {
        break missingId;
      }

      id = com.app.booster.R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogBoostBottomBinding((FrameLayout) rootView, confirmButton,
          iconPermissionStorage, iconPermissionUsageStats, iconSafe, permissionMessage,
          permissionTitle, container, titleSafe, titleStorage, titleUsageStats, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
