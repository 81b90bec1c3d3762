package app.booster.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;

import com.app.booster.utils.AppTaskUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProcessCleaner {

    private static final String TAG =
            StringDecoder.decode("");

    private static final String PROCESS_TAG =
            StringDecoder.decode("");

    private static ArrayList<String> whitelist = new ArrayList<>();

    static {
        whitelist.add(StringDecoder.decode(""));
    }

    public static int[] killBackgroundAndMeasure(Context context) {
        int totalUsedPss = MemoryInfoUtils.readMemInfo()[0];
        ArrayList<AppTaskInfo> taskList = getRunningApps(context, false, true);

        // whitelisted apps are moved to the end of the kill order
        ArrayList<AppTaskInfo> ignoredList = new ArrayList<>();
        int count = taskList.size();
        for(int i=0; i<count; i++) {
            AppTaskInfo appTask = taskList.get(i);
            if(whitelist.contains(appTask.packageName)) {
                ignoredList.add(appTask);
                taskList.remove(appTask);
                count--;
            }
        }

        for(AppTaskInfo task : ignoredList) {
            taskList.add(task);
        }
        killApps(context, taskList, null);
        return new int[]{totalUsedPss, taskList.size()};
    }

    public static int[] killExcludingAndMeasure(Context context, ArrayList<String> exclusionList) {
        int totalUsedPss = MemoryInfoUtils.readMemInfo()[0];
        ArrayList<AppTaskInfo> taskList = getRunningApps(context, false, true);
        killAppsExcept(context, taskList, null, exclusionList);
        return new int[]{totalUsedPss, taskList.size()};
    }

    public static int getReleasableMemory(int investedMemory) {
        int pss = MemoryInfoUtils.readMemInfo()[0];
        if(pss < investedMemory) {
            pss = investedMemory;
        }
        pss -= investedMemory;
        if(pss < 1024) {
            pss = 1024;
        }
        return pss / 1024;
    }

    public static ArrayList<AppTaskInfo> getRunningApps(Context context, boolean excludeSelf, boolean includeHidden) {
        HashMap<String, AppTaskInfo> taskMap = new HashMap<>();
        AppTaskUtils.listRunningApps(context, (ActivityManager) context.getSystemService(StringDecoder.decode("")), taskMap, excludeSelf, true, null);
        ArrayList<AppTaskInfo> filteredList = new ArrayList<>();
        for(AppTaskInfo appTaskInfo : taskMap.values()) {
            if(includeHidden || appTaskInfo.visible) {
                filteredList.add(appTaskInfo);
            }
        }
        return filteredList;
    }

    public static int getRunningProcessCount(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if(list == null) {
            return 0;
        }

        return list.size();
    }

    public static int[] getAppsMemoryStats(Context context) {
        ArrayList<AppTaskInfo> list = ProcessCleaner.getRunningApps(context, false, false);
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        int totalPss = 0;
        for(AppTaskInfo task : list) {
            int pid = task.pids.get(0);
            int pss = MemoryInfoUtils.getPrivateDirty(manager, pid);
            totalPss += pss;
        }
        return new int[]{list.size(), totalPss};
    }

    public static void killApp(Context context, AppTaskInfo package_) {
        PackageUtils3.killAppProcess(context, package_.packageName);
        SystemClock.sleep(500L);
    }

    public static void killApps(Context context, List<AppTaskInfo> appTasks, ProcessCleanListener listener) {
        killAppsExcept(context, appTasks, listener, null);
    }

    public static void killAppsExcept(Context context, List<AppTaskInfo> appTasks, ProcessCleanListener listener, ArrayList<String> exclusions) {
        int killedCount = 0;
        for(final AppTaskInfo appTask : appTasks) {
            if(exclusions != null && exclusions.contains(appTask.packageName)) {
                continue;
            }
            PackageUtils3.killAppProcess(context, appTask.packageName);
            killedCount++;
            if(listener != null) {
                final int count = killedCount;
                ThreadManager.postMain(new Runnable() {
                    public void run() {
                        listener.onAppKilled(appTask.packageName, count);
                    }
                });
            }
        }
        SystemClock.sleep(500L);
    }

    public interface ProcessCleanListener {
        public void onAppKilled(String packageName, int killedCount);
    }
}
