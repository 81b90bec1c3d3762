package app.booster.core;

/** Reads and sets the screen brightness and its automatic mode. */
public interface BrightnessController {
    int getBrightness();

    void setBrightness(int brightness);

    int getBrightnessMode();

    void setBrightnessMode(int mode);
}
