package app.booster.core;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

public class ProcessTag {

    private static final String TAG_PREFIX = StringDecoder.decode("");

    private static String cachedProcessName = null; // Cache the process name

    /**
     * Builds a tag string from the current process name.
     **/
    public static String getProcessTag(Context context) {
        String processName = loadProcessName(context); // Load process name
        return TAG_PREFIX + processName.toUpperCase(Locale.ENGLISH); // Prefix & uppercase
    }

    /**
     * Looks up process name by process ID.
    **/
    private static String findProcessName(Context context, int pid) {
        
        // Get running processes list
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = 
        ((ActivityManager) context.getSystemService(
            StringDecoder.decode("")))
        .getRunningAppProcesses();

        // Loop through processes
        for(ActivityManager.RunningAppProcessInfo process : runningProcesses) {
            if(process.pid == pid) {
                return process.processName; // Found name!
            }
        }

        return StringDecoder.decode(""); // Fallback when no process matches
    }

    // Loads & caches the current process name.
    private static String loadProcessName(Context context) {

        // Load name if not cached
        if(TextUtils.isEmpty(cachedProcessName)) {
            // Get name from ID
            String processName = findProcessName(context, 
            android.os.Process.myPid());
            // Keep only part after separator
            cachedProcessName = processName.contains(
                StringDecoder.decode("")) ?
                processName.split(StringDecoder.decode(""))[1] :
                StringDecoder.decode("");
        }

        return cachedProcessName; // Return loaded/cached name
    }
}
