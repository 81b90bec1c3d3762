package app.booster.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSNotificationCleanActivity;
import com.app.booster.ui.activity.JGSNotificationPermissionActivity;

/**
 * Entry of the notification cleaner: with notification access granted it turns cleaning on and lists the launchable
 * apps with a switch each (on: the app's notifications are hidden, off: the app is on the notification whitelist),
 * with a button to the hidden notifications; without access, it explains the feature and sends the user to the
 * access settings.
 */
public class NotificationManagerActivity extends BaseActivity2 {
    private NotificationAppAdapter adapter;

    public static boolean hasListenerAccess(android.content.Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPrefs3.setLastNotificationManagerTime(System.currentTimeMillis());
        if (hasListenerAccess(this)) {
            showApps();
            return;
        }
        setContentView(buildGuide());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.whiteList = AppPrefs3.getNotificationWhiteList();
            adapter.notifyDataSetChanged();
        } else if (hasListenerAccess(this)) {
            showApps();
        }
    }

    private void showApps() {
        AppPrefs3.setNotificationCleanEnabled(true);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button hidden = new Button(this);
        hidden.setText(R.string.notification_hidden_list);
        hidden.setOnClickListener(v -> startActivity(new Intent(this, JGSNotificationCleanActivity.class)));
        root.addView(hidden, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationAppAdapter(this, false);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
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
