/*
 * Checks a typed PIN against the one stored in AppPreferences. On a match, it opens the app lock
 * list and closes itself. A wrong PIN just clears the entry for another try, and no count of
 * attempts is kept.
 */
package app.booster.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.booster.module.locker.pinview.PinLockView;
import com.app.booster.ui.activity.JGSLockAppListActivity;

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
        // The view expects as many digits as the stored PIN has, e.g. 4 for a PIN from
        // LockForeground's four-digit setup.
        binding.pinLockView.setPinLength(AppPreferences.getInstance().getNameValue().length());
        binding.pinLockView.setPinLockListener(this);
    }

    @Override
    public void onComplete(String pin) {
        if (!pin.equals(AppPreferences.getInstance().getNameValue())) {
            binding.pinLockView.resetPinLockView();
            return;
        }
        // Finishing after the start means going back from the list does not return to this PIN
        // screen.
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
