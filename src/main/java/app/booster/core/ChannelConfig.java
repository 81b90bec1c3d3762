package app.booster.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ChannelConfig {

    private static final String TAG = StringDecoder.decode("");

    // 0: assets, 1: manifest meta-data, 2 and 4: empty, 3: set via setChannel
    public static int mode = 1;

    public static String channel = "";

    public static String getChannel(Context context) {
        if (TextUtils.isEmpty(channel)) {
            channel = resolveChannel(context);
        }
        return channel;
    }

    public static boolean setMode(int param) {
        if (!AdConstants.ModeCodes.isValidMode(param)) {
            return false;
        } else {
            mode = param;
        }
        return true;
    }

    public static boolean setChannel(String param) {
        if (!(mode == 3) || TextUtils.isEmpty(param)) {
            return false;
        } else {
            channel = param;
        }
        return true;
    }

    private static String resolveChannel(Context context) {
        if (mode == 0) {
            return readChannelFromAssets(context);
        } else if (1 == mode) {
            return readChannelFromManifest(context);
        } else if (2 == mode) {
            return emptyChannelA();

        } else if (4 == mode) {
            return emptyChannelB();
        }

        return "";

    }

    private static String readChannelFromAssets(Context context) {
        String channel = null;
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open(StringDecoder.decode(""))));
            String channelContent = br.readLine();
            if (channelContent != null) {
                channelContent = channelContent.trim();
            }
            channel = channelContent.isEmpty() ? null : channelContent;
        } catch (Exception e) {
            if (SystemUtil.verboseEnabled) {
                Log.e(TAG, StringDecoder.decode(""), e);
            }
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    if (SystemUtil.verboseEnabled) {
                        Log.e(TAG, StringDecoder.decode(""), e);
                    }
                }
            }
        }
        return channel;
    }


    private static String readChannelFromManifest(Context context) {
        String channel = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String key = CommonUtils.digestHex(context.getPackageName()).substring(0, 8);
            channel = applicationInfo.metaData.getString(key);
        } catch (Throwable e) {
            if (SystemUtil.verboseEnabled) {
                Log.e(TAG, StringDecoder.decode(""), e);
            }
        }

        return channel;
    }


    private static String emptyChannelA() {
        return "";
    }

    private static String emptyChannelB() {
        return "";
    }

}
