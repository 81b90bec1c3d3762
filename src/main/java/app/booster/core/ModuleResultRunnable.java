package app.booster.core;

import android.os.Handler;
import android.view.View;

public class ModuleResultRunnable implements Runnable {

    public final ModuleCallback callback;
    public final TimedValue result;
    public final int type;

    public ModuleResultRunnable(ModuleCallback callback, TimedValue result, int type) {
        this.callback = callback;
        this.result = result;
        this.type = type;
    }

    @Override
    public void run() {
        boolean riskValue = (Boolean) result.value;
        callback.hasFailure |= !riskValue;
        SecurityScanActivity.getCheckingListController(callback.activity).showSelected(type, riskValue);

        if (!riskValue && type == 0) {
            SecurityScanActivity.setScanResult(callback.activity, ScanResult.Unencrypted);
        }

        if (!riskValue && type == 1) {
            SecurityScanActivity.setScanResult(callback.activity, ScanResult.Unavailable);
            SecurityScanActivity.invokeLaunchResult(callback.activity);
        }

        if (++callback.completedModules == callback.totalModules) {
            new Handler().postDelayed(() -> runLatencyTest(), 600);
            callback.activity.loadingAnimation.playAnimation();

            SecurityScanActivity.getProcessPoints1(callback.activity).startAnimation(600);
            SecurityScanActivity.getScannerView(callback.activity).setVisibility(View.GONE);
            SecurityScanActivity.getDashboardView(callback.activity).setVisibility(View.VISIBLE);
            SecurityScanActivity.getModulesController(callback.activity).setSecurityState(SecurityScanActivity.getScanResult(callback.activity));
        }
    }

    private void runLatencyTest() {
        if (callback.activity.speedTestService != null) {
            callback.activity.speedTestService.startLatencyTest();
        }
    }

}
