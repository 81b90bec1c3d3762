package app.booster.core;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The permission screen that the home tab's tip opens: storage and usage access, each row showing whether
 * it is granted; the button asks for what is missing, and the screen closes once both are granted.
 */
public class PermissionActivity extends AppCompatActivity {
    private static final int REQUEST_STORAGE = 301;

    private DialogBoostBottomBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogBoostBottomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.confirmButton.setOnClickListener(this::onConfirm);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean storage = PermissionUtils.hasPermissions(this, PermissionUtils.REQUIRED_PERMISSIONS);
        boolean usage = MemoryBoostActivity.hasUsageAccess(this);
        binding.iconPermissionStorage.setAlpha(storage ? 1f : 0.4f);
        binding.iconPermissionUsageStats.setAlpha(usage ? 1f : 0.4f);
        if (storage && usage) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void onConfirm(View view) {
        if (!PermissionUtils.hasPermissions(this, PermissionUtils.REQUIRED_PERMISSIONS)) {
            PermissionUtils.requestPermissions(this, REQUEST_STORAGE, PermissionUtils.REQUIRED_PERMISSIONS);
        } else if (!MemoryBoostActivity.hasUsageAccess(this)) {
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }
    }
}
