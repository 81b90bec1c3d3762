package app.booster.core;

public interface ScanListener {
    public void onScanStart(int index);

    public void onScanStop(int index);

    public void onGroupFound(int index, TimedValue value);

    public void onGroupUpdate(int index, TimedValue value);
}
