package app.booster.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.app.booster.utils.AppTaskUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class MemoryInfoUtils {
    private static final boolean DEBUG = DebugConfig.DEBUG;
    private static final String TAG = StringDecoder.decode("");

    public static boolean isDebug() {
        return DEBUG;
    }

    public static void clearMemory(Context context, final List<String> packageNames) {
        final Context appContext = context.getApplicationContext();
        final int initialPercent = getUsedMemoryPercent();
        ThreadManager.executeBackground(new Runnable() {
            @Override
            public void run() {
                if (packageNames != null && packageNames.size() > 0) {
                    MemoryInfoUtils.killProcesses(appContext, packageNames);
                }
                int finalPercent = MemoryInfoUtils.getUsedMemoryPercent();
                int freePercent = initialPercent;
                if (finalPercent > freePercent) {
                    finalPercent = freePercent;
                }
                int enh = (int) ((((float) (freePercent - finalPercent)) * 1.0f) / ((float) freePercent) * 100.0f);
                if (MemoryInfoUtils.isDebug()) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + initialPercent + StringDecoder.decode("") + finalPercent + StringDecoder.decode("") + enh);
                }
            }
        });
    }

    public static String getCurrentInputMethodPackage(Context c) {
        String defaultInputMethod = Settings.Secure.getString(c.getContentResolver(), StringDecoder.decode(""));
        InputMethodManager inputMethodManager = (InputMethodManager) c.getSystemService(StringDecoder.decode(""));
        List<InputMethodInfo> inputMethods = inputMethodManager.getEnabledInputMethodList();
        int count = inputMethods.size();
        for (int i = 0; i < count; i++) {
            InputMethodInfo info = inputMethods.get(i);
            if (info.getId().equals(defaultInputMethod)) {
                return info.getPackageName();
            }
        }
        return "";
    }

    public static int readLastNumber() {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(StringDecoder.decode("")));
            String momitor = br.readLine();
            if (momitor != null) {
                String[] numbers = momitor.split(StringDecoder.decode(""));
                if (numbers != null && numbers.length > 0) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode("") + momitor + StringDecoder.decode("") + numbers[numbers.length - 1]);
                    }
                    int j = SizeFormatter2.toInt(numbers[numbers.length - 1]);
                    FileUtils3.closeQuietly(br);
                    return j;
                }
            }
            FileUtils3.closeQuietly(br);
            return 0;
        } catch (IOException e) {
            FileUtils3.closeQuietly(br);
            return 0;
        } catch (Throwable th) {
            FileUtils3.closeQuietly(br);
            throw th;
        }
    }

    public static int getCleanableRatio(Context context) {
        int[] info = readMemInfo();
        List<AppEntry> taskList = AppTaskUtils.getInstance(context).collectAppSizes(context.getApplicationContext());
        int fileCleanSize = 0;
        int total = info[1];

        for (AppEntry cleanTaskInfo : taskList) {
            fileCleanSize += cleanTaskInfo.memorySize;
        }

        return ((int) (((float) (info[0] + fileCleanSize)) / ((float) total) * 100.0f)) + 2;
    }

    public static int getUsedMemoryPercent() {
        int[] meminfo = readMemInfo();
        return ((int) ((((float) (meminfo[1] - meminfo[0])) * 1.0f) / ((float) meminfo[1]) * 100.0f));
    }

    public static int getTotalPrivateDirty2(ActivityManager activityManager, int[] pids) {
        Debug.MemoryInfo[] memInfos = activityManager.getProcessMemoryInfo(pids);
        int retPTD = 0;
        int len = 0;
        if (memInfos != null) {
            len = memInfos.length;
        }
        for (int i = 0; i < len; i++) {
            retPTD += memInfos[i].getTotalPrivateDirty();
        }
        return retPTD;
    }

    public static int getPrivateDirty(ActivityManager activityManager, int pid) {
        return activityManager.getProcessMemoryInfo(new int[]{pid})[0].getTotalPrivateDirty();
    }

    public static int getProcessPss(ActivityManager activityManager, int pid) {
        return activityManager.getProcessMemoryInfo(new int[]{pid})[0].getTotalPss();
    }

    public static int getProcessPssFromContext(Context context, int pid) {
        return getProcessPss((ActivityManager) context.getSystemService(StringDecoder.decode("")), pid);
    }

    public static int[] getPssArray(ActivityManager activityManager, int[] pids) {
        Debug.MemoryInfo[] memInfos = activityManager.getProcessMemoryInfo(pids);
        if (memInfos != null) {
            int[] retp = new int[memInfos.length];
            for (int i = 0; i < memInfos.length; i++) {
                retp[i] = memInfos[i].getTotalPss();
            }
            return retp;
        }
        return new int[0];
    }

    public static int[] getPssArrayFromContext(Context context, int[] pids) {
        return getPssArray((ActivityManager) context.getSystemService(StringDecoder.decode("")), pids);
    }

    public static int[] readMemInfo() {
        int[] retmem = {0, 0};
        BufferedReader br = null;
        int mTotal = 0, mFree = 0, n = 0;

        try {
            br = new BufferedReader(new FileReader(StringDecoder.decode("")));
            while (true) {
                String momitor = br.readLine();
                if (momitor == null) {
                    break;
                }
                if (momitor.contains(StringDecoder.decode(""))) {
                    n++;
                    mTotal = SizeFormatter2.extractInt(momitor, 0);
                } else if (momitor.contains(StringDecoder.decode(""))) {
                    mFree += SizeFormatter2.extractInt(momitor, 0);

                    n++;
                } else if (momitor.contains(StringDecoder.decode(""))) {
                    mFree += SizeFormatter2.extractInt(momitor, 0);

                    n++;
                }

                if (n == 3) {
                    break;
                }
            }
            if (mFree > 0 && mTotal > 0) {
                int[] retmem2 = {mFree, mTotal};
                FileUtils3.closeQuietly(br);
                return retmem2;
            }
            FileUtils3.closeQuietly(br);
            return retmem;
        } catch (Exception e) {
            FileUtils3.closeQuietly(br);
            return retmem;
        } catch (Throwable th) {
            FileUtils3.closeQuietly(br);
            throw th;
        }
    }

    public static boolean isMemoryLow() {
        int[] meminfo = readMemInfo();
        int total = meminfo[1] > 0 ? meminfo[1] : 1;
        return ((int) ((((float) meminfo[0]) * 1.0f) / ((float) total) * 100.0f)) <= 20;
    }

    public static void killProcesses(Context context, List<String> realPkgs) {
        String pkg;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        Iterator it = realPkgs.iterator();
        while (it.hasNext()) {
            pkg = (String) it.next();
            if (!TextUtils.isEmpty(pkg)) {
                PackageUtils3.killBackgroundProcess(activityManager, pkg);
            }
        }
        System.gc();
        System.runFinalization();
        System.gc();
        SystemClock.sleep(500);
    }
}
