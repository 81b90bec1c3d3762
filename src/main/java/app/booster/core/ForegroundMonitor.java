package app.booster.core;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.app.booster.app.BoostApplication;
import com.app.booster.module.locker.LockerService;
import com.app.booster.utils.AppTaskUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class ForegroundMonitor {

    public static interface ForegroundListener {
        public abstract void onForeground(String process);
    }

    public static void bindLocker() {
        synchronized (ForegroundMonitor.class) {
            Context context = BoostApplication.getInstance();
            if (!binding.get() && LockSession.sessionEnabled
                    && (AppTaskUtils.hasUsageStatsAccess(context)) && AppPreferences.hasAnyKeys(context)) {
                if (lockerService == null) {
                    synchronized (ForegroundMonitor.class) {
                        if (lockerService == null) {
                            binding.compareAndSet(false, true);
                            Intent intent = new Intent(context, LockerService.class);
                            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                        }
                    }
                }
            }
        }
    }

    public static synchronized void unbindLocker() {
        if (lockerService == null) return;
        lockerService = null;
        if (pollTask != null) {
            pollTask.cancel();
        }
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        pollTimer = null;
        pollTask = null;
        BoostApplication.getInstance().unbindService(connection);
    }

    public static synchronized void refreshLocker() {
        LockerService service = lockerService;
        if (service != null) {
            service.refresh();
        } else {
            bindLocker();
        }
    }

    public static synchronized void sendLockedPackage(String packageName) {
        LockerService service = lockerService;
        if (service != null) {
            service.updatePackage( packageName);
        } else {
            bindLocker();
        }
    }

    public static void registerListener(ForegroundListener listener, Class<?> clazz) {
        listeners.put(clazz, listener);
    }

    private static final String emptyValue = "";
    private static Timer pollTimer;
    private static final AtomicBoolean binding = new AtomicBoolean(false);
    private static LockerService lockerService;
    private static final Map<Class<?>, ForegroundListener> listeners = new ConcurrentHashMap<Class<?>, ForegroundListener>();

    public static Map<Class<?>, ForegroundListener> getListeners() {
        return listeners;
    }

    private static String resolveForegroundApp() {
        if (!AppTaskUtils.hasUsageStatsAccess(BoostApplication.getInstance()) && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            return queryRunningProcess();
        } else {
            return queryUsageStats();
        }
    }

    public static String getForegroundApp() {
        return resolveForegroundApp();
    }

    private static String queryRunningProcess() {
        ActivityManager activityManager = (ActivityManager)BoostApplication.getInstance().getSystemService(StringDecoder.decode(""));
        Field infoField;
        try {
            infoField = ActivityManager.RunningAppProcessInfo.class.getDeclaredField(StringDecoder.decode(""));
        } catch (NoSuchFieldException e) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) return null;
        ActivityManager.RunningAppProcessInfo process = null;
        for (ActivityManager.RunningAppProcessInfo proc : processes) {
            if (proc != null
                    && proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && proc.importanceReasonCode == ActivityManager.RunningAppProcessInfo.REASON_UNKNOWN) {
                try {
                    if (infoField.getInt(proc) == 2) {
                        process = proc;
                        break;
                    }
                } catch (IllegalAccessException e2) {
                    // ignoring
                }
            }
        }

        if (process == null) return null;

        String processName = process.processName;
        if (processName.contains(StringDecoder.decode(""))) {
            String[] parts = processName.split(StringDecoder.decode(""));
            if (parts.length > 0) {
                processName = parts[0];
            }
        }

        return processName;
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private static String queryUsageStats() {
        String packageName = StringDecoder.decode("");
        UsageStatsManager usageStatsManager = (UsageStatsManager) BoostApplication.getInstance().getSystemService(StringDecoder.decode(""));
        long endTime = System.currentTimeMillis();
        long beginTime = endTime - 1000 * 200;
        List<UsageStats> appList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, beginTime, endTime);
        if (appList == null) return packageName;
        TreeMap<Long, UsageStats> sortedUsageStats = new TreeMap<>();
        for (UsageStats stats : appList) {
            sortedUsageStats.put(stats.getLastTimeUsed(), stats);
        }
        if (sortedUsageStats.isEmpty()) return packageName;
        Field statsField = null;
        try {
            statsField = UsageStats.class.getDeclaredField(StringDecoder.decode(""));
            statsField.setAccessible(true);
        } catch (Exception e) {
            //
        }
        if (statsField != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            List<Long> mapKeys = new ArrayList<>(sortedUsageStats.keySet());
            for (int i = mapKeys.size() - 1; i >= 0; i--) {
                UsageStats stats = sortedUsageStats.get(mapKeys.get(i));
                Integer fieldValue = -1;
                try {
                    fieldValue = (Integer) statsField.get(stats);
                } catch (IllegalAccessException e) {
                    //
                }
                if (fieldValue == 1) {
                    packageName = stats.getPackageName();
                    break;
                }
            }
        } else {
            TreeMap<Long, UsageStats> mySortedMap = new TreeMap<>();
            for (UsageStats usageStats : appList) {
                mySortedMap.put(usageStats.getLastTimeUsed(), usageStats);
            }
            if (mySortedMap != null && !mySortedMap.isEmpty()) {
                packageName = mySortedMap.get(mySortedMap.lastKey()).getPackageName();
            }
        }
        return packageName;
    }

    private static final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            lockerService = LockerService.fromBinder(service);
            pollTimer = new Timer();
            pollTask = new PollTask();
            pollTimer.schedule(pollTask, 0L, 1000L);
            binding.compareAndSet(true, false);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            lockerService = null;
            if (pollTask != null) {
                pollTask.cancel();
            }
            if (pollTimer != null) {
                pollTimer.cancel();
            }
            pollTimer = null;
            pollTask = null;
            binding.compareAndSet(true, false);
        }

        @Override
        public void onBindingDied(ComponentName name) {
            lockerService = null;
            if (pollTask != null) {
                pollTask.cancel();
            }
            if (pollTimer != null) {
                pollTimer.cancel();
            }
            pollTimer = null;
            pollTask = null;
            binding.compareAndSet(true, false);
        }
    };

    private static TimerTask pollTask;

    public static class PollTask extends TimerTask {
        private PollTask() {
        }

        @Override
        public void run() {
            String process = getForegroundApp();
            if (!TextUtils.isEmpty(process)) {
                if(AppTaskUtils.hasUsageStatsAccess(BoostApplication.getInstance())) {
                    if(getListeners().size() > 0){
                        for (Map.Entry<Class<?>, ForegroundListener> next : ForegroundMonitor.getListeners().entrySet()) {
                            ForegroundListener foregroundListener = next.getValue();
                            foregroundListener.onForeground( process);
                        }
                    }
                }
            }
        }
    }

}
