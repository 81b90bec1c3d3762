package app.booster.core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.booster.app.BoostApplication;

import java.util.Calendar;
import java.util.Objects;
import java.util.Set;

public class LockSession implements ForegroundMonitor.ForegroundListener {

    private static LockSession instance;
    // Last package reported in the foreground
    public volatile String lastPackage;
    public Application application;
    public static boolean sessionEnabled = true;

    public static final String EMPTY_VALUE = "";

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                sessionEnabled = true;
                if (PrivacyChecker.isScreenLocked(context)) {
                    ForegroundMonitor.bindLocker();
                }
            } else if (action.equals(StringDecoder.decode(""))) {
                Set<String> keys = AppPreferences.getAllKeys(context);
                if (keys.size() > 0) {
                    if (AppPreferences.getInstance().getMarkerValue() == 0) {
                        AppPreferences.getInstance().setString(StringDecoder.decode(""), null);
                        for (String pkg : keys) {
                            AppPreferences.resetTimestamp(BoostApplication.getInstance(), pkg);
                        }
                    }
                    sessionEnabled = false;
                }
                ForegroundMonitor.unbindLocker();
            } else if (action.equals(StringDecoder.decode(""))) {
                ForegroundMonitor.bindLocker();
            }
        }
    };

    private LockSession(Application application) {
        this.application = application;
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        application.registerReceiver(receiver, filter);

        ForegroundMonitor.registerListener(this, LockSession.class);
        ForegroundMonitor.bindLocker();
    }

    /**
     * Get the instance, waiting until {@link #init(Application)} has created it.
     *
     * @return the instance
     */
    @NonNull
    public static LockSession getInstance() {
        LockSession localInstance;
        synchronized (LockSession.class) {
            while ((localInstance = instance) == null) {
                try {
                    LockSession.class.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        Objects.requireNonNull(localInstance, StringDecoder.decode(""));
        return localInstance;
    }

    /**
     * Get the set of locked packages
     *
     * @return the set
     */
    private Set<String> getLockedPackages() {
        Set<String> lockers = AppPreferences.getAllKeys(BoostApplication.getInstance());
        return lockers;
    }

    public static void init(Application application) {
        if (instance == null) {
            synchronized (LockSession.class) {
                if (instance == null) {
                    instance = new LockSession(application);
                    // Wake threads waiting in getInstance()
                    LockSession.class.notifyAll();
                }
            }
        }
    }

    private void forwardLock(String packageName) {
        ForegroundMonitor.sendLockedPackage(packageName);
    }

    public synchronized static void checkLockerState() {
        synchronized (ForegroundMonitor.class) {
            Set<String> keys = AppPreferences.getAllKeys(BoostApplication.getInstance());
            if (keys.isEmpty() || keys.contains(StringDecoder.decode(""))) {
                ForegroundMonitor.unbindLocker();
            }
        }
    }

    @Override
    public void onForeground(String packageName) {
        String placeholder = AppPreferences.getInstance().getStringOrNull(StringDecoder.decode(""));
        // Ignore empty package names
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // Packages to lock
        Set<String> lockedPackages = getLockedPackages();
        // Ignore this application itself
        if (packageName.equals(application.getPackageName())) {
            return;
        }
        if (lockedPackages.isEmpty()) {
            refreshLocker();
        } else if (!lockedPackages.contains(packageName)) {
            refreshLocker();
        } else if (placeholder == null) {
            forwardLock(packageName);
        } else if (lastPackage != null && lastPackage.equals(packageName)) {
            // Same package as the last one reported
            return;
        } else {
            Calendar ts = Calendar.getInstance();
            ts.setTimeInMillis(AppPreferences.getLongFor(BoostApplication.getInstance(), packageName));
            if (Objects.equals(packageName, placeholder)) {
                refreshLocker();
            }
            int intervalSeconds;
            int interval;
            switch (AppPreferences.getInstance().getMarkerValue()) {
                case 0:
                    if (AppPreferences.getLongFor(BoostApplication.getInstance(), packageName) == 0) {
                        forwardLock(packageName);
                    }
                    break;
                case 1:
                    forwardLock(packageName);
                    break;
                case 2:
                    // Lock again once 5 minutes have passed since the stored time
                    interval = 5;
                    intervalSeconds = 0;
                    ts.add(Calendar.MINUTE, interval);
                    ts.set(Calendar.SECOND, intervalSeconds);
                    if (System.currentTimeMillis() >= ts.getTimeInMillis()) {
                        forwardLock(packageName);
                    } else {
                        refreshLocker();
                    }
                    break;
                case 3:
                    // Lock again once 30 minutes have passed since the stored time
                    interval = 30;
                    intervalSeconds = 0;
                    ts.add(Calendar.MINUTE, interval);
                    ts.set(Calendar.SECOND, intervalSeconds);
                    if (System.currentTimeMillis() >= ts.getTimeInMillis()) {
                        forwardLock(packageName);
                    } else {
                        refreshLocker();
                    }
                    break;
                case 4:
                    // Lock again once 60 minutes have passed since the stored time
                    interval = 60;
                    intervalSeconds = 0;
                    ts.add(Calendar.MINUTE, interval);
                    ts.set(Calendar.SECOND, intervalSeconds);
                    if (System.currentTimeMillis() >= ts.getTimeInMillis()) {
                        forwardLock(packageName);
                    } else {
                        refreshLocker();
                    }
                    break;
                default:
                    break;
            }
        }

        lastPackage = packageName;
    }

    public void refreshLocker() {
        ForegroundMonitor.refreshLocker();
    }
}
