/*
 * Shows the saved security question and, when the bottom button is pressed, stores the question
 * and the typed answer in AppPreferences under KEY_QUESTION and KEY_ANSWER, then closes. Nothing
 * is written unless both fields hold text.
 */
package app.booster.core;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the app lock security question and its answer, kept for recovering a forgotten PIN.
 */
public class LockerAnswerSetActivity extends AppCompatActivity {
    /** Preference keys of the question and the answer. */
    public static final String KEY_QUESTION = StringDecoder.decode("");
    public static final String KEY_ANSWER = StringDecoder.decode("");

    private LockerAnswerSetBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LockerAnswerSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppPreferences prefs = AppPreferences.getInstance();
        // Prefills the saved question, or empty text if none was saved yet.
        binding.filledDropdown.setText(prefs.getStringWithDefault(KEY_QUESTION, ""));
        binding.backButton.setOnClickListener(v -> finish());
        binding.bottomButton.setOnClickListener(v -> save());
    }

    private void save() {
        String question = binding.filledDropdown.getText().toString().trim();
        // getText may be null for this field, so null and all-space input both end up as "".
        String answer = binding.answerEditText.getText() == null ? "" : binding.answerEditText.getText().toString().trim();
        // Both values must be non-blank after trimming. Otherwise nothing is saved and the screen
        // stays open, with no message shown.
        if (TextUtils.isEmpty(question) || TextUtils.isEmpty(answer)) {
            return;
        }
        AppPreferences prefs = AppPreferences.getInstance();
        // The question and answer are written one after the other, so each save replaces them as a
        // pair.
        prefs.setString(KEY_QUESTION, question);
        prefs.setString(KEY_ANSWER, answer);
        finish();
    }
}
