package app.booster.core;

public class ModuleStateRunnable implements Runnable {

    public final ModuleCallback callback;
    public final int index;

    public ModuleStateRunnable(ModuleCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void run() {
        SecurityScanActivity.getCheckingListController(callback.activity).showItem(index);
    }

}
