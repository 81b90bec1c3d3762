package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;
import com.app.booster.module.locker.view.NumberInputView;
import com.google.android.material.button.MaterialButton;

public final class LockNumberBinding implements ViewBinding {
  @NonNull
  private final NumberInputView rootView;

  @NonNull
  public final MaterialButton digit0Button;

  @NonNull
  public final MaterialButton digit1Button;

  @NonNull
  public final MaterialButton digit2Button;

  @NonNull
  public final MaterialButton digit3Button;

  @NonNull
  public final MaterialButton digit4Button;

  @NonNull
  public final MaterialButton digit5Button;

  @NonNull
  public final MaterialButton digit6Button;

  @NonNull
  public final MaterialButton digit7Button;

  @NonNull
  public final MaterialButton digit8Button;

  @NonNull
  public final MaterialButton digit9Button;

  @NonNull
  public final ImageButton leftArrowButton;

  @NonNull
  public final ImageButton rightArrowButton;

  @NonNull
  public final NumberInputView inputView;

  private LockNumberBinding(@NonNull NumberInputView rootView,
      @NonNull MaterialButton digit0Button, @NonNull MaterialButton digit1Button,
      @NonNull MaterialButton digit2Button, @NonNull MaterialButton digit3Button,
      @NonNull MaterialButton digit4Button, @NonNull MaterialButton digit5Button,
      @NonNull MaterialButton digit6Button, @NonNull MaterialButton digit7Button,
      @NonNull MaterialButton digit8Button, @NonNull MaterialButton digit9Button,
      @NonNull ImageButton leftArrowButton, @NonNull ImageButton rightArrowButton,
      @NonNull NumberInputView inputView) {
    this.rootView = rootView;
    this.digit0Button = digit0Button;
    this.digit1Button = digit1Button;
    this.digit2Button = digit2Button;
    this.digit3Button = digit3Button;
    this.digit4Button = digit4Button;
    this.digit5Button = digit5Button;
    this.digit6Button = digit6Button;
    this.digit7Button = digit7Button;
    this.digit8Button = digit8Button;
    this.digit9Button = digit9Button;
    this.leftArrowButton = leftArrowButton;
    this.rightArrowButton = rightArrowButton;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public NumberInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static LockNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lock_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockNumberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is not found, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.numlock_b0;
      MaterialButton digit0Button = (MaterialButton) rootView.findViewById(id);
      if (digit0Button == null) {
        break missingId;
      }

      id = R.id.numlock_b1;
      MaterialButton digit1Button = (MaterialButton) rootView.findViewById(id);
      if (digit1Button == null) {
        break missingId;
      }

      id = R.id.numlock_b2;
      MaterialButton digit2Button = (MaterialButton) rootView.findViewById(id);
      if (digit2Button == null) {
        break missingId;
      }

      id = R.id.numlock_b3;
      MaterialButton digit3Button = (MaterialButton) rootView.findViewById(id);
      if (digit3Button == null) {
        break missingId;
      }

      id = R.id.numlock_b4;
      MaterialButton digit4Button = (MaterialButton) rootView.findViewById(id);
      if (digit4Button == null) {
        break missingId;
      }

      id = R.id.numlock_b5;
      MaterialButton digit5Button = (MaterialButton) rootView.findViewById(id);
      if (digit5Button == null) {
        break missingId;
      }

      id = R.id.numlock_b6;
      MaterialButton digit6Button = (MaterialButton) rootView.findViewById(id);
      if (digit6Button == null) {
        break missingId;
      }

      id = R.id.numlock_b7;
      MaterialButton digit7Button = (MaterialButton) rootView.findViewById(id);
      if (digit7Button == null) {
        break missingId;
      }

      id = R.id.numlock_b8;
      MaterialButton digit8Button = (MaterialButton) rootView.findViewById(id);
      if (digit8Button == null) {
        break missingId;
      }

      id = R.id.numlock_b9;
      MaterialButton digit9Button = (MaterialButton) rootView.findViewById(id);
      if (digit9Button == null) {
        break missingId;
      }

      id = R.id.numlock_bLeft;
      ImageButton leftArrowButton = (ImageButton) rootView.findViewById(id);
      if (leftArrowButton == null) {
        break missingId;
      }

      id = R.id.numlock_bRight;
      ImageButton rightArrowButton = (ImageButton) rootView.findViewById(id);
      if (rightArrowButton == null) {
        break missingId;
      }

      NumberInputView inputView = (NumberInputView) rootView;

      return new LockNumberBinding((NumberInputView) rootView, digit0Button, digit1Button,
          digit2Button, digit3Button, digit4Button, digit5Button, digit6Button, digit7Button,
          digit8Button, digit9Button, leftArrowButton, rightArrowButton, inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
