package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's SDK setup (UMConfigure, not served by any registry): keeps the settings and the app key
 * and channel it was started with; starts nothing.
 */
public class UMConfigure {
    public static boolean logEnabled;
    public static boolean processEvent;
    public static String appKey;
    public static String channel;
    public static int deviceType;
    public static boolean preInitialized;
    public static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        preInitialized = true;
    }

    public static void init(Context context, String key, String channelName, int type, String pushSecret) {
        appKey = key;
        channel = channelName;
        deviceType = type;
        initialized = true;
    }
}
