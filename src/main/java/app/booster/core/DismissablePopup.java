package app.booster.core;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class DismissablePopup extends PopupWindow {
  private DismissListener dismissListener;

  public DismissablePopup(int width, int height) {
    super(width, height);
  }

  public DismissablePopup(Context context) {
    super(context);
  }

  public DismissablePopup(View contentView) {
    super(contentView);
  }

  public DismissablePopup(View contentView, int width, int height) {
    super(contentView, width, height);
  }

  public DismissablePopup(View contentView, int width, int height, boolean focusable) {
    super(contentView, width, height, focusable);
  }

  private void dismissDirect() {
    super.dismiss();
  }

  public DismissListener getDismissListener() {
    return dismissListener;
  }

  public void setDismissListener(DismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  @Override
  public void dismiss() {
    // Use stack trace to check if called from dispatchKeyEvent (a key press)
    StackTraceElement[] stackTrace = new Exception().getStackTrace();
    if (stackTrace.length >= 2
        && "dispatchKeyEvent".equals(stackTrace[1].getMethodName())
        && dismissListener != null) {
      dismissListener.onDismissed();
    } else {
      dismissDirect();
    }
  }

  public interface DismissListener {
    void onDismissed();
  }
}
