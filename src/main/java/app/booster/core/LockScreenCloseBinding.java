package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;

/**
 * ViewBinding for com.app.booster.R.layout.dialog_close_lock_screen
 */
public final class LockScreenCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvThinkAgain;

  private LockScreenCloseBinding(@NonNull LinearLayout root, @NonNull TextView tvClose,
      @NonNull TextView tvThinkAgain) {
    this.root = root;
    this.tvClose = tvClose;
    this.tvThinkAgain = tvThinkAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LockScreenCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockScreenCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_close_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockScreenCloseBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tx_close;
      TextView tvClose = rootView.findViewById(R.id.tx_close);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tx_think_again;
      TextView tvThinkAgain = rootView.findViewById(R.id.tx_think_again);
      if (tvThinkAgain == null) {
        break missingId;
      }

      return new LockScreenCloseBinding((LinearLayout) rootView, tvClose, tvThinkAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
