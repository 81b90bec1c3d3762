package app.booster.core;

import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.app.booster.app.BoostApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NetworkInfoUtil {

    //channel counts on overlapped, and return count of overlapped
    public static int countOverlappingNetworks() {
        String ssid = "";

        // SSID of the WiFi connection that is considered
        if (getNetworkType() == 2) {
            ssid = getWifiSsid();

            if(!TextUtils.isEmpty(ssid) && ssid.contains(StringDecoder.decode(""))) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }

            if (TextUtils.isEmpty(ssid)) {
                ssid = StringDecoder.decode("");
            }
        }

        // SSID of the Carrier connection that is considered
        if (TextUtils.isEmpty(getSimOperatorName())) {
            int mobileNetworkType = getMobileNetworkType();
            if (mobileNetworkType == 1) {
                ssid = StringDecoder.decode("");
            } else if (mobileNetworkType == 2) {
                ssid = StringDecoder.decode("");
            } else if (mobileNetworkType == 3) {
                ssid = StringDecoder.decode("");
            } else if (mobileNetworkType == 4) {
                ssid = StringDecoder.decode("");
            }
        }

        WifiManager wifiManager = (WifiManager) BoostApplication.getInstance()
                .getApplicationContext()
                .getSystemService(StringDecoder.decode(""));
        List<ScanResult> scanResults = wifiManager.getScanResults();
        List<ScanResult> connectedScanResults = null;
        if (scanResults != null) {
            connectedScanResults = new ArrayList<>();
            for (ScanResult scanResult: scanResults) {
                if (ssid.equals(scanResult.SSID)) {
                    connectedScanResults.add(scanResult);
                }
            }
        }

        if (connectedScanResults != null && !connectedScanResults.isEmpty()) {
            int connectedFrequency = connectedScanResults.get(0).frequency;
            int ch = frequencyToChannel(connectedFrequency);

            if (ch > 0) {
                List<ScanResult> overlappingScanResults = new ArrayList<>();

                for (ScanResult scanResult : scanResults) {
                    int frequency = scanResult.frequency;
                    int otherCh = frequencyToChannel(frequency);

                    if (!ssid.equals(scanResult.SSID)) {
                        //2.4GHz. many kind of APs overlap at even just 4 channels.
                        if (otherCh > 0 && otherCh < (ch + 4) && otherCh > (ch - 4)) {
                            overlappingScanResults.add(scanResult);
                        }
                    }
                }

                return overlappingScanResults.size();
            }
        }

        return 0;
    }

    public static String getSimOperatorName() {
        String simOperatorName = StringDecoder.decode("");
        TelephonyManager telephonyManager =  (TelephonyManager ) BoostApplication.getInstance().
                getSystemService(StringDecoder.decode(""));
        if (telephonyManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int phoneCount = telephonyManager.getPhoneCount();

                // dual SIMs
                if(phoneCount > 1) {
                    try {
                        String firstOutput = execShell(StringDecoder.decode(""));
                        String secondOutput = execShell(StringDecoder.decode(""));
                        List<String> firstSimOperators = splitToList(firstOutput);
                        List<String> secondSimOperators = splitToList(secondOutput);

                        String simNameList = execShell(StringDecoder.decode(""));

                        if (TextUtils.isEmpty(simNameList)) {
                            simNameList = execShell(StringDecoder.decode(""));
                        }

                        List<String> simNames = splitToList(simNameList);
                        String operator = telephonyManager.getSimOperator();

                        int simCount = Math.min(firstSimOperators.size(), secondSimOperators.size());
                        if (simCount > 0) {
                            int preferredSimIndex = firstSimOperators.get(0).equals(operator) || secondSimOperators.get(0).equals(operator) ? 0: 1;
                            simOperatorName = simNames.get(preferredSimIndex);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    simOperatorName = telephonyManager.getNetworkOperatorName();
                }
            }
            else {
                simOperatorName = telephonyManager.getNetworkOperatorName();
            }
        }

        return simOperatorName;
    }

    public static int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) BoostApplication.getInstance()
                .getSystemService(StringDecoder.decode(""));
        if (cm == null) {
            return 0;
        }

        try {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return 1;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return 2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private static String execShell(String command) {
        Runtime runtime = Runtime.getRuntime();
        try {
            String cmd = StringDecoder.decode("") + command;
            Process proc = runtime.exec(cmd);
            InputStream is = null;
            BufferedReader br = null;
            try {
                is = proc.getInputStream();
                br = new BufferedReader(new InputStreamReader(is), 1024); // buffer length
                return br.readLine();
            } catch (Exception e) {
                return null;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    }
                    catch (Exception e) {
                    }
                }
                if (br != null) {
                    try {
                        br.close();
                    }
                    catch (Exception e) {
                    }
                }
                proc.destroy();
            }
        }
        catch (Exception e) {

        }
        return null;
    }

    /**
     * Returns the type of mobile network we have: 1 for 2G, 2 for 3G, 3 for 4G, 4 for 5G, 0 otherwise
     */
    public static int getMobileNetworkType() {
        TelephonyManager telephonyManager = (TelephonyManager) BoostApplication.getInstance()
                .getSystemService(StringDecoder.decode(""));
        if (telephonyManager == null) {
            return 0;
        }

        try {
            int permission = ContextCompat.checkSelfPermission(BoostApplication.getInstance(),
                    StringDecoder.decode(""));
            if (permission == PackageManager.PERMISSION_GRANTED) {
                switch (telephonyManager.getNetworkType()) {
                    //2G
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return 1;
                    //3G
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return 2;
                    //4G
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case 18:
                        return 3;
                    case 20:
                        return 4;
                    default:
                        return 0;
                }
            }
        } catch(Exception e) {

        }

        return 0;
    }

    public static String getWifiSsid() {
        WifiManager wifiManager = (WifiManager) BoostApplication.getInstance()
                .getApplicationContext()
                .getSystemService(StringDecoder.decode(""));
        if (wifiManager == null) {
            return "";
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String netId = wifiInfo.getSSID();

        if (!TextUtils.isEmpty(netId) && !netId.contains(StringDecoder.decode("")) && !netId.contains(StringDecoder.decode(""))) {
            return netId;
        }

        return "";
    }

    private static List<String> splitToList(String straw) {
        if (TextUtils.isEmpty(straw)) {
            return Collections.emptyList();
        }
        String video = StringDecoder.decode("");
        String[] names = straw.split(video);
        return Arrays.asList(names);
    }

    public static int frequencyToChannel(int freq) {
        switch (freq) {
            case 2412: return 1;
            case 2417: return 2;
            case 2422: return 3;
            case 2427: return 4;
            case 2432: return 5;
            case 2437: return 6;
            case 2442: return 7;
            case 2447: return 8;
            case 2452: return 9;
            case 2457: return 10;
            case 2462: return 11;
            case 2467: return 12;
            case 2472: return 13;
            case 2484: return 14;
        }
        return 0;
    }
}
