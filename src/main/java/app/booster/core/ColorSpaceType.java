package app.booster.core;

public enum ColorSpaceType {
    SRGB,
    DISPLAY_P3;
}
