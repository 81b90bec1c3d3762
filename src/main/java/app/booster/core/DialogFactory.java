package app.booster.core;

import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the app's confirmation dialogs from a DialogConfig: title, message, and two buttons that run
 * the config's actions.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static AlertDialog create(DialogConfig config) {
        return new AlertDialog.Builder(config.getContext())
                .setTitle(config.getTitle())
                .setMessage(config.getMessage())
                .setPositiveButton(config.getPositiveText(), (dialog, which) -> config.runPositiveAction())
                .setNegativeButton(config.getNegativeText(), (dialog, which) -> config.runNegativeAction())
                .create();
    }

    /** The "stop now?" dialog of the scans: the message in the app's cancel layout, not dismissed by outside taps. */
    public static AlertDialog showCancelDialog(DialogConfig config) {
        CancelDialogBinding binding = CancelDialogBinding.inflate(LayoutInflater.from(config.getContext()));
        binding.messageView.setText(config.getMessage());
        AlertDialog dialog = new AlertDialog.Builder(config.getContext())
                .setTitle(config.getTitle())
                .setView(binding.getRoot())
                .setPositiveButton(config.getPositiveText(), (d, which) -> config.runPositiveAction())
                .setNegativeButton(config.getNegativeText(), (d, which) -> config.runNegativeAction())
                .create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
