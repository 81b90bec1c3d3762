package app.booster.core;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.booster.R;
import com.app.booster.module.locker.pinview.PinLockView;

/**
 * PIN screen put over a locked app: the right PIN unlocks the app (recording when, for the relock rule); leaving the
 * screen any other way goes to the home screen.
 */
public class LockActivity extends AppCompatActivity implements PinLockView.PinLockListener {
    /** The locked app's package. */
    public static final String EXTRA_PACKAGE = "locked_package";
    /** Preference key of the app unlocked last. */
    public static final String KEY_LAST_UNLOCKED = StringDecoder.decode(""); // read by LockSession.onForeground, cleared by its screen-off receiver

    private PasswordAssistBinding binding;
    private String lockedPackage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PasswordAssistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.pinLockView.attachIndicatorDots(binding.indicatorDots);
        binding.pinLockView.setPinLength(AppPreferences.getInstance().getNameValue().length());
        binding.pinLockView.setPinLockListener(this);
        lockedPackage = getIntent().getStringExtra(EXTRA_PACKAGE);
        findViewById(R.id.iv_more).setOnClickListener(v -> LockVerifyActivity.showMenu(this, v));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        lockedPackage = intent.getStringExtra(EXTRA_PACKAGE);
        binding.pinLockView.resetPinLockView();
    }

    @Override
    public void onComplete(String pin) {
        if (!pin.equals(AppPreferences.getInstance().getNameValue())) {
            binding.pinLockView.resetPinLockView();
            Toast.makeText(this, R.string.lock_pin_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        if (lockedPackage != null) {
            AppPreferences.saveTimestamp(this, lockedPackage);
            AppPreferences.getInstance().setString(KEY_LAST_UNLOCKED, lockedPackage);
        }
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
    }

    @Override
    public void onBackPressed() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        finish();
    }
}
