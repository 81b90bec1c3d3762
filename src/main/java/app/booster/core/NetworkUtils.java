package app.booster.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.app.booster.app.BoostApplication;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;

/**
 * 网络工具类
 */
public class NetworkUtils {
    private static final boolean DEBUG = false;

    private static ConnectivityManager connectivityManager;
    private static final int SUBTYPE_EVDO_A = 6;
    private static final int SUBTYPE_HSUPA = 9;
    private static final int SUBTYPE_EDGE = 2;
    private static final int SUBTYPE_1XRTT = 7;
    private static final int SUBTYPE_EVDO_B = 12;
    private static final int SUBTYPE_LTE = 13;
    private static final int SUBTYPE_EHRPD = 14;
    private static final int SUBTYPE_HSPAP = 15;

    public static final int NETWORK_UNKNOWN = -1;   // 未知网络状态
    public static final int NETWORK_WIFI = 1;   // wifi连接
    public static final int NETWORK_2G = 2;     // 网络类型2G
    public static final int NETWORK_3G = 3;     // 网络类型3G
    public static final int NETWORK_MOBILE = 4;     // 2,3,4G网络
    public static final int NETWORK_4G = 5;     // 网络类型4G

    private static final String TAG = StringDecoder.decode("");
    public static final String UNKNOWN_NAME = StringDecoder.decode("");
    // Also used as the service name for the WifiManager lookups below
    public static final String WIFI = StringDecoder.decode("");
    public static final String MOBILE = StringDecoder.decode("");

    public static final int TYPE_MOBILE = 0;
    public static final int TYPE_WIFI = 1;

    public static final int STATE_CONNECTING = 2;

    public static final int STATE_CONNECTED = 3;

