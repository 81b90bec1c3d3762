// Stand-in for the GDT (Tencent) ad SDK's manager (not served by any registry): there are no pending
// app installs to offer, so the open-or-install dialog is never shown and the call answers 0.
package com.qq.e.comm.managers;

public final class GDTAdSdk {
    private static final Manager MANAGER = new Manager();

    private GDTAdSdk() {
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public interface DialogListener {
        void onDialogResult(int result);
    }

    public static final class Manager {
        /** Returns 0: no dialog was shown; the listener is not called. */
        public int showOpenOrInstallAppDialog(DialogListener listener) {
            return 0;
        }
    }
}
