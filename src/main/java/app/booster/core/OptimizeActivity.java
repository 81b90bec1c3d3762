package app.booster.core;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.booster.R;
import com.app.booster.app.BoostApplication;
import com.app.booster.utils.AppTaskUtils;

import java.util.Map;

public class OptimizeActivity extends BaseActivity2 implements View.OnClickListener {
    public static final String extraKey = StringDecoder.decode("");
    private static final String TAG = OptimizeActivity.class.getSimpleName();
    private long[] storageSizes;
    private ImageView titleButton;
    private int entryType = 0;

    private void updateCpuUsage() {
        ProgressBar cpuProgressBar = (ProgressBar) findViewById(R.id.cpu_progress);
        TextView cpuUsageTextView = (TextView) findViewById(R.id.cpu_usage);
        float cpuUsage = SystemMonitor.getInstance().getCpuUsage();
        String cpuUsageMsg = "";

        int cpuPercent = (int) (cpuUsage * 100);
        if (cpuPercent < 50) {
            cpuProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.cpu_usage));
        } else {
            cpuProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.memory_usage));
        }
        cpuProgressBar.setProgress(cpuPercent);
        cpuUsageMsg = cpuPercent + StringDecoder.decode("");
        cpuUsageTextView.setText(cpuUsageMsg);

    }

    private void showCpuInfo() {
        LinearLayout cpuHardwareLayout = (LinearLayout) findViewById(R.id.cpu_hardware_layout);
        TextView cpuHardwareTextView = (TextView) findViewById(R.id.cpu_hardware);
        TextView cpuProcessorTextView = (TextView) findViewById(R.id.cpu_model);
        TextView cpuCoreTextView = (TextView) findViewById(R.id.cpu_cores);
        TextView cpuFrequencyTextView = (TextView) findViewById(R.id.cpu_frequency);

        Log.d(TAG, StringDecoder.decode("") + DeviceInfo3.getInstance(BoostApplication.getInstance()).readMemInfo() + StringDecoder.decode("") + DeviceInfo3.getInstance(BoostApplication.getInstance()).getCpuCoreCount() + StringDecoder.decode("") + DeviceInfo3.getInstance(BoostApplication.getInstance()).getCpuModel() + StringDecoder.decode("") + DeviceInfo3.getInstance(BoostApplication.getInstance()).getKernelVersion());
        Map<String, String> cpuDetails = DeviceInfo3.getInstance(BoostApplication.getInstance()).readMemInfo();

        cpuProcessorTextView.setText(cpuDetails.get(StringDecoder.decode("")));
        cpuCoreTextView.setText(cpuDetails.get(StringDecoder.decode("")) + StringDecoder.decode(""));

        if (DebugConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + cpuDetails.get(StringDecoder.decode("")));
        }
        String cpuHardwareString = cpuDetails.get(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(cpuHardwareString)) {
            cpuHardwareTextView.setText(cpuHardwareString);
        } else {
            cpuHardwareLayout.setVisibility(View.GONE);
        }


        cpuFrequencyTextView.setText(DeviceInfo3.getInstance(BoostApplication.getInstance()).getCpuModel());
    }

    private long bytesToMb(long bytes) {
        return bytes / 1024 / 1024;
    }

    private void showPhoneInfo() {
        TextView phoneBrandTextView = (TextView) findViewById(R.id.phone_brand);
        TextView androidVersionTextView = (TextView) findViewById(R.id.android_version);
        TextView rootStateTextView = (TextView) findViewById(R.id.root_state);
        TextView firmwareTextView = (TextView) findViewById(R.id.firmware);

        String phoneModel = Build.MODEL;
        String phoneBrand = Build.MANUFACTURER;
        String androidVersion = Build.VERSION.RELEASE;
        String firmware = Build.DISPLAY;

        androidVersionTextView.setText(StringDecoder.decode("") + androidVersion);
        phoneBrandTextView.setText(phoneBrand.toUpperCase() + " " + phoneModel);
        firmwareTextView.setText(firmware);

        LinearLayout imeiLayout = (LinearLayout) findViewById(R.id.imei_layout);
        imeiLayout.setVisibility(View.GONE);

        if (DeviceInfo3.getInstance(BoostApplication.getInstance()).isRooted()) {
            rootStateTextView.setText(getString(R.string.rooted));
        } else {
            rootStateTextView.setText(getString(R.string.not_rooted));
        }

        View backCameraLayout = findViewById(R.id.back_camera_layout);
        View frontCameraLayout = findViewById(R.id.front_camera_layout);
        backCameraLayout.setVisibility(View.GONE);
        frontCameraLayout.setVisibility(View.GONE);


    }

    private void showScreenInfo() {
        TextView screenResolutionTextView = (TextView) findViewById(R.id.screen_resolution);
        TextView screenDensityTextView = (TextView) findViewById(R.id.screen_density);

        //分别获取屏幕宽度和高度
        //计算屏幕纵向分辨率需要加上状态栏的高度
        //计算屏幕密度（dpi）
        String template = getString(R.string.screen_resolution_data);
        int height = ScreenUtils.getScreenHeight();
        int statusBarHeight = getStatusBarHeight(this);

        screenResolutionTextView.setText(String.format(template, "" + ScreenUtils.getScreenWidth(this), "" + (height + statusBarHeight)));
        screenDensityTextView.setText(ScreenUtils.getScreenDensity() + StringDecoder.decode(""));

    }

    private void showSensorSupport() {
        TextView accelerometerSensorTextView = (TextView) findViewById(R.id.accelerometer_sensor);
        TextView magneticSensorTextView = (TextView) findViewById(R.id.magnetic_field_sensor);
        TextView orientationSensorTextView = (TextView) findViewById(R.id.orientation_sensor);
        TextView gyroscopeSensorTextView = (TextView) findViewById(R.id.gyroscope_sensor);
        TextView lightSensorTextView = (TextView) findViewById(R.id.light_sensor);
        TextView distanceSensorTextView = (TextView) findViewById(R.id.distance_sensor);
        TextView temperatureSensorTextView = (TextView) findViewById(R.id.temperature_sensor);

        //显示一些传感器支持与否的信息
        if (DeviceInfo3.getInstance(BoostApplication.getInstance()).hasSensor(Sensor.TYPE_ACCELEROMETER)) {
            accelerometerSensorTextView.setText(getString(R.string.supported));
        } else {
            accelerometerSensorTextView.setText(getString(R.string.not_supported));
        }

        if (DeviceInfo3.getInstance(BoostApplication.getInstance()).hasSensor(Sensor.TYPE_MAGNETIC_FIELD)) {
            magneticSensorTextView.setText(getString(R.string.supported));
        } else {
            magneticSensorTextView.setText(getString(R.string.not_supported));
        }

        if (DeviceInfo3.getInstance(BoostApplication.getInstance()).hasSensor(Sensor.TYPE_ORIENTATION)) {
            orientationSensorTextView.setText(getString(R.string.supported));
        } else {
            orientationSensorTextView.setText(getString(R.string.not_supported));
        }

        if (DeviceInfo3.getInstance(BoostApplication.getInstance()).hasSensor(Sensor.TYPE_GYROSCOPE)) {
            gyroscopeSensorTextView.setText(getString(R.string.supported));
        } else {
            gyroscopeSensorTextView.setText(getString(R.string.not_supported));
        }

        if (DeviceInfo3.getInstance(BoostApplication.getInstance()).hasSensor(Sensor.TYPE_LIGHT)) {
            lightSensorTextView.setText(getString(R.string.supported));
        } else {
            lightSensorTextView.setText(getString(R.string.not_supported));
        }

        if (DeviceInfo3.getInstance(BoostApplication.getInstance()).hasSensor(Sensor.TYPE_PROXIMITY)) {
            distanceSensorTextView.setText(getString(R.string.supported));
        } else {
            distanceSensorTextView.setText(getString(R.string.not_supported));
        }

        if (DeviceInfo3.getInstance(BoostApplication.getInstance()).hasSensor(Sensor.TYPE_TEMPERATURE)) {
            temperatureSensorTextView.setText(getString(R.string.supported));
        } else {
            temperatureSensorTextView.setText(getString(R.string.not_supported));
        }
    }

    public static int getStatusBarHeight( Context context)
    {
        int result = 0;
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        if (resourceId == 0) {
            return 0;
        } else {
            //然后获取其值
            int sbar = context.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            Log.d(TAG, StringDecoder.decode("") + sbar);
            result = context.getResources().getDimensionPixelSize(sbar);
            Log.d(TAG, StringDecoder.decode("") + result);
            return result;
        }
    }

    private void initViews() {
        titleButton = (ImageView) findViewById(R.id.main_title_left_button);
        titleButton.setOnClickListener(this);

        LottieAnimationView optimizeAnimationView = (LottieAnimationView) findViewById(R.id.optimize_animation);
        optimizeAnimationView.playAnimation();

        RelativeLayout optimizeAdContainer = (RelativeLayout) findViewById(R.id.optimize_ad_container);

        updateCpuUsage();
        updateRamUsage();
        updateStorageUsage();
        showPhoneInfo();
        showCpuInfo();
        updateMemorySpace();
        showScreenInfo();
        updateMultiTouch();
        showSensorSupport();


    }

    private void updateRamUsage() {
        ProgressBar ramProgressBar = (ProgressBar) findViewById(R.id.ram_progress);
        TextView ramUsageTextView = (TextView) findViewById(R.id.ram_usage);
        String ramPercentageString = "";
        String ramUsageTemplate = getString(R.string.ram_usage);
        long totalRamInBytes = DeviceInfo3.getInstance(BoostApplication.getInstance()).getTotalMemory();
        long remainingRamInBytes = DeviceInfo3.getInstance(BoostApplication.getInstance()).getAvailableMemory();
        long usedRamInBytes = totalRamInBytes - remainingRamInBytes;

        String memSize = SizeFormatter2.formatSize(totalRamInBytes);
        String usedSize = SizeFormatter2.formatSize(usedRamInBytes);
        String remainFormattedStr = String.format(ramUsageTemplate, usedSize, memSize);

        float remainingPercentage = DeviceInfo3.getInstance(BoostApplication.getInstance()).getMemoryUsageRatio();
        ramPercentageString = remainFormattedStr;

        int usedPercentage = (int) (remainingPercentage * 100);
        ramUsageTextView.setText(ramPercentageString);
        if (usedPercentage < 50) {
            ramProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.cpu_usage));
        } else {
            ramProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.memory_usage));
        }
        ramProgressBar.setProgress(usedPercentage);
    }

    private void updateStorageUsage() {

        if (Environment.getExternalStorageState().equals(StringDecoder.decode(""))) {
            storageSizes = DeviceInfo3.getInstance(BoostApplication.getInstance()).getStorageStats();
            ProgressBar storageProgressBar = (ProgressBar) findViewById(R.id.storage_progress);
            TextView storageUsageTextView = (TextView) findViewById(R.id.storage_usage);

            String spaceUseInfo = String.format(getString(R.string.storage_usage), SizeFormatter2.formatSize(storageSizes[2]), SizeFormatter2.formatSize(storageSizes[0]));

            float storageFreePercent = (float) storageSizes[2] / storageSizes[0];
            storageUsageTextView.setText(spaceUseInfo);
            int storageFreePercentInt = (int) (storageFreePercent * 100);
            if (storageFreePercentInt < 50) {
                storageProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.cpu_usage));
            } else {
                storageProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.memory_usage));
            }
            storageProgressBar.setProgress(storageFreePercentInt);

            if (DebugConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + storageSizes[0] + StringDecoder.decode("") + storageSizes[1] + StringDecoder.decode("") + storageSizes[2]);
            }
        } else {

            storageSizes = new long[3];
            RelativeLayout storageLayout = (RelativeLayout) findViewById(R.id.storage_layout);
            storageLayout.setVisibility(View.GONE);
        }

    }


    public void updateCameraPixels() {
        TextView backCameraPixelTextView = (TextView) findViewById(R.id.back_camera_pixel);
        TextView frontCameraPixelTextView = (TextView) findViewById(R.id.front_camera_pixel);
        if (CameraInfo.getBackCameraFacing() == Camera.CameraInfo.CAMERA_FACING_BACK) {

            backCameraPixelTextView.setText(CameraInfo.getCameraPixels(Camera.CameraInfo.CAMERA_FACING_BACK));
        } else {
            LinearLayout backCameraLayout = (LinearLayout) findViewById(R.id.back_camera_layout);
            backCameraLayout.setVisibility(View.GONE);
        }


        if (CameraInfo.getFrontCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            frontCameraPixelTextView.setText(CameraInfo.getCameraPixels(Camera.CameraInfo.CAMERA_FACING_FRONT));
        } else {
            LinearLayout frontCameraLayout = (LinearLayout) findViewById(R.id.front_camera_layout);
            frontCameraLayout.setVisibility(View.GONE);
        }
    }

    public void updateMemorySpace() {
        TextView ramSpaceTextView = (TextView) findViewById(R.id.ram_space);
        TextView romSpaceTextView = (TextView) findViewById(R.id.rom_space);
        TextView sdSpaceTextView = (TextView) findViewById(R.id.sd_space);
        String ramSizeTemplate = getString(R.string.ram_use);
        String romSizeMessage = getString(R.string.rom_use);
        long totalRamMb = bytesToMb(DeviceInfo3.getInstance(BoostApplication.getInstance()).getTotalMemory());
        long usedRamMb = bytesToMb(DeviceInfo3.getInstance(BoostApplication.getInstance()).getAvailableMemory());
        String ramSizeMessage = String.format(ramSizeTemplate, usedRamMb + "", totalRamMb + StringDecoder.decode(""));
        ramSpaceTextView.setText(ramSizeMessage);

        long totalRomInBytes = storageSizes[0];
        long freeRomInBytes = storageSizes[1];

        long totalRomInMb = bytesToMb(totalRomInBytes);
        long freeRomInMb = bytesToMb(freeRomInBytes);
        String romSizeText = String.format(romSizeMessage, freeRomInMb + "", totalRomInMb + StringDecoder.decode(""));
        romSpaceTextView.setText(romSizeText);
        sdSpaceTextView.setText(romSizeText);

    }


    public void updateMultiTouch() {
        TextView multiTouchTextView = (TextView) findViewById(R.id.screen_multi_touch);
        if (DeviceInfo3.getInstance(BoostApplication.getInstance()).hasFeature(this)) {
            multiTouchTextView.setText(getString(R.string.supported));
        } else {
            multiTouchTextView.setText(getString(R.string.not_supported));
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_left_enter, R.anim.activity_right_exit);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.main_title_left_button) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppTaskUtils.applyTaskDescription(this);

        setContentView(R.layout.activity_optimize);
        {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_FF4278F8));

        }

        if (getIntent() != null) {
            Intent intent = getIntent();
            entryType = intent.getIntExtra(extraKey, 0);
        }

        initViews();


    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_right_enter, R.anim.activity_left_exit);
    }
}
