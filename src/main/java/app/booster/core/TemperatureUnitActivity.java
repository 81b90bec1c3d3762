package app.booster.core;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.app.booster.R;
import com.app.booster.utils.AppTaskUtils;

public class TemperatureUnitActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = TemperatureUnitActivity.class.getSimpleName();

    public String mCelsius;
    public String mFahrenheit;
    public FrameLayout mAd;
    public LinearLayout mSettingItems;
    public ToggleRow mToggleTextMemory;
    public ToggleRow mSecondToggle;

    public static void updateToggle(TemperatureUnitActivity temperatureUnitActivity) {
        temperatureUnitActivity.refreshUnitToggle();
    }

    private void initView() {
        mAd = findViewById(R.id.ad_container);
        mSettingItems = findViewById(R.id.setting_items);
        mCelsius = getResources().getString(R.string.celsius);
        mFahrenheit = getResources().getString(R.string.fahrenheit);
        findViewById(R.id.temp_unit_back_button).setOnClickListener(this);
    }

    private void refreshUnitToggle() {
        if (AppPrefs3.getInstance().isCelsius()) {
            mToggleTextMemory.setLabelRes(R.string.celsius);
            mToggleTextMemory.setChecked(true);
        } else {
            mToggleTextMemory.setLabelRes(R.string.fahrenheit);
            mToggleTextMemory.setChecked(false);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_left_enter, R.anim.activity_right_exit);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.temp_unit_back_button) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppTaskUtils.applyTaskDescription(this);
        setContentView(R.layout.setting_settings);
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.color_FF4278F8));
        initView();
        mToggleTextMemory = ToggleRow.create(mSettingItems, true,
                R.string.celsius_fahrenheit_title,
                (value, isUserChecked) -> {
                    AppPrefs3.getInstance().setCelsius(isUserChecked);
                    TemperatureUnitActivity.updateToggle(TemperatureUnitActivity.this);
                }, v -> mToggleTextMemory.setChecked(!mToggleTextMemory.isChecked()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUnitToggle();
    }

}
