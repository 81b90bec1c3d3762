package app.booster.core;

import android.app.ActivityManager;
import android.content.Context;

import com.app.booster.app.BoostApplication;
import com.app.booster.utils.AppTaskUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 查找所有后台的应用
 */
public class AppMemoryScanner extends CleanTask {

    private static final int RECENT_WINDOW_MS = 5 * 60 * 1000;

    private final ActivityManager activityManager;

    public AppMemoryScanner(Context context, ProgressTracker manager) {
        super(context, manager);
        activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
    }

    private void scanApps(int start_progress) {
        if (stopped) return;

        Map<String, Long> memory_by_package = collectMemoryByPackage();
        if (stopped) return;

        long total_memory = 0;
        List<String> known_packages = null;

        long last_fetch_time = AppPrefs2.getTimeC(context);
        boolean has_fresh_snapshot = (System.currentTimeMillis() - last_fetch_time) < RECENT_WINDOW_MS;
        if (has_fresh_snapshot) {
            known_packages = AppPrefs2.getStoredList(context);
        }

        int applied = 0;
        int package_total = memory_by_package.size();
        for (String package_key : memory_by_package.keySet()) {
            if (stopped) return;

            int progress = CleanTask.shareOf(start_progress, applied, package_total);
            applied++;
            if (known_packages != null && known_packages.contains(package_key)) {
                manager.updateProgress(progress, null);
                continue;
            }
            if (shouldSkip(package_key, 1000)) {
                manager.updateProgress(progress, null);
                continue;
            }
            AppInfo3 app_info = InstalledAppCache.getInstance(context).getApp(package_key);
            if (null == app_info) {
                manager.updateProgress(progress, null);
                continue;
            }
            manager.updateProgress(progress, app_info.getLabel());
            CacheItem app_cache_item = new FileDeleteTask(context);
            app_cache_item.type = CacheType.APP_MEM;
            app_cache_item.name = package_key;
            app_cache_item.appPath = app_info.getLabel();
            app_cache_item.lastModified = memory_by_package.get(package_key) * 1024;
            total_memory += app_cache_item.lastModified;
            if (!stopped) {
                settings.addItem(app_cache_item.type, app_cache_item);
            }
        }
        manager.setTotal(CacheType.APP_MEM, total_memory);
    }

    private List<CacheItem> newItemList() {
        return new ArrayList<>();
    }

    private Map<String, Long> collectMemoryByPackage() {
        Map<String, Long> pid_by_app = new HashMap<>();
        Map<Integer, String> pid_mem_map = new HashMap<>();
        List<ActivityManager.RunningAppProcessInfo> running_app_processes = activityManager.getRunningAppProcesses();
        if (running_app_processes != null) {
            for (ActivityManager.RunningAppProcessInfo process_info : running_app_processes) {
                String package_key = AppTaskUtils.getPackageNameOf(process_info);
                if (!AppTaskUtils.canBeKilled(package_key, process_info.uid)) continue;
                pid_mem_map.put(process_info.pid, package_key);
            }
        }

        List<ActivityManager.RunningServiceInfo> running_services = activityManager.getRunningServices(100);
        if (running_services != null) {
            for (ActivityManager.RunningServiceInfo service_info : running_services) {
                if (!service_info.started) continue;
                if (service_info.restarting > 0) continue; // is crash service
                String package_key = service_info.service.getPackageName();
                if (!AppTaskUtils.canBeKilled(package_key, service_info.uid)) continue;
                pid_mem_map.put(service_info.pid, package_key);
            }
        }

        Set<Integer> pid_mem_key_set = pid_mem_map.keySet();
        if (pid_mem_key_set.isEmpty()) return pid_by_app;

        int pid_index = 0;
        int[] pid_value_arr = new int[pid_mem_key_set.size()];
        for (int pid_context : pid_mem_key_set) {
            pid_value_arr[pid_index] = pid_context;
            pid_index++;
        }
        //获取每个进程pid的pss内存
        int[] package_memory_array = MemoryInfoUtils.getPssArrayFromContext(BoostApplication.getInstance(), pid_value_arr);
        for (int package_idx = 0; package_idx < package_memory_array.length; ++package_idx) {
            long pid_concat = package_memory_array[package_idx];
            String app_key = pid_mem_map.get(pid_value_arr[package_idx]);
            if (pid_by_app.containsKey(app_key)) {
                pid_by_app.put(app_key, pid_by_app.get(app_key) + pid_concat);
            } else {
                pid_by_app.put(app_key, pid_concat);
            }
        }
        return pid_by_app;
    }

    @Override
    public void execute(int start_progress) {
        paused = true;
        scanApps(start_progress);
        paused = false;
    }
}
