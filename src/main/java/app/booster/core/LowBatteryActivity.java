package app.booster.core;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.xyz.dom.R;

public class LowBatteryActivity extends BaseAdActivity implements View.OnClickListener {

    private static final String TAG5 = StringDecoder.decode("");
    public static final String EXTRA_PLACEMENT_ID = StringDecoder.decode("");

    public ConstraintLayout scanningLayout;
    public ImageView batteryIcon;
    public TextView accelerateButton;
    public TextView batteryTipText;
    public FrameLayout fragmentContainer;
    private TextView batteryLevelText;

    private boolean fragmentShown;
    private String adTarget;
    private boolean statsReported = false;

    public String placementId;
    private LowBatteryFragment2 fragment;

    private void showFallbackFragment() {
        if (fragment != null && fragment.isAdded()) {
            return;
        }

        fragmentShown = true;

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment, fragment)
                .commitAllowingStateLoss();

        fragmentContainer.setVisibility(View.VISIBLE);
        scanningLayout.setVisibility(View.GONE);
    }

    @Override
    public void onScreenOff() {
        if (!fragment.adLoaded){
            loadAdFor(sourceTag, !screenOn);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (SettingsManager.getInstance().getLowBatteryAdMode() == 1) {
            showInterstitialAd(AdManager.getInstance(this).getAdInfo().interstitialAdId);
        } else {
            showBannerAd(AdManager.getInstance(this).getAdInfo().bannerAdId);
        }
    }

    @Override
    public void onBackPressed() {
        if (fragmentShown) {
            return;
        }
        AdReporter.reportDefault(placementId + StringDecoder.decode(""));
        Bundle args = fragment.getArguments();
        args.putBoolean(StringDecoder.decode(""), false);
        showFallbackFragment();
    }

    @Override
    public boolean isAdEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_accelerate) {
            if (fragmentShown) {
                return;
            }
            AdReporter.reportRaw(placementId);
            Bundle args = fragment.getArguments();
            args.putBoolean(StringDecoder.decode(""), false);
            showFallbackFragment();
        } else if (v.getId() == R.id.iv_close) {
            AdReporter.reportKeyOnly(placementId);
            if (fragmentShown) {
                return;
            }
            Bundle args = fragment.getArguments();
            args.putBoolean(StringDecoder.decode(""), false);
            showFallbackFragment();
        }
    }

    @Override
    public void onContentReady() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger3.logVerbose(TAG5, StringDecoder.decode(""));
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            DeviceHelper.finishWithTransition(this);
        }

        int level = DeviceHelper.getBatteryCapacity(this);

        setContentView(R.layout.activity_low_battery);

        scanningLayout = findViewById(R.id.scanning_trash_layout);
        batteryIcon = findViewById(R.id.iv_low_battery);
        batteryTipText = findViewById(R.id.tv_low_battery_tip);
        batteryLevelText = findViewById(R.id.tv_battery_level);
        accelerateButton = findViewById(R.id.tv_accelerate);
        accelerateButton.setOnClickListener(this);
        adContainer = findViewById(R.id.ad_container);
        adContainer.setTag(StringDecoder.decode(""));
        findViewById(R.id.iv_close).setOnClickListener(this);
        fragmentContainer = findViewById(R.id.fl_fragment);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }

        placementId = intent.getStringExtra(EXTRA_PLACEMENT_ID);
        AdReporter.reportRaw(placementId);

        if (SettingsManager.getInstance().getLowBatteryAdMode() == 1) {
            adTarget = AdManager.getInstance(getApplication()).getAdInfo().interstitialAdId;
        } else {
            adTarget = AdManager.getInstance(getApplication()).getAdInfo().lowBatteryAdId;
        }

        fragment = LowBatteryFragment2.newInstance(
                screenOn,
                getApplicationContext(),
                placementId,
                adTarget,
                sourceTag
        );

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !AdManager.getInstance(this).isAdAvailable()) {
            ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(null,
                    BitmapFactory.decodeResource(getResources(), android.R.drawable.sym_def_app_icon));
            this.setTaskDescription(taskDescription);
        }

        batteryLevelText.setText(getString(R.string.low_battery_level, level));
        if (level < 30 && level > 20) {
            SettingsManager.getInstance().recordLowBatteryThirty();
            batteryIcon.setImageResource(R.drawable.icon_normal_battery_thirty);
            accelerateButton.setBackgroundResource(R.drawable.bg_tv_low_battery_thirty);
            batteryTipText.setText(R.string.low_battery_normal_thirty_str);

        }else if (level <= 20 && level > 10) {
            SettingsManager.getInstance().recordLowBatteryTwenty();
            batteryIcon.setImageResource(R.drawable.icon_battery_twenty);
            accelerateButton.setBackgroundResource(R.drawable.bg_tv_low_battery_twenty);
            batteryTipText.setText(R.string.low_battery_normal_twenty_str);

        } else if (level <= 10) {
            SettingsManager.getInstance().recordLowBatteryTen();
            batteryIcon.setImageResource(R.drawable.icon_battery_ten);
            accelerateButton.setBackgroundResource(R.drawable.bg_tv_low_battery_ten);
            batteryTipText.setText(R.string.low_battery_normal_ten_str);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!statsReported) {
            AdReporter.reportDefault(placementId);
            statsReported = true;
        }
    }
}
