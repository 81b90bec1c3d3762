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

import com.android.cts.jiguangpower.jgsd.R;
import com.google.android.material.button.MaterialButton;

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOpenSettings;

  @NonNull
  public final ImageView iconStorage;

  @NonNull
  public final ImageView iconUsageStats;

  @NonNull
  public final TextView messageStorage;

  @NonNull
  public final TextView messageUsagestats;

  @NonNull
  public final TextView permissionMessage;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final ConstraintLayout permissionToolbar;

  @NonNull
  public final ImageView permissionToolbarIcon;

  @NonNull
  public final TextView titleStorage;

  @NonNull
  public final TextView titleUsagestats;

  @NonNull
  public final ImageView minimizeIcon;

  private PermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOpenSettings, @NonNull ImageView iconStorage,
      @NonNull ImageView iconUsageStats, @NonNull TextView messageStorage,
      @NonNull TextView messageUsagestats, @NonNull TextView permissionMessage,
      @NonNull TextView permissionTitle, @NonNull ConstraintLayout permissionToolbar,
      @NonNull ImageView permissionToolbarIcon, @NonNull TextView titleStorage,
      @NonNull TextView titleUsagestats, @NonNull ImageView minimizeIcon) {
    this.rootView = rootView;
    this.btnOpenSettings = btnOpenSettings;
    this.iconStorage = iconStorage;
    this.iconUsageStats = iconUsageStats;
    this.messageStorage = messageStorage;
    this.messageUsagestats = messageUsagestats;
    this.permissionMessage = permissionMessage;
    this.permissionTitle = permissionTitle;
    this.permissionToolbar = permissionToolbar;
    this.permissionToolbarIcon = permissionToolbarIcon;
    this.titleStorage = titleStorage;
    this.titleUsagestats = titleUsagestats;
    this.minimizeIcon = minimizeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.app.booster.R.layout.dialog_lock_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.py;
      MaterialButton btnOpenSettings = (MaterialButton) rootView.findViewById(id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      id = com.app.booster.R.id.icon_permission_storage;
      ImageView iconStorage = (ImageView) rootView.findViewById(id);
      if (iconStorage == null) {
        break missingId;
      }

      id = com.app.booster.R.id.icon_permission_usagestats;
      ImageView iconUsageStats = (ImageView) rootView.findViewById(id);
      if (iconUsageStats == null) {
        break missingId;
      }

      id = com.app.booster.R.id.message_storage;
      TextView messageStorage = (TextView) rootView.findViewById(id);
      if (messageStorage == null) {
        break missingId;
      }

      id = com.app.booster.R.id.message_usagestats;
      TextView messageUsagestats = (TextView) rootView.findViewById(id);
      if (messageUsagestats == null) {
        break missingId;
      }

      id = com.app.booster.R.id.permission_message;
      TextView permissionMessage = (TextView) rootView.findViewById(id);
      if (permissionMessage == null) {
        break missingId;
      }

      id = com.app.booster.R.id.permission_title;
      TextView permissionTitle = (TextView) rootView.findViewById(id);
      if (permissionTitle == null) {
        break missingId;
      }

      ConstraintLayout permissionToolbar = (ConstraintLayout) rootView;

      id = R.id.ahp;
      ImageView permissionToolbarIcon = (ImageView) rootView.findViewById(id);
      if (permissionToolbarIcon == null) {
        break missingId;
      }

      id = com.app.booster.R.id.title_storage;
      TextView titleStorage = (TextView) rootView.findViewById(id);
      if (titleStorage == null) {
        break missingId;
      }

      id = com.app.booster.R.id.title_usagestats;
      TextView titleUsagestats = (TextView) rootView.findViewById(id);
      if (titleUsagestats == null) {
        break missingId;
      }

      id = R.id.aq4;
      ImageView minimizeIcon = (ImageView) rootView.findViewById(id);
      if (minimizeIcon == null) {
        break missingId;
      }

      return new PermissionDialogBinding(permissionToolbar, btnOpenSettings, iconStorage,
          iconUsageStats, messageStorage, messageUsagestats, permissionMessage, permissionTitle,
          permissionToolbar, permissionToolbarIcon, titleStorage, titleUsagestats, minimizeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
