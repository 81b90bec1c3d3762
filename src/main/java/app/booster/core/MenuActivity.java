package app.booster.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSTempUnitActivity;
import com.app.booster.utils.AppTaskUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class MenuActivity extends BaseActivity2 implements View.OnClickListener {
    private static final String RESERVED_KEY =
            StringDecoder.decode("");
    private static final String PHONE_INFO_PERMISSION =
            StringDecoder.decode("");
    private static final String[] STORAGE_PERMISSIONS = {
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };
    private static final String[] LOCATION_PERMISSIONS = {
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    private TextView tempUnitView;
    private CompoundButton lockScreenSwitch;
    private CompoundButton fakeWhiteListSwitch;
    private RelativeLayout adSwitchLayout;
    private CompoundButton adSwitch;

    private void refreshPermissionStates() {
        TextView view = findViewById(R.id.tv_phone_info_permission);
        if (PermissionUtils.hasPermission(this, PHONE_INFO_PERMISSION)) {
            view.setText(R.string.sidebar_permission_opened);
        } else {
            view.setText(R.string.sidebar_permission_closed);
        }
        view = findViewById(R.id.tv_storage_permission);
        if (PermissionUtils.hasPermissions(this, STORAGE_PERMISSIONS)) {
            view.setText(R.string.sidebar_permission_opened);
        } else {
            view.setText(R.string.sidebar_permission_closed);
        }
        view = findViewById(R.id.tv_location_permission);
        if (PermissionUtils.hasPermissions(this, LOCATION_PERMISSIONS)) {
            view.setText(R.string.sidebar_permission_opened);
        } else {
            view.setText(R.string.sidebar_permission_closed);
        }
    }

    private void initViews() {
        RelativeLayout tempUnitBtn = findViewById(R.id.temp_unit_button);
        tempUnitView = findViewById(R.id.temp_unit);
        findViewById(R.id.lock_screen_btn).setOnClickListener(this);
        lockScreenSwitch = findViewById(R.id.lock_screen_switch);
        lockScreenSwitch.setChecked(AppPrefs4.isLockScreenEnabled());
        findViewById(R.id.fake_white_list_btn).setOnClickListener(this);
        fakeWhiteListSwitch = findViewById(R.id.fake_white_list_switch);
        fakeWhiteListSwitch.setChecked(AppPrefs4.isFakeWhiteListEnabled());
        adSwitch = findViewById(R.id.sw_ad);
        refreshTempUnit();
        ImageView backBtn = findViewById(R.id.btn_back);
        TextView shareSceneBtn = findViewById(R.id.tv_share_scene);
        TextView shareScreenBtn = findViewById(R.id.tv_share_screen);
        LinearLayout llLogLayout = findViewById(R.id.ll_log_layout);
        RelativeLayout rlFakeWhiteList = findViewById(R.id.fake_white_list_btn);
        adSwitchLayout = findViewById(R.id.rl_ad_sw);
        if (AppPrefs3.getInstance().isLogEnabled()) {
            llLogLayout.setVisibility(View.VISIBLE);
            shareSceneBtn.setOnClickListener(this);
            shareScreenBtn.setOnClickListener(this);
            findViewById(R.id.tv_clear_log).setOnClickListener(this);
        } else {
            llLogLayout.setVisibility(View.GONE);
        }
        if (AppPrefs3.getInstance().isFakeWhiteListVisible()) {
            rlFakeWhiteList.setVisibility(View.VISIBLE);
        } else {
            rlFakeWhiteList.setVisibility(View.GONE);
        }
        if (AppPrefs4.isAdEnabled()) {
            adSwitch.setChecked(true);
        } else {
            adSwitch.setChecked(false);
        }
        ConstraintLayout clPhoneInfo = findViewById(R.id.cl_phone_info_permission);
        ConstraintLayout clStorage = findViewById(R.id.cl_storage_permission);
        ConstraintLayout clLocation = findViewById(R.id.cl_location_permission);
        ConstraintLayout clExplain = findViewById(R.id.cl_permission_explain);

        tempUnitBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        clPhoneInfo.setOnClickListener(this);
        clStorage.setOnClickListener(this);
        clLocation.setOnClickListener(this);
        clExplain.setOnClickListener(this);
        adSwitchLayout.setOnClickListener(this);

        refreshPermissionStates();
    }

    private void showClearLogResult(AtomicBoolean flag1, AtomicBoolean flag2){
        if (flag1.get() && flag2.get()) {
            ToastHelper.show(getString(R.string.log_file_clear_success));
        } else {
            ToastHelper.show(getString(R.string.log_file_clear_fail));
        }
    }

    private void deleteLogFiles() {
        File firstFile = new File(getApplication().getExternalFilesDir(null), StringDecoder.decode(""));
        File secondFile = new File(getApplication().getExternalFilesDir(null), StringDecoder.decode(""));
        AtomicBoolean flag1 = new AtomicBoolean(true);
        AtomicBoolean flag2 = new AtomicBoolean(true);
        if (firstFile.exists()) {
            boolean deleted = firstFile.delete();
            flag1.set(deleted);
        }
        if (secondFile.exists()) {
            boolean deleted = secondFile.delete();
            flag2.set(deleted);
        }
        ThreadManager.runOnMainThread(() -> showClearLogResult(flag1, flag2));
    }

    private void clearLogFilesInBackground() throws Exception {
        ThreadManager.runInBackground(() -> deleteLogFiles());
    }

    private void showClearLogDialog(){
        DialogConfig config = new DialogConfig();
        config.setContext(this);
        config.setTitle(getString(R.string.log_file_clear_title));
        config.setMessage(getString(R.string.log_file_clear_tip));
        config.setNegativeText(getString(R.string.log_file_clear_concel));
        config.setPositiveText(getString(R.string.log_file_clear_confirm));
        config.setPositiveAction(() -> clearLogFilesInBackground());
        DialogFactory.create(config).show();
    }

    private void showWelcomeDialog() {
        DialogBuilder.with(this)
                .setCancelable(true)
                .setButtonText(R.string.sidebar_permission_i_know)
                .setMessage(getString(R.string.sidebar_permission_welcome_use, getString(com.qq.e.R.string.app_name))).show();
    }

    private void refreshTempUnit() {
        if (AppPrefs3.getInstance().isCelsius()) {
            tempUnitView.setText(R.string.celsius);
        } else {
            tempUnitView.setText(R.string.fahrenheit);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_left_enter, R.anim.activity_right_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101010) {
            refreshPermissionStates();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.cl_phone_info_permission:
                PermissionSettings.open(this);
                break;
            case R.id.cl_storage_permission:
                PermissionSettings.open(this);
                break;
            case R.id.cl_location_permission:
                PermissionSettings.open(this);
                break;
            case R.id.cl_permission_explain:
                showWelcomeDialog();
                break;
            case R.id.temp_unit_button:
                EventTracker.getInstance().logEvent(StringDecoder.decode(""));
                startActivity(new Intent(this, JGSTempUnitActivity.class));
                break;
            case R.id.lock_screen_btn:
            case R.id.lock_screen_switch:
                if (AppPrefs4.isLockScreenEnabled()) {
                    lockScreenSwitch.setChecked(false);
                    AppPrefs4.prepareLockScreenToggle();
                    AppPrefs4.setLockScreenEnabled(false);
                    EventTracker.getInstance().logSwitch(StringDecoder.decode(""), StringDecoder.decode(""), false);
                } else {
                    lockScreenSwitch.setChecked(true);
                    AppPrefs4.prepareLockScreenToggle();
                    AppPrefs4.setLockScreenEnabled(true);
                    EventTracker.getInstance().logSwitch(StringDecoder.decode(""), StringDecoder.decode(""), true);
                }
                break;
            case R.id.fake_white_list_btn:
            case R.id.fake_white_list_switch:
                if (AppPrefs4.isFakeWhiteListEnabled()) {
                    fakeWhiteListSwitch.setChecked(false);
                    AppPrefs4.setFakeWhiteListEnabled(false);
                } else {
                    fakeWhiteListSwitch.setChecked(true);
                    AppPrefs4.setFakeWhiteListEnabled(true);
                }
                break;
            case R.id.tv_share_scene:
                Uri uri = ShareUtils.getUriForFile(this, new File(getExternalFilesDir(null)
                        , StringDecoder.decode("")),
                        getPackageName() + StringDecoder.decode(""));
                ShareUtils.shareFile(this, StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        uri);
                break;
            case R.id.tv_share_screen:
                Uri screenLogUri = ShareUtils.getUriForFile(this, new File(getExternalFilesDir(null)
                        , StringDecoder.decode("")),
                        getPackageName() + StringDecoder.decode(""));
                ShareUtils.shareFile(this, StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        screenLogUri);
                break;
            case R.id.tv_clear_log:
                showClearLogDialog();
                break;
            case R.id.rl_ad_sw:
                if (AppPrefs4.isAdEnabled()) {
                    adSwitch.setChecked(false);
                    AppPrefs4.setAdEnabled(false);
                } else {
                    adSwitch.setChecked(true);
                    AppPrefs4.setAdEnabled(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppTaskUtils.applyTaskDescription(this);
        setContentView(R.layout.activity_menu);
        initViews();
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_FF4278F8));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tempUnitView != null) {
            refreshTempUnit();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_right_enter, R.anim.activity_left_exit);
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        super.startActivity(intent, options);
        overridePendingTransition(R.anim.activity_right_enter, R.anim.activity_left_exit);
    }
}
