package app.booster.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.Hashtable;
import java.util.Map;

public final class DeviceInfoCollector {
    public static final String KEY_IMEI = StringDecoder.decode("");
    public static final String KEY_MAC_ADDRESS = StringDecoder.decode("");
    public static final String KEY_ANDROID_ID = StringDecoder.decode("");
    public static final String KEY_OAID = StringDecoder.decode("");
    public static final String KEY_VERSION_NAME = StringDecoder.decode("");
    public static final String KEY_PACKAGE_NAME = StringDecoder.decode("");
    public static final String KEY_CHANNEL = StringDecoder.decode("");
    public static final String KEY_BRAND = StringDecoder.decode("");
    public static final String KEY_DENSITY = StringDecoder.decode("");
    public static final String KEY_RESOLUTION = StringDecoder.decode("");
    public static final String KEY_CARRIER = StringDecoder.decode("");
    @Deprecated
    public static final String KEY_LEGACY_ID = StringDecoder.decode("");
    public static final String KEY_MODEL = StringDecoder.decode("");
    public static final String KEY_SDK_VERSION = StringDecoder.decode("");
    public static final String KEY_LANGUAGE = StringDecoder.decode("");
    public static final String KEY_TIMEZONE = StringDecoder.decode("");
    public static final String KEY_OS_VERSION = StringDecoder.decode("");
    public static final String KEY_ABI = StringDecoder.decode("");
    public static final String KEY_DEVICE_TYPE =StringDecoder.decode("");
    public static final String KEY_RAM = StringDecoder.decode("");

    public static Map<String, String> collectDeviceInfo(Context context) {
        Map<String, String> map = new Hashtable<String, String>();

        String imei = DeviceInfo4.getImei(context);
        String mac = DeviceInfo4.getMacAddress(context);
        String androidId = DeviceInfo4.getAndroidId(context);
        String oaid = DeviceInfo4.getOaid(context);
        String versionName = DeviceInfo4.getVersionName();
        String packageName = DeviceInfo4.getPackageName(context);
        String id = DeviceInfo4.getId(context);
        String model = DeviceInfo4.getModel(context);
        String brand = DeviceInfo4.getBrand(context);
        String density = DeviceInfo4.getDensity(context);
        String resolution = DeviceInfo4.getResolution(context);
        String carrier = DeviceInfo4.getCarrier(context);
        String osVersion = DeviceInfo4.getOsVersion();

        putIfNotEmpty(map, imei, KEY_IMEI);
        putIfNotEmpty(map, mac, KEY_MAC_ADDRESS);
        putIfNotEmpty(map, androidId, KEY_ANDROID_ID);
        putIfNotEmpty(map, oaid, KEY_OAID);
        putIfNotEmpty(map, versionName, KEY_VERSION_NAME);
        putIfNotEmpty(map, packageName, KEY_PACKAGE_NAME);
        putIfNotEmpty(map, id, KEY_CHANNEL);
        putIfNotEmpty(map, model, KEY_MODEL);
        putIfNotEmpty(map, brand, KEY_BRAND);
        putIfNotEmpty(map, density, KEY_DENSITY);
        putIfNotEmpty(map, resolution, KEY_RESOLUTION);
        putIfNotEmpty(map, carrier, KEY_CARRIER);
        putIfNotEmpty(map, osVersion, KEY_OS_VERSION);

        putIfNotEmpty(map, DeviceIdProvider.getAbi(context),KEY_ABI);
        putIfNotEmpty(map, StringDecoder.decode(""), KEY_DEVICE_TYPE);
        putIfNotEmpty(map, String.valueOf(DeviceIdProvider.getRamSize(context)), KEY_RAM);

        return map;
    }

    private static void putIfNotEmpty(Map<String, String> map, String value, final String key) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }
}