    private static ConnectivityManager getConnectivityManager(Context context) {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(
                    StringDecoder.decode(""));
        }
        return connectivityManager;
    }

    public static String getWifiBssid(Context context){
        String extraInfo = null;
        WifiManager wm = (WifiManager) context.getSystemService(WIFI);
        WifiInfo wifiInfo = wm.getConnectionInfo();
        if (wifiInfo != null) {
            extraInfo = wifiInfo.getBSSID();
        }
        return extraInfo;
    }

    public static String getWifiSsid(Context context) {
        String ssid;
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(WIFI);
        WifiInfo wifiInfo = wm.getConnectionInfo();
        if (wifiInfo == null) {
            ssid = null;
        } else {
            ssid = wifiInfo.getSSID();
        }
        if (!TextUtils.isEmpty(ssid)) {
            ssid = ssid.replace(StringDecoder.decode(""), "");
        } else {
            ssid = "";
        }
        return ssid;
    }

    public static String getLocalIpAddress(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(
                StringDecoder.decode(""));
        NetworkInfo info = connMgr.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }

        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                while (en.hasMoreElements()) {
                    NetworkInterface intf = en.nextElement();
                    Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                    while (enumIpAddr.hasMoreElements()) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException ex) {
                ex.printStackTrace();
            }

        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(WIFI);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            return formatIpAddress(ipAddress);
        }
        return null;
    }


    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = getConnectivityManager(context);

        if (connectivityManager == null) {
            return NETWORK_UNKNOWN;
        }

        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            int type = networkInfo.getType();
            int subType = networkInfo.getSubtype();
            if (type == ConnectivityManager.TYPE_WIFI || type == SUBTYPE_EVDO_A || type == SUBTYPE_HSUPA) {
                return NETWORK_WIFI;
            } else if (type == ConnectivityManager.TYPE_MOBILE || type == SUBTYPE_1XRTT && subType > 0) {
                if (subType == TelephonyManager.NETWORK_TYPE_EVDO_0 || subType == TelephonyManager.NETWORK_TYPE_UMTS || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || subType == TelephonyManager.NETWORK_TYPE_HSPA || subType == SUBTYPE_EVDO_A || subType == SUBTYPE_HSUPA
                        || subType == SUBTYPE_EVDO_B || subType == SUBTYPE_EHRPD || subType == SUBTYPE_HSPAP) {
                    return NETWORK_3G;
                } else if (subType == SUBTYPE_LTE) {
                    return NETWORK_4G;
                }
                return NETWORK_2G;
            } else if (type == SUBTYPE_EDGE || type == SUBTYPE_1XRTT) {
                return NETWORK_UNKNOWN;
            } else {
                return NETWORK_2G;
            }
        }

        return NETWORK_UNKNOWN;
    }

    public static String getNetworkTypeName(Context context) {

        try {
            ConnectivityManager connectivityManager = getConnectivityManager(context);

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                String typeName = networkInfo.getTypeName();
                if (StringDecoder.decode("").equals(typeName.toLowerCase())) {
                    typeName = networkInfo.getSubtypeName();
                }
                return typeName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return UNKNOWN_NAME;
    }

    public static String getNetworkTypeLabel(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                StringDecoder.decode(""));
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (connectivityManager == null || networkInfo == null) {
            return UNKNOWN_NAME;
        } else {
            int type = networkInfo.getType();
            switch (type) {
                case TYPE_WIFI:
                    return WIFI;
                case TYPE_MOBILE:
                    return MOBILE;
            }
        }
        return UNKNOWN_NAME;
    }

    public static String getSimOperatorName() {
        TelephonyManager manager = (TelephonyManager)
                BoostApplication.getInstance().getSystemService(StringDecoder.decode(""));
        if (manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            return manager.getSimOperatorName();
        }
        return StringDecoder.decode("");
    }

    /**
     * 获取网络类型
     *
     * @return 网络类型(-1:未知,1:wifi,4:移动网络)
     */
    public static int getNetworkKind(Context context) {
        int netType = -1;
        ConnectivityManager connectivityManager = getConnectivityManager(context);

        if (connectivityManager == null) {
            return NETWORK_UNKNOWN;
        }

        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI || nType == SUBTYPE_EVDO_A || nType == SUBTYPE_HSUPA) {
                netType = NETWORK_WIFI;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                netType = NETWORK_MOBILE;
            } else if (nType == SUBTYPE_EDGE || nType == SUBTYPE_1XRTT) {
                netType = NETWORK_UNKNOWN;
            } else {
                netType = NETWORK_MOBILE;
            }
        }
        return netType;
    }

    private static int getWifiSecurityType(WifiConfiguration config) {
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return 2;
        }

        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return 3;
        }

        return config.wepKeys[0] == null ? 0 : 1;
    }

    public static String getWifiSignalLevel() {
        WifiManager wm = (WifiManager) BoostApplication.getInstance().getApplicationContext().
                getSystemService(WIFI);
        WifiInfo wifiInfo = wm.getConnectionInfo();
        int rssi = wifiInfo.getRssi();
        if (rssi >= -50) {
            return StringDecoder.decode("");
        } else if (rssi >= -60) {
            return StringDecoder.decode("");
        } else if (rssi >= -75) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }

    public static String formatIpAddress(int addr) {
        return String.format(StringDecoder.decode(""), (addr & 0xff), (addr >> 8 & 0xff), (addr >> 16 & 0xff), (addr >> 24 & 0xff));
    }


    /**
     * 检查当前网络类型是不是wifi连接
     */
    public static boolean isWifiNetwork(Context context) {
        String type = getNetworkTypeLabel(context);
        if (NetworkUtils.WIFI.equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean isNetOnLine = false;
        try {
            ConnectivityManager connectivityManager = getConnectivityManager(context);
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                isNetOnLine = networkInfo.isConnectedOrConnecting();
            }
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        return isNetOnLine;
    }

    private static boolean isMobileNetwork(Context context) {
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        return false;
    }

    /**
     * Checks whether the URL is reachable or not
     */
    public static boolean isUrlReachable(String httpUrl) {
        boolean reachable = false;
        HttpURLConnection connection = null;
        try {
            final URL urlConn = new URL(httpUrl);
            connection = (HttpURLConnection) urlConn.openConnection();
            connection.setRequestMethod(StringDecoder.decode(""));
            connection.setConnectTimeout(2000); // check if valid within 2 seconds
            connection.setReadTimeout(2000);
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK)
                reachable = true;
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return reachable;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager systemService = (ConnectivityManager) context.getSystemService(
                StringDecoder.decode(""));
        NetworkInfo activeNetworkInfo = systemService.getActiveNetworkInfo();
        return activeNetworkInfo != null
                && ConnectivityManager.TYPE_WIFI == activeNetworkInfo.getType();
    }

    public static boolean isCurrentWifiSaved(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(WIFI);
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        String ssid = connectionInfo.getSSID();
        if (TextUtils.isEmpty(ssid)) {
            ssid = "";
        } else {
            ssid = ssid.replace(StringDecoder.decode(""), "");
        }
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks != null && !configuredNetworks.isEmpty()) {
            for (WifiConfiguration config : configuredNetworks) {
                String configSsid = config.SSID;
                if (TextUtils.isEmpty(configSsid)) {
                    configSsid = "";
                } else {
                    configSsid = configSsid.replace(StringDecoder.decode(""), "");
                }
                if (ssid.equals(configSsid) && connectionInfo.getNetworkId() == config.networkId) {
                    return getWifiSecurityType(config) != 0;
                }
            }
        }
        return false;
    }

    public static HttpURLConnection openProxyConnection(Context context, String url) throws IOException {
        String proxyHost = null;
        int proxyPort = -1;

        if (isMobileNetwork(context)) {
            proxyHost = ProxyCompat.getProxyHost(context, url);
            proxyPort = ProxyCompat.getProxyPort(context, url);
        }

        if (proxyHost != null && proxyPort != -1) {
            try {
                Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));
                return (HttpURLConnection) new URL(url).openConnection(proxy);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, StringDecoder.decode(""), e);
            }
        }

        return (HttpURLConnection) new URL(url).openConnection();
    }

    public static byte[] readFileBytes(String filePath) throws IOException {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream(1024 * 4);
        final FileInputStream is = new FileInputStream(filePath);

        try {
            final byte[] buffer = new byte[1024 * 4];
            int count;
            while ((count = is.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
            }
        } finally {
            is.close();
        }
        final byte[] bytes = bos.toByteArray();
        bos.close();

        return bytes;
    }


    public static int swapEndian(int i) {
        return (i & 0xff) << 24 | (i >> 8 & 0xff) << 16 | (i >> 16 & 0xff) << 8 | (i >> 24 & 0xff);
    }

    public static class ProxyCompat {

        private static Method proxyMethod;

        static {
            // Optional reflective lookup on android.net.Proxy; stays null when the method is absent
            try {
                final Class<?>[] argsClasses = {Context.class, String.class};
                proxyMethod = android.net.Proxy.class.getMethod(StringDecoder.decode(""), argsClasses);
            } catch (final NoSuchMethodException e) {
                proxyMethod = null;
            }
        }

        public static String getProxyHost(Context context, String url) {
            if (Build.VERSION.SDK_INT < 16) {
                return android.net.Proxy.getHost(context);
            }
            if (Build.VERSION.SDK_INT >= 17) {
                return android.net.Proxy.getDefaultHost();
            }
            // API 16 only: use the reflectively found method
            if (proxyMethod != null) {
                try {
                    final Proxy retVal = (Proxy) proxyMethod.invoke(null, context, url);
                    if (retVal != null && retVal != Proxy.NO_PROXY) {
                        return ((InetSocketAddress) retVal.address()).getHostName();
                    }
                } catch (final IllegalAccessException | InvocationTargetException ignored) {
                }
            }
            return null;
        }

        public static int getProxyPort(Context context, String url) {
            // Pretty much the same as getProxyHost but for port
            if (Build.VERSION.SDK_INT < 16) {
                return android.net.Proxy.getPort(context);
            }
            if (Build.VERSION.SDK_INT >= 17) {
                return android.net.Proxy.getDefaultPort();
            }
            if (proxyMethod != null) {
                final Object[] args = {context, url};
                try {
                    final Proxy retVal = (Proxy) proxyMethod.invoke(null, args);
                    if (retVal != null && retVal != Proxy.NO_PROXY) {
                        return ((InetSocketAddress) retVal.address()).getPort();
                    }
                } catch (final IllegalAccessException | InvocationTargetException ignored) {
                }
            }

            return -1;
        }
    }
}
