package app.booster.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.booster.ui.activity.JGSMyPushWebActivity;

/**
 * Opened by a tap on a push notification: shows the pushed web page when the message has a url, else starts
 * the app, and closes.
 */
public class PushClickActivity extends Activity {
    public static final String EXTRA_URL = "push_url";
    public static final String EXTRA_TITLE = "push_title";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            Intent page = new Intent(this, JGSMyPushWebActivity.class);
            page.putExtra(EXTRA_URL, url);
            page.putExtra(EXTRA_TITLE, intent.getStringExtra(EXTRA_TITLE));
            startActivity(page);
        } else {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                startActivity(launch);
            }
        }
        finish();
    }
}
