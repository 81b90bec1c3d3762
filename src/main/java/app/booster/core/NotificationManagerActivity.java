package app.booster.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSNotificationCleanActivity;
import com.app.booster.ui.activity.JGSNotificationPermissionActivity;

/**
 * Entry of the notification cleaner: with notification access granted it turns cleaning on and opens the list of
 * hidden notifications; without it, it explains the feature and sends the user to the access settings.
 */
public class NotificationManagerActivity extends BaseActivity2 {

    public static boolean hasListenerAccess(android.content.Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPrefs3.setLastNotificationManagerTime(System.currentTimeMillis());
        if (hasListenerAccess(this)) {
            openCleaner();
            return;
        }
        setContentView(buildGuide());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFinishing() && hasListenerAccess(this)) {
            openCleaner();
        }
    }

    private void openCleaner() {
        AppPrefs3.setNotificationCleanEnabled(true);
        startActivity(new Intent(this, JGSNotificationCleanActivity.class));
        finish();
    }

    private void requestAccess() {
        try {
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
            startActivity(new Intent(this, JGSNotificationPermissionActivity.class));
        } catch (ActivityNotFoundException e) {
            CrashReporter2.getInstance().report(e);
        }
    }

    private LinearLayout buildGuide() {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(this);
        icon.setImageResource(R.drawable.ic_exit_dialog_notification);
        root.addView(icon);
        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.exit_dialog_notification_title);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        tip.setPadding(0, padding / 2, 0, padding);
        tip.setText(R.string.exit_dialog_notification_tip);
        root.addView(tip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Button enable = new Button(this);
        enable.setText(R.string.exit_dialog_notification_btn_text);
        enable.setOnClickListener(v -> requestAccess());
        root.addView(enable, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
