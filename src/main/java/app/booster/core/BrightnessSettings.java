package app.booster.core;

import android.content.Context;
import android.provider.Settings;

public class BrightnessSettings implements BrightnessController {

    private Context context = null;

    public BrightnessSettings() {
        this.context = AppContextProvider.getContext();
        init();
    }

    private void init() {
    }

    // 设置亮度模式
    @Override
    public void setBrightnessMode(int bright) {
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, bright);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取当前系统亮度
    @Override
    public int getBrightness() {
        int brightnessValue = 255;
        try {
            brightnessValue = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return brightnessValue;
    }

    // 设置系统亮度
    @Override
    public void setBrightness(int brightness) {
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取系统亮度模式
    @Override
    public int getBrightnessMode() {
        int mode = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
        try {
            mode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mode;
    }
}
