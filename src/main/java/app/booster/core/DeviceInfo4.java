/*
 * Stateless static getters pull device, app and network facts from Build, DisplayMetrics,
 * TelephonyManager, ConnectivityManager, network interfaces and the package manager. The values
 * are for reports. Lookups that can fail catch the error or check the service and return null.
 * Numeric screen and SDK values come back as decimal text. IMEI and OAID requests are passed on to
 * DeviceIdHelper, and the channel comes from ChannelConfig.
 */
package app.booster.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.app.booster.app.BoostApplication;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Reads the device and app facts that the reports carry: ids, model, screen, operator, network, locale, version
 * and signature. Each answers null when the fact is not available.
 */
public final class DeviceInfo4 {
    private DeviceInfo4() {
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Flags 0 fetch only basic fields, so signatures are not included here.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Unreachable for the app's own package in practice, but callers still get null
            // handling.
            return null;
        }
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static String getImei(Context context) {
        List<String> imeis = DeviceIdHelper.getImeiList(context);
        // Only the first readable slot counts; an empty list, for example when reading is not
        // permitted, yields null.
        return imeis.isEmpty() ? null : imeis.get(0);
    }

    /** The Wi-Fi interface's hardware address. */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interfaces are matched by the name wlan0 only, case-insensitively, and any other
                // interface is skipped.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    // The first wlan0 interface decides, and it has no address to report.
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // A colon goes before every byte but the first.
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // The mask gives 0..255, so byte 0x0A prints as 0a and six bytes make a
                    // 17-character string.
                    sb.append(String.format(Locale.US, "%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Errors while enumerating interfaces, such as SocketException, yield null.
            return null;
        }
        // Also reached when no wlan0 interface exists.
        return null;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOaid(Context context) {
        return DeviceIdHelper.getOaid(context);
    }

    public static String getVersionName() {
        // Depends on the application singleton being set.
        return getVersionName(BoostApplication.getInstance());
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // getLongVersionCode joins versionCodeMajor and versionCode into one long; 0 means no
        // package info.
        return info == null ? 0 : info.getLongVersionCode();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getPackageName2(Context context) {
        // Goes through the application context instead of the given one.
        return context.getApplicationContext().getPackageName();
    }

    /** The app's distribution channel. */
    public static String getId(Context context) {
        return ChannelConfig.getChannel(context);
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public static String getBrand(Context context) {
        return Build.BRAND;
    }

    public static String getManufacturer(Context context) {
        return Build.MANUFACTURER;
    }

    public static String getDensity(Context context) {
        // Scale factor as text, e.g. 2.75.
        return String.valueOf(metrics(context).density);
    }

    public static String getDensityDpi(Context context) {
        return String.valueOf(metrics(context).densityDpi);
    }

    public static String getResolution(Context context) {
        DisplayMetrics dm = metrics(context);
        // Pixel size in the current orientation, e.g. 1080x2340 in portrait.
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static String getScreenWidth(Context context) {
        return String.valueOf(metrics(context).widthPixels);
    }

    public static String getScreenHeight(Context context) {
        return String.valueOf(metrics(context).heightPixels);
    }

    /** The name of the network operator. */
    public static String getCarrier(Context context) {
        TelephonyManager tm = telephony(context);
        // Null only without a telephony service; otherwise the name can be empty.
        return tm == null ? null : tm.getNetworkOperatorName();
    }

    /** The SIM's operator code (MCC+MNC); empty without a SIM. */
    public static String getPlaceholderB(Context context) {
        TelephonyManager tm = telephony(context);
        return tm == null ? null : tm.getSimOperator();
    }

    /** The registered network's operator code (MCC+MNC). */
    public static String getNetworkOperator2(Context context) {
        TelephonyManager tm = telephony(context);
        return tm == null ? null : tm.getNetworkOperator();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSdkVersion(Context context) {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getLocale(Context context) {
        // First entry of the configuration's locale list, e.g. en_US.
        return context.getResources().getConfiguration().getLocales().get(0).toString();
    }

    /** The kind of the connected network (as ConnectivityManager names it), null when offline. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Type name lowercased, e.g. WIFI becomes wifi; null when there is no active network or it
        // is not connected.
        return info == null || !info.isConnected() ? null : info.getTypeName().toLowerCase(Locale.US);
    }

    /** The digest of the app's signing certificate. */
    @SuppressWarnings("deprecation")
    public static String getAppSignature(Context context) {
        try {
            // GET_SIGNATURES fills info.signatures, which SignatureUtils turns into the digest
            // string.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return SignatureUtils.getSignatureDigest(info.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
