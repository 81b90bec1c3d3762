package app.booster.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.app.booster.utils.AppTaskUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 用来收集正在运行的App信息
 */
public class RunningAppCollector extends ObserverBase<ProcessListener> implements ProcessMonitor {
    private Context context = null;

    /**
     * 标志位, 是否初始化
     */
    private boolean initialized = false;

    /**
     * 初始化时使用的分发器
     */
    private Dispatcher2 startDispatcher = null;
    /**
     * 刷新时使用的分发器
     */
    private Dispatcher2 stopDispatcher = null;

    /**
     * List of running processes.
     */
    private List<ProcessInfoImpl> processes = null;

    public RunningAppCollector() {
        context = AppContextProvider.getContext();
        initHelpers();
    }

    private void initHelpers() {
        startDispatcher = (Dispatcher2) AppContextProvider.getFactory().create(Dispatcher2.class);
        stopDispatcher = (Dispatcher2) AppContextProvider.getFactory().create(Dispatcher2.class);
        processes = new ArrayList<>();
    }

    @Override
    public int size() {
        return processes.size();
    }

    @Override
    public Describable getProcess(int position) {
        return processes.get(position);
    }

    @Override
    public boolean init() {
        // We can only load data once.
        if (initialized) {
            return false;
        }

        initialized = true;
        startDispatcher.execute(new TaskCallback() {
            @Override
            public void onComplete() {
                synchronized (observers) {
                    for (ProcessListener listener : getObservers()) {
                        listener.onInit();
                    }
                }
            }

            @Override
            public void doWork() {

            }
        });

        return true;
    }

    @Override
    public void refresh() {
        refreshRunningApps();
    }

    @Override
    public void pauseMonitoring() {
        stopDispatcher.execute(new TaskCallback() {
            @Override
            public void onComplete() {
                synchronized (observers) {
                    for (ProcessListener listener : getObservers()) {
                        listener.onRefresh();
                    }
                }
            }

            @Override
            public void doWork() {
                refresh();
            }
        });
    }

    /**
     * Load running apps
     */
    private void refreshRunningApps() {
        Map<String, ProcessInfoImpl> map = new HashMap<>();
        String ownPackageName = context.getPackageName();

        processes.clear();

        // Get running processes
        ActivityManager actManager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> procList = actManager
                .getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> procIter = null;

        if (procList != null) {
            procIter = procList.iterator();
        }
        while (procIter != null && procIter.hasNext()) {
            ActivityManager.RunningAppProcessInfo procInfo = procIter.next();
            if (procInfo != null) { // 获取后台进程信息, 并添加到列表
                String[] pkgNames = procInfo.pkgList;
                if (pkgNames.length == 0) {
                    continue;
                }

                int pid = procInfo.pid;
                int uid = procInfo.uid;
                String procName = procInfo.processName;
                String pkgName = pkgNames[0];
                if (AppTaskUtils.canBeKilled(procName, uid) &&
                        !ownPackageName.equals(pkgName)) {
                    ProcessInfoImpl proc = (ProcessInfoImpl) AppContextProvider.getFactory().create(Describable.class);
                    proc.setPid(pid);
                    proc.setUid(uid);
                    proc.setProcessName(procName);
                    proc.setImportance(procInfo.importance);
                    proc.setPackageName(pkgName);
                    AppInfoImpl app = (AppInfoImpl) AppContextProvider.getFactory().createAs(AppInfo7.class, AppInfoImpl.class);
                    app.setPackageName(pkgName);
                    proc.setAppInfo(app);
                    processes.add(proc);
                    map.put(pkgName, proc);
                }
            }
        }

        // 补充只有已启动服务的应用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningServiceInfo> runningServices =
                    actManager.getRunningServices(100);
            if (runningServices != null) {
                for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {
                    if (runningServiceInfo.started && runningServiceInfo.restarting <= 0) {
                        String pkgName = runningServiceInfo.service.getPackageName();
                        ProcessInfoImpl proc1 = map.get(pkgName);
                        if (proc1 == null && AppTaskUtils
                                .canBeKilled(pkgName, runningServiceInfo.uid) &&
                                !ownPackageName.equals(pkgName)) {
                            ProcessInfoImpl proc = new ProcessInfoImpl();
                            proc.setPid(runningServiceInfo.pid);
                            proc.setUid(runningServiceInfo.uid);
                            proc.setProcessName(runningServiceInfo.process);
                            proc.setPackageName(pkgName);
                            AppInfoImpl app = (AppInfoImpl) AppContextProvider.getFactory().createAs(AppInfo7.class, AppInfoImpl.class);
                            app.setPackageName(pkgName);
                            proc.setAppInfo(app);
                            processes.add(proc);
                            map.put(pkgName, proc);
                        }
                    }
                }
            }
        }
    }
}
