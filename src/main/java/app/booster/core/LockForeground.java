package app.booster.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.booster.R;
import com.app.booster.module.locker.pinview.PinLockView;
import com.app.booster.ui.activity.JGSLockAppListActivity;

/**
 * App lock PIN setup: the PIN is typed twice (the tip shows for the second time); a match saves it, locks the apps
 * picked before (extra) and, on first setup, opens the app lock list.
 */
public class LockForeground extends AppCompatActivity implements PinLockView.PinLockListener {
    /** Packages to lock once the PIN is set. */
    public static final String EXTRA_PACKAGES = "packages_to_lock";
    private static final int PIN_LENGTH = 4;

    private PinSetBinding binding;
    private String firstPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PinSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.pinLockView.attachIndicatorDots(binding.indicatorDots);
        binding.pinLockView.setPinLength(PIN_LENGTH);
        binding.pinLockView.setPinLockListener(this);
        binding.pinTip.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onComplete(String pin) {
        binding.pinLockView.resetPinLockView();
        if (firstPin == null) {
            firstPin = pin;
            binding.pinTip.setVisibility(View.VISIBLE);
            return;
        }
        if (!firstPin.equals(pin)) {
            firstPin = null;
            binding.pinTip.setVisibility(View.INVISIBLE);
            Toast.makeText(this, R.string.lock_pin_mismatch, Toast.LENGTH_SHORT).show();
            return;
        }
        boolean firstSetup = AppPreferences.getInstance().getNameValue().isEmpty();
        AppPreferences.getInstance().setNameValue(pin);
        String[] packages = getIntent().getStringArrayExtra(EXTRA_PACKAGES);
        if (packages != null) {
            for (String packageName : packages) {
                AppPreferences.resetTimestamp(this, packageName);
            }
            ForegroundMonitor.bindLocker();
        }
        LockSession.init(getApplication());
        if (firstSetup) {
            startActivity(new Intent(this, JGSLockAppListActivity.class));
        }
        finish();
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
    }
}
