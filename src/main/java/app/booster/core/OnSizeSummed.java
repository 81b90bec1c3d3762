package app.booster.core;

/**
 * Told the summed size of a WeChat clean category after its pictures were all checked or unchecked.
 */
public interface OnSizeSummed {
    void onSizeSummed(int type, boolean checked, long fileSize);
}
