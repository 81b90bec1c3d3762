package app.booster.core;

/** Told that the back button of a title bar was pressed. */
public interface OnBackListener {
    void onBack();
}
