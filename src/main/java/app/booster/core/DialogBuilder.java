/*
 * A fluent builder that collects the message, button text, cancelability and confirm listener,
 * then applies them to an inflated permission-dialog binding in show. Values left unset keep the
 * layout's defaults. When the activity is finishing, show builds the dialog but does not display
 * it.
 */
package app.booster.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.app.booster.R;

/**
 * A small prompt in the app's permission-dialog layout: a message, a confirm button and a cancel button.
 */
public class DialogBuilder {
    public interface OnConfirmListener {
        void onConfirm();
    }

    private final Activity activity;
    /**
     * Also decides whether the cancel button appears.
     */
    private boolean cancelable = true;
    /**
     * 0 keeps the layout's own button label.
     */
    private int buttonTextId;
    private String message;
    private OnConfirmListener confirmListener;

    private DialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static DialogBuilder create(Activity activity) {
        return new DialogBuilder(activity);
    }

    /**
     * Same result as create.
     */
    public static DialogBuilder with(Activity activity) {
        return new DialogBuilder(activity);
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setButtonText(int textId) {
        this.buttonTextId = textId;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder onConfirm(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public Dialog show() {
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        PermissionDialogBinding3 binding = PermissionDialogBinding3.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(cancelable);
        if (message != null) {
            binding.contentText.setText(message);
        }
        if (buttonTextId != 0) {
            binding.saveButton.setText(buttonTextId);
        }
        // A non-cancelable dialog hides its cancel button, so confirm is the only way out.
        binding.cancelButton.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        binding.cancelButton.setOnClickListener(v -> dialog.dismiss());
        binding.saveButton.setOnClickListener(v -> {
            // The dialog is closed before the listener runs, so the listener never sees it open.
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        // A finishing activity cannot host a new window; the unshown dialog is still returned.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
