package app.booster.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.booster.R;
import com.app.booster.module.locker.pinview.PinLockView;
import com.app.booster.ui.activity.JGSLockAppListActivity;
import com.app.booster.ui.activity.JGSLockerAnswerSetActivity;

/**
 * Asks for the app lock PIN before the app lock list is opened from the home screen.
 */
public class LockVerifyActivity extends AppCompatActivity implements PinLockView.PinLockListener {

    private PasswordAssistBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PasswordAssistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.pinLockView.attachIndicatorDots(binding.indicatorDots);
        binding.pinLockView.setPinLength(AppPreferences.getInstance().getNameValue().length());
        binding.pinLockView.setPinLockListener(this);
        findViewById(R.id.iv_more).setOnClickListener(v -> showMenu(this, v));
    }

    /** The PIN screens' menu: a forgotten PIN is set again once the security question is answered. */
    static void showMenu(Activity activity, View anchor) {
        LockAppPopupBinding menu = LockAppPopupBinding.inflate(activity.getLayoutInflater());
        PopupWindow popup = new PopupWindow(menu.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menu.tvForgetPassword.setOnClickListener(v -> {
            popup.dismiss();
            activity.startActivity(new Intent(activity, JGSLockerAnswerSetActivity.class)
                    .putExtra(LockerAnswerSetActivity.EXTRA_RESET_PIN, true));
        });
        popup.showAsDropDown(anchor);
    }

    @Override
    public void onComplete(String pin) {
        if (!pin.equals(AppPreferences.getInstance().getNameValue())) {
            binding.pinLockView.resetPinLockView();
            Toast.makeText(this, R.string.lock_pin_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, JGSLockAppListActivity.class));
        finish();
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
    }
}
