package app.booster.core;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionResultHandler{

    private static final String TAG = "";

    private final Set<String> pendingPermissions = new HashSet<>(1);
    private Looper looper = null;

    public PermissionResultHandler() {
        this.looper = Looper.getMainLooper();
    }

    public PermissionResultHandler(@NonNull final Looper looper) {
        this.looper = looper;
    }

    @CallSuper
    public final synchronized boolean onRequestResult(@NonNull String permission, int result) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            return dispatchResult(permission, PermissionHelper.PermissionState.GRANTED);
        } else {
            return dispatchResult(permission, PermissionHelper.PermissionState.DENIED);
        }
    }

    @CallSuper
    public final synchronized boolean dispatchResult(
            @NonNull final String permission, PermissionHelper.PermissionState result) {
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + permission + StringDecoder.decode("") + result, new Throwable());
        pendingPermissions.remove(permission);
        if (result == PermissionHelper.PermissionState.GRANTED) {
            if (pendingPermissions.isEmpty()) {
                new Handler(looper).post(new Runnable() {
                    @Override
                    public void run() {
                        onAllGranted();
                    }
                });
                return true;
            }
        } else if (result == PermissionHelper.PermissionState.DENIED) {
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    onDenied(permission);
                }
            });
            return true;
        } else if (result == PermissionHelper.PermissionState.NOT_FOUND) {
            if (!onNotFound(permission)){
                new Handler(looper).post(new Runnable() {
                    @Override
                    public void run() {
                        onDenied(permission);
                    }
                });
                return true;
            } else if (pendingPermissions.isEmpty()) {
                    new Handler(looper).post(new Runnable() {
                        @Override
                        public void run() {
                            onAllGranted();
                        }
                    });
                    return true;
            }
        }
        return false;
    }

    @CallSuper
    public final synchronized void addPending(@NonNull String[] permissions) {
        Collections.addAll(pendingPermissions, permissions);
    }

    public synchronized boolean onNotFound(String permission) {
        Log.d(TAG, StringDecoder.decode("") + permission);
        return true;
    }

    public abstract void onAllGranted();

    public abstract void onDenied(String permission);
}
