package app.booster.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.booster.R;

public class GuideDialogBuilder extends Dialog {

    private ImageView closeButton;
    private TextView cancelButton;
    private AppCompatTextView confirmButton;
    private OnGuideClickListener confirmListener;
    private OnGuideCancelListener cancelListener;
    private OnGuideCloseListener closeListener;

    public GuideDialogBuilder(@NonNull Context context) {
        super(context);
        setContentView(R.layout.layout_boost_center);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        params.height = ScreenUtils.getScreenHeight();
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(
                R.color.transparent)));
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    private void bindViews() {
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(v -> {
            onConfirmClicked(v);
        });
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(v -> {
            onCancelClicked(v);
        });
        closeButton = (ImageView) findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> {
            onCloseClicked(v);
        });
    }

    private void onConfirmClicked(View v) {
        if (confirmListener != null) {
            confirmListener.onClick();
        }
        dismiss();
    }

    private void onCancelClicked(View v) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        dismiss();
    }

    private void onCloseClicked(View v) {
        if (closeListener != null) {
            closeListener.onClose();
        }
        dismiss();
    }

    public interface OnGuideClickListener {
        void onClick();
    }

    public GuideDialogBuilder setConfirmListener(OnGuideClickListener callback) {
        this.confirmListener = callback;
        return this;
    }

    public interface OnGuideCancelListener {
        void onCancel();
    }

    public GuideDialogBuilder setCancelListener(OnGuideCancelListener callback) {
        this.cancelListener = callback;
        return this;
    }

    public interface OnGuideCloseListener {
        void onClose();
    }

    public GuideDialogBuilder setCloseListener(OnGuideCloseListener callback) {
        this.closeListener = callback;
        return this;
    }

    public static GuideDialogBuilder create(Context ctx) {
        return new GuideDialogBuilder(ctx);
    }

    @Override
    public void onBackPressed() {
        if (isShowing()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void show() {
        super.show();
        super.show();
        Analytics.reportUpdate(StringDecoder.decode(""));
    }
}
