package app.booster.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.xyz.dom.R;

public class SwitchSettingActivity extends Activity implements View.OnClickListener {
    public static final String EXTRA_SETTING_TYPE = StringDecoder.decode("");

    private ImageView btnBack;
    private View notificationBtn;
    private ImageView cleanSwitch;
    private TextView switchDesc;
    private SettingsManager settings;
    private String settingType;
    private boolean enabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenecn_activity_setting);

        Intent intent = getIntent();
        if (intent != null) {
            settingType = intent.getStringExtra(EXTRA_SETTING_TYPE);
        }
        initViews();
    }

    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            finish();
        } else if (v == notificationBtn) {
            if (enabled) {
                showConfirmDialog();
            } else {
                toggleSetting();
            }
            reportState();
        }
    }

    private void showConfirmDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = LayoutInflater.from(getApplication());
        View dialogView = inflater.inflate(R.layout.turn_off_boost_dialog_layout, null, false);
        TextView yesBtn = (TextView) dialogView.findViewById(R.id.smart_charge_off_dialog_yes);
        TextView title = (TextView) dialogView.findViewById(R.id.smart_charge_off_dialog_title);
        TextView affirmDesc = (TextView) dialogView.findViewById(R.id.affirm_desc);

        // Map the setting type to its index through its hash code
        int typeIndex = -1;
        switch (settingType.hashCode()) {
            case -1414900152:
                if (settingType.equals(StringDecoder.decode(""))) {
                    typeIndex = 7;
                }
                break;
            case -439292040:
                if (settingType.equals(StringDecoder.decode(""))) {
                    typeIndex = 4;
                }
                break;
            case 2064:
                if (settingType.equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                }
                break;
            case 2065:
                if (settingType.equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                }
                break;
            case 2095:
                if (settingType.equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                }
                break;
            case 2096:
                if (settingType.equals(StringDecoder.decode(""))) {
                    typeIndex = 3;
                }
                break;
            case 26280945:
                if (settingType.equals(StringDecoder.decode(""))) {
                    typeIndex = 5;
                }
                break;
            case 909268114:
                if (settingType.equals(StringDecoder.decode(""))) {
                    typeIndex = 6;
                }
                break;
            default:
                break;
        }
        switch (typeIndex) {
            case 0:
            case 1: {
                title.setText(getResources().getString(R.string.setting_affirm_title, getResources().getString(R.string.title_clean)));
                affirmDesc.setText(getResources().getString(R.string.setting_affirm_desc, getResources().getString(R.string.title_clean)));
                break;
            }
            case 2:
            case 3: {
                title.setText(getResources().getString(R.string.setting_affirm_title, getResources().getString(R.string.title_speed_up)));
                affirmDesc.setText(getResources().getString(R.string.setting_affirm_desc, getResources().getString(R.string.title_speed_up)));
                break;
            }
            case 4:
            case 5: {
                title.setText(getResources().getString(R.string.setting_affirm_title, getResources().getString(R.string.title_add_pack)));
                affirmDesc.setText(getResources().getString(R.string.setting_affirm_desc, getResources().getString(R.string.title_add_pack)));
                break;
            }
            case 6: {
                title.setText(getResources().getString(R.string.setting_affirm_title, getResources().getString(R.string.title_del_pack)));
                affirmDesc.setText(getResources().getString(R.string.setting_affirm_desc, getResources().getString(R.string.title_del_pack)));
                break;
            }
            case 7: {
                title.setText(getResources().getString(R.string.setting_affirm_title, getResources().getString(R.string.title_wifi)));
                affirmDesc.setText(getResources().getString(R.string.setting_affirm_desc, getResources().getString(R.string.title_wifi)));
                break;
            }
            default:
                break;
        }
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmToggle(SwitchSettingActivity.this);
                dialog.dismiss();
            }
        });

        TextView laterBtn = (TextView) dialogView.findViewById(R.id.smart_charge_off_dialog_later);
        laterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(dialogView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.dpToPx(this, 280);
        layoutParams.height = ScreenUtils.dpToPx(this, 190);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
        dialog.show();
    }

    private void reportState() {
        int onCount, offCount;
        onCount = 0;
        offCount = 0;

        boolean rst1 = settings.isCleanSceneEnabled();

        if (rst1) {
            onCount++;
        } else {
            offCount++;
        }
        boolean rst2 = settings.isSpeedUpSceneEnabled();
        if (rst2) {
            onCount++;
        } else {
            offCount++;
        }

        AdReporter.reportIntPair(onCount, offCount);
    }

    private void initViews() {
        btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        notificationBtn = (View) findViewById(R.id.notification_btn);
        notificationBtn.setOnClickListener(this);
        cleanSwitch = (ImageView) findViewById(R.id.clean_switch);

        switchDesc = (TextView) findViewById(R.id.switch_desc);

        settings = SettingsManager.getInstance();
        if (null != settings) {
            // Map the setting type to its index through its hash code
            int typeIndex = -1;
            switch (settingType.hashCode()) {
                case -1414900152:
                    if (settingType.equals(StringDecoder.decode(""))) {
                        typeIndex = 7;
                    }
                    break;
                case -439292040:
                    if (settingType.equals(StringDecoder.decode(""))) {
                        typeIndex = 4;
                    }
                    break;
                case 2064:
                    if (settingType.equals(StringDecoder.decode(""))) {
                        typeIndex = 0;
                    }
                    break;
                case 2065:
                    if (settingType.equals(StringDecoder.decode(""))) {
                        typeIndex = 1;
                    }
                    break;
                case 2095:
                    if (settingType.equals(StringDecoder.decode(""))) {
                        typeIndex = 2;
                    }
                    break;
                case 2096:
                    if (settingType.equals(StringDecoder.decode(""))) {
                        typeIndex = 3;
                    }
                    break;
                case 26280945:
                    if (settingType.equals(StringDecoder.decode(""))) {
                        typeIndex = 5;
                    }
                    break;
                case 909268114:
                    if (settingType.equals(StringDecoder.decode(""))) {
                        typeIndex = 6;
                    }
                    break;
                default:
                    break;
            }
            switch (typeIndex) {
                case 0:
                case 1: {
                    switchDesc.setText(getResources().getString(R.string.title_clean));
                    enabled = this.settings.isCleanSceneEnabled();
                    break;
                }
                case 2:
                case 3: {
                    switchDesc.setText(getResources().getString(R.string.title_speed_up));
                    enabled = this.settings.isSpeedUpSceneEnabled();
                    break;
                }
                case 4:
                case 5: {
                    switchDesc.setText(getResources().getString(R.string.title_add_pack));
                    enabled = this.settings.isAddPackSceneEnabled();
                    break;
                }

                case 6: {
                    switchDesc.setText(getResources().getString(R.string.title_del_pack));
                    enabled = this.settings.isDelPackSceneEnabled();
                    break;
                }

                case 7: {
                    switchDesc.setText(getResources().getString(R.string.title_wifi));
                    enabled = this.settings.isWifiSceneEnabled();
                    break;
                }

                default:
                    break;
            }
            cleanSwitch.setImageResource(enabled ? R.drawable.ic_cb_on : R.drawable.ic_cb_off);
        }
    }

    private void confirmToggle(final SwitchSettingActivity activity) {
        activity.toggleSetting();
    }

    private void toggleSetting() {
        if (null != settings) {
            // Map the setting type to its index through its hash code
            int typeIndex = -1;
            switch (settingType.hashCode()) {
                case -1414900152:
                    if (settingType.equals(StringDecoder.decode(""))) {
                        typeIndex = 7;
                    }
                    break;
                case -439292040:
                    if (settingType.equals(StringDecoder.decode(""))) {
                        typeIndex = 4;
                    }
                    break;
                case 2064:
                    if (settingType.equals(StringDecoder.decode(""))) {
                        typeIndex = 0;
                    }
                    break;
                case 2065:
                    if (settingType.equals(StringDecoder.decode(""))) {
                        typeIndex = 1;
                    }
                    break;
                case 2095:
                    if (settingType.equals(StringDecoder.decode(""))) {
                        typeIndex = 2;
                    }
                    break;
                case 2096:
                    if (settingType.equals(StringDecoder.decode(""))) {
                        typeIndex = 3;
                    }
                    break;
                case 26280945:
                    if (settingType.equals(StringDecoder.decode(""))) {
                        typeIndex = 5;
                    }
                    break;
                case 909268114:
                    if (settingType.equals(StringDecoder.decode(""))) {
                        typeIndex = 6;
                    }
                    break;
                default:
                    break;
            }
            switch (typeIndex) {
                case 0:
                case 1: {
                    settings.setCleanSceneEnabled(!enabled);
                    break;
                }
                case 2:
                case 3: {
                    settings.setSpeedUpSceneEnabled(!enabled);
                    break;
                }
                case 4:
                case 5: {
                    settings.setAddPackSceneEnabled(!enabled);
                    break;
                }

                case 6: {
                    settings.setDelPackSceneEnabled(!enabled);
                    break;
                }

                case 7: {
                    settings.setWifiSceneEnabled(!enabled);
                    break;
                }

                default:
                    break;
            }
        }
        cleanSwitch.setImageResource(!enabled ? R.drawable.ic_cb_on : R.drawable.ic_cb_off);
        enabled = !enabled;
    }
}
