package app.booster.core;

/**
 * 模块扫描回调
 */
public class ModuleCallback implements ScanListener {

    public final SecurityScanActivity activity;
    public final int totalModules;
    public int completedModules;
    public boolean hasFailure;

    public ModuleCallback(SecurityScanActivity activity) {
        this.activity = activity;
        this.totalModules = SecurityScanActivity.getScanEngine(activity).getModuleCount();
        this.completedModules = 0;
    }

    @Override
    public void onGroupFound(int module, TimedValue go) {

    }

    @Override
    public void onGroupUpdate(int module, TimedValue go) {
        activity.runOnUiThread(new ModuleResultRunnable(this, go, module));
    }

    @Override
    public void onScanStart(int module) {
    }

    @Override
    public void onScanStop(int module) {
        activity.runOnUiThread(new ModuleStateRunnable(this, module));
    }

}
