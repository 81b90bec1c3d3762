package app.booster.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSLockSetActivity;

/**
 * Sets the app lock security question and its answer, kept for recovering a forgotten PIN: opened from a PIN screen's
 * "forget password" ({@link #EXTRA_RESET_PIN}), the right answer leads to setting a new PIN.
 */
public class LockerAnswerSetActivity extends AppCompatActivity {
    /** Preference keys of the question and the answer. */
    public static final String KEY_QUESTION = "security_question";
    public static final String KEY_ANSWER = "security_answer";
    /** Whether the screen checks the answer to reset a forgotten PIN. */
    public static final String EXTRA_RESET_PIN = "reset_pin";

    private LockerAnswerSetBinding binding;
    private boolean resetPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LockerAnswerSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppPreferences prefs = AppPreferences.getInstance();
        binding.filledDropdown.setText(prefs.getStringWithDefault(KEY_QUESTION, ""));
        binding.backButton.setOnClickListener(v -> finish());
        binding.bottomButton.setOnClickListener(v -> save());
        resetPin = getIntent().getBooleanExtra(EXTRA_RESET_PIN, false);
        if (resetPin) {
            binding.topTip.setText(R.string.lock_answer_to_reset);
        }
    }

    private void save() {
        String question = binding.filledDropdown.getText().toString().trim();
        String answer = binding.answerEditText.getText() == null ? "" : binding.answerEditText.getText().toString().trim();
        if (TextUtils.isEmpty(question) || TextUtils.isEmpty(answer)) {
            return;
        }
        AppPreferences prefs = AppPreferences.getInstance();
        if (resetPin) {
            if (!answer.equals(prefs.getStringWithDefault(KEY_ANSWER, ""))) {
                Toast.makeText(this, R.string.lock_answer_wrong, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(this, JGSLockSetActivity.class));
            finish();
            return;
        }
        prefs.setString(KEY_QUESTION, question);
        prefs.setString(KEY_ANSWER, answer);
        finish();
    }
}
