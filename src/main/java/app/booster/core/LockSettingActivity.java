/*
 * Binds three controls to AppPreferences: the switch writes the lock-enabled flag, the radio group
 * writes the relock rule through the marker value, and the change-PIN row opens the PIN setup
 * screen. Each change is saved the moment it happens, with no separate save step. buttonOf and
 * ruleOf translate between stored rule numbers and radio button ids and must stay inverse to each
 * other.
 */
package app.booster.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSLockSetActivity;

/**
 * App lock settings: the lock on or off, when an unlocked app is locked again (the relock rule that LockSession applies),
 * and changing the PIN.
 */
public class LockSettingActivity extends AppCompatActivity {
    /** Preference key of whether the app lock is on (LockerService shows no PIN screen while it is off). */
    public static final String KEY_LOCK_ENABLED = "app_lock_enabled";
    /** Relock rules, as LockSession reads them. */
    private static final int RELOCK_SCREEN_OFF = 0;
    /**
     * These numbers are what gets stored, so renumbering them changes how rules already saved are
     * read back.
     */
    private static final int RELOCK_APP_EXIT = 1;
    private static final int RELOCK_AFTER_5_MINUTES = 2;
    private static final int RELOCK_AFTER_30_MINUTES = 3;
    private static final int RELOCK_AFTER_60_MINUTES = 4;

    private LockSettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LockSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // the app lock's on/off switch
        binding.lockLine.setChecked(AppPreferences.getInstance().getBooleanValue(KEY_LOCK_ENABLED, true));
        // The listener is attached after the initial setChecked, so showing the saved state writes
        // nothing back. A key never written reads as on.
        binding.lockLine.setOnCheckedChangeListener((button, checked) ->
                AppPreferences.getInstance().setBooleanValue(KEY_LOCK_ENABLED, checked));
        // The saved rule is checked before the listener is attached, so restoring it does not
        // trigger a write.
        binding.lockStrategyRg.check(buttonOf(AppPreferences.getInstance().getMarkerValue()));
        binding.lockStrategyRg.setOnCheckedChangeListener((group, checkedId) ->
                AppPreferences.getInstance().setMarkerValue(ruleOf(checkedId)));
        binding.modifyPwd.setOnClickListener(v -> startActivity(new Intent(this, JGSLockSetActivity.class)));
    }

    /**
     * Maps a stored rule to its radio button. Rule 1, and any number outside 0 to 4, select the
     * app-exit button; for example, a stored 7 shows app-exit checked.
     */
    private int buttonOf(int rule) {
        switch (rule) {
            case RELOCK_SCREEN_OFF:
                return R.id.lock_strategy_screen_off;
            case RELOCK_AFTER_5_MINUTES:
                return R.id.lock_strategy_screen_off_delay_5;
            case RELOCK_AFTER_30_MINUTES:
                return R.id.lock_strategy_screen_off_delay_30;
            case RELOCK_AFTER_60_MINUTES:
                return R.id.lock_strategy_screen_off_delay_60;
            default:
                return R.id.lock_strategy_app_exit;
        }
    }

    /**
     * The inverse of buttonOf: any id not matched below, including the app-exit button's, is
     * stored as RELOCK_APP_EXIT.
     */
    private int ruleOf(int buttonId) {
        if (buttonId == R.id.lock_strategy_screen_off) {
            return RELOCK_SCREEN_OFF;
        } else if (buttonId == R.id.lock_strategy_screen_off_delay_5) {
            return RELOCK_AFTER_5_MINUTES;
        } else if (buttonId == R.id.lock_strategy_screen_off_delay_30) {
            return RELOCK_AFTER_30_MINUTES;
        } else if (buttonId == R.id.lock_strategy_screen_off_delay_60) {
            return RELOCK_AFTER_60_MINUTES;
        }
        return RELOCK_APP_EXIT;
    }
}
