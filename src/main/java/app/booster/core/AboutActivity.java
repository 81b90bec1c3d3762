package app.booster.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.booster.R;
import com.app.booster.utils.AppTaskUtils;

public class AboutActivity extends BaseActivity2 implements View.OnClickListener,
        View.OnTouchListener {

    private final int requiredTaps = 10;
    private static final String pageTag = StringDecoder.decode("");
    private final int tapIntervalMs = 1000;
    private static final String TAG = AboutActivity.class.getSimpleName();
    private int tapCount = 0;
    private long lastTapTime = 0;
    private TextView privacyStatementView;


    private void bindViews() {

        // 查看隐私声明
        privacyStatementView = findViewById(R.id.tv_privacy_statement);
        privacyStatementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacyStatementView.setOnClickListener(this);

        // 查看使用协议
        TextView agreementView = findViewById(R.id.tv_user_agreement);
        agreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreementView.setOnClickListener(this);

        ImageView backButton = findViewById(R.id.about_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getIntent().getStringExtra(StringDecoder.decode(""));

        TextView go = findViewById(R.id.about_version);
        findViewById(R.id.about_version).setOnTouchListener(this);

        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);

            // 版本名
            String versionName = packageInfo.versionName;
            go.setText(StringDecoder.decode("") + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    private void onVersionTapped(View view) {
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastTapTime < tapIntervalMs) {
            tapCount++;
            if (tapCount >= requiredTaps) {
                tapCount = 0;
                RemoteConfigLoader.loadSavedConfig();
            }
        } else {
            tapCount = 1;
        }
        lastTapTime = currentTime;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_left_enter, R.anim.activity_right_exit);
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_privacy_statement) {
            String url = StringDecoder.decode("");
            String title = getResources().getString(R.string.privacy_policy);
            WebPageActivity.launchWithDetails(this, url, title, pageTag);

        } else if (id == R.id.tv_user_agreement) {
            String url = StringDecoder.decode("");
            String title = getResources().getString(R.string.user_agreement);
            WebPageActivity.launchWithDetails(this, url, title, pageTag);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppTaskUtils.applyTaskDescription(this);
        setContentView(R.layout.activity_about);
        bindViews();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if ((event.getAction() == MotionEvent.ACTION_UP) && (view.getId() == R.id.about_version)) {
            onVersionTapped(view);
        }
        return true;
    }
}
