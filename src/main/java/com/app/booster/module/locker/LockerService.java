package com.app.booster.module.locker;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.app.booster.ui.activity.JGSAppLockPasswordActivity;

import app.booster.core.AppPreferences;
import app.booster.core.LockActivity;
import app.booster.core.LockSettingActivity;

/**
 * App lock service, bound while apps are locked: told each polled foreground app, it puts the PIN screen over a locked
 * app once, until another app comes to the front.
 */
public class LockerService extends Service {

    private final IBinder binder = new LocalBinder();
    private volatile String lockingPackage;

    /** Gives the bound client the service itself. */
    public class LocalBinder extends Binder {
        LockerService getService() {
            return LockerService.this;
        }
    }

    public static LockerService fromBinder(IBinder binder) {
        return ((LocalBinder) binder).getService();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The app in front is not locked (or already unlocked): the next locked app gets the PIN screen again. */
    public void refresh() {
        lockingPackage = null;
    }

    /**
     * The locked app in front must be unlocked: shows the PIN screen over it unless it is already shown for it or the
     * app lock is turned off.
     */
    public void updatePackage(String packageName) {
        if (packageName.equals(lockingPackage)
                || !AppPreferences.getInstance().getBooleanValue(LockSettingActivity.KEY_LOCK_ENABLED, true)) {
            return;
        }
        lockingPackage = packageName;
        Intent intent = new Intent(this, JGSAppLockPasswordActivity.class);
        intent.putExtra(LockActivity.EXTRA_PACKAGE, packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }
}
