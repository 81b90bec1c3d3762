package app.booster.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DeviceInfoCollector2 {
    private static final String TAG = StringDecoder.decode("");

    private static Map<String, String> infoCache;
    private static String[] ignoredPackages = new String[]{
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
    };

    public static String getInfo(Context context) {
        return buildInfo(context, new ArrayList<>());
    }

    public static String getInfoExcluding(Context context, List<String> excludeKeys) {
        return buildInfo(context, excludeKeys);
    }

    private static void loadCache(Context context) {
        if (infoCache == null) {
            infoCache = new HashMap<>();
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo4.getPackageName2(context), infoCache);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo4.getScreenHeight(context), infoCache);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo4.getScreenWidth(context), infoCache);
            putIfNotEmpty(StringDecoder.decode(""), String.valueOf(DeviceInfo4.getVersionCode(context)), infoCache);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo4.getVersionName(context), infoCache);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo4.getDeviceModel(context), infoCache);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo4.getManufacturer(context), infoCache);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo4.getSdkVersion(context), infoCache);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo4.getDensityDpi(context), infoCache);
            putIfNotEmpty(StringDecoder.decode(""), DeviceIdProvider.getDeviceId(context), infoCache);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo4.getLocale(context), infoCache);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo4.getAppSignature(context), infoCache);
        }
        if (!TextUtils.isEmpty(DeviceInfo4.getPlaceholderB(context)) &&
                !infoCache.containsKey(StringDecoder.decode(""))) {
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo4.getNetworkOperator2(context), infoCache);
        }
        if (!infoCache.containsKey(StringDecoder.decode(""))) {
            putIfNotEmpty(StringDecoder.decode(""), ChannelConfig.getChannel(context), infoCache);
        }
    }

    private static String buildInfo(Context context, List<String> excludeKeys) {
        synchronized (DeviceInfoCollector2.class) {
            excludeKeys = removeIgnored(excludeKeys);
            HashMap<String, String> params = new HashMap<>();
            loadCache(context);
            Map<String, String> infos = new HashMap<>(infoCache);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo4.getNetworkType(context), infos);
            for (String key : excludeKeys) {
                infos.remove(key);
            }
            for (String key : infos.keySet()) {
                putIfNotEmptyMap(key, infos.get(key), params);
            }
            return QueryBuilder.buildQuery(params, StringDecoder.decode(""));
        }
    }

    private static List<String> removeIgnored(List<String> excludeKeys) {
        for (String item : ignoredPackages) {
            if (excludeKeys.contains(item)) {
                if (SystemUtil.strictEnabled) {
                    Log.w(TAG, StringDecoder.decode(""));
                }
                excludeKeys.remove(item);
            }
        }
        return excludeKeys;
    }

    private static void putIfNotEmptyMap(String key, String value, HashMap<String, String> map) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    private static Map<String, String> putIfNotEmpty(String key, String value, Map<String, String> map) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
        return map;
    }
}
