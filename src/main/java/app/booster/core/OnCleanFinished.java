package app.booster.core;

/**
 * Told the size left in a WeChat clean category after its checked pictures were deleted.
 */
public interface OnCleanFinished {
    void onCleanFinished(long noCleanFileSize);
}
