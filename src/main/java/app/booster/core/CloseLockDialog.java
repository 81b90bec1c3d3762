/*
 * Shows a two-button alert on the given activity and forwards the user's pick to one optional
 * listener: the positive button calls close(), the negative button calls onThinkAgain().
 */
package app.booster.core;

import android.app.Activity;
import android.app.AlertDialog;

import com.app.booster.R;

/** Asks whether to leave the lock-screen result page: close it, or think again and stay. */
public class CloseLockDialog {
    private final Activity activity;
    /**
     * May stay null; the buttons then only dismiss the dialog.
     */
    private CloseListener listener;

    /** The user's choice. */
    public interface CloseListener {
        void close();

        void onThinkAgain();
    }

    public CloseLockDialog(Activity activity) {
        this.activity = activity;
    }

    public void setListener(CloseListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Builds a fresh dialog on each call, so two calls stack two dialogs; the listener is read
        // when a button is pressed, so setting it after show() still takes effect.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.close_lock_dialog_message)
                .setPositiveButton(R.string.close_lock_dialog_close, (dialog, which) -> {
                    if (listener != null) {
                        listener.close();
                    }
                })
                .setNegativeButton(R.string.close_lock_dialog_think_again, (dialog, which) -> {
                    if (listener != null) {
                        listener.onThinkAgain();
                    }
                })
                .show();
    }
}
