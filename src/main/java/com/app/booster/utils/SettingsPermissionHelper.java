package com.app.booster.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.app.booster.ui.activity.JGSRelayActivity;

/**
 * Opens a system settings page for a permission through a transparent relay screen, which returns to the
 * caller's onActivityResult once the user comes back from the settings.
 */
public final class SettingsPermissionHelper {
    /** The app's own details page, where its permissions are granted. */
    public static final int TYPE_APP_DETAILS = 102;

    private static final String EXTRA_TYPE = "permission_type";
    private static final String EXTRA_TAG = "permission_tag";
    private static final int REQUEST_SETTINGS = 1;

    private SettingsPermissionHelper() {
    }

    public static void requestPermission(Fragment fragment, int type, int requestCode, String tag) {
        Intent intent = new Intent(fragment.requireContext(), JGSRelayActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TAG, tag);
        fragment.startActivityForResult(intent, requestCode);
    }

    static Intent settingsIntent(Activity activity, int type) {
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
    }

    /** The relay: opens the settings page on start and hands the return back to its caller. */
    public static class PermissionProxyActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                int type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_APP_DETAILS);
                startActivityForResult(settingsIntent(this, type), REQUEST_SETTINGS);
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }
}
