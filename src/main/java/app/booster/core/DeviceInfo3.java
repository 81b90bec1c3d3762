package app.booster.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceInfo3 {
    private static final String TAG = "";
    private static DeviceInfo3 instance;
    private Context context;

    private DeviceInfo3(Context context) {
        this.context = context;
    }

    public static DeviceInfo3 getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo3(context);
        }
        return instance;
    }

    public long getAvailableMemory() {
        ActivityManager am = (ActivityManager) context
                .getSystemService(StringDecoder.decode(""));
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        if (DebugConfig.enabled) {
            android.util.Log.d(TAG, StringDecoder.decode("") + outInfo.availMem);
        }
        return outInfo.availMem;
    }

    public Map<String, String> readMemInfo() {
        try {
            Map<String, String> memInfoMap = new HashMap<String, String>();
            FileReader fileReader = new FileReader(StringDecoder.decode(""));
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String firstLine = bufferedReader.readLine();
            StringBuffer memInfoBuffer = new StringBuffer();
            while (true) {
                String nextLine = bufferedReader.readLine();
                if (nextLine == null) {
                    break;
                }
                if (nextLine.startsWith(StringDecoder.decode(""))) {
                    String[] parts = nextLine.split(StringDecoder.decode(""), 2);
                    memInfoMap.put(StringDecoder.decode(""), parts[1]);
                    if (DebugConfig.enabled) {
                        Log.d(TAG, StringDecoder.decode("") + parts[1]);
                    }
                }
                if (nextLine.startsWith(StringDecoder.decode(""))) {
                    String[] parts = nextLine.split(StringDecoder.decode(""), 2);
                    memInfoMap.put(StringDecoder.decode(""), parts[1]);
                    if (DebugConfig.enabled) {
                        Log.d(TAG, StringDecoder.decode("") + parts[1]);
                    }
                }
                memInfoBuffer.append(nextLine + "\n");
            }
            bufferedReader.close();
            if (DebugConfig.enabled) {
                Log.d(TAG, StringDecoder.decode("") + memInfoBuffer.toString());
            }
            String[] cpuParts = firstLine.split(StringDecoder.decode(""), 2);
            for (int i = 0; i < cpuParts.length; i++) {
            }
            memInfoMap.put(StringDecoder.decode(""), cpuParts[1]);
            return memInfoMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public float getMemoryUsageRatio() {
        float usage = (float) (getTotalMemory() - getAvailableMemory())
                / getTotalMemory();
        if (DebugConfig.enabled) {
            android.util.Log.d(TAG, StringDecoder.decode("") + usage);
        }
        return usage;
    }

    public String getCpuModel() {
        String cpuInfo = StringDecoder.decode("");
        try {
            FileReader fileReader = new FileReader(StringDecoder.decode(""));
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            cpuInfo = bufferedReader.readLine().trim() + StringDecoder.decode("");
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cpuInfo;
    }

    public String getCpuTemperature() {
        String temperature;
        try {
            String[] cmd = {StringDecoder.decode(""),
                    StringDecoder.decode("")};
            ProcessBuilder builder = new ProcessBuilder(cmd);
            Process process = builder.start();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[1024];
            temperature = "";
            while (in.read(buffer) != -1) {
                temperature += new String(buffer);
            }
            in.close();
            if (TextUtils.isDigitsOnly(temperature.trim())) {
                int temp = Integer.parseInt(temperature.trim());
                if (temp > 1000) {
                    temperature = (temp / 1000) + StringDecoder.decode("");
                } else {
                    temperature = temp + StringDecoder.decode("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            temperature = StringDecoder.decode("");
        }
        return temperature;
    }

    public String getKernelVersion() {
        String version;
        try {
            String[] cmd = {StringDecoder.decode(""),
                    StringDecoder.decode("")};
            ProcessBuilder builder = new ProcessBuilder(cmd);
            Process process = builder.start();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[24];
            version = "";
            int count;
            while ((count = in.read(buffer)) != -1) {
                version += new String(buffer, 0, count);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            version = StringDecoder.decode("");
        }
        return version.trim() + StringDecoder.decode("");
    }

    public long[] getStorageStats() {
        long[] result = new long[3];
        File externalDir = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(externalDir.getPath());
        long blockSize = statFs.getBlockSizeLong();
        long totalBlocks = statFs.getBlockCountLong();
        long availableBlocks = statFs.getAvailableBlocksLong();
        result[0] = totalBlocks * blockSize;
        result[1] = availableBlocks * blockSize;
        result[2] = (totalBlocks - availableBlocks) * blockSize;
        return result;
    }

    public long getTotalMemory() {
        String memPath = StringDecoder.decode("");
        long totalMem = 0;
        try {
            FileReader fileReader = new FileReader(memPath);
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            String[] parts = bufferedReader.readLine().split(StringDecoder.decode(""));
            for (String part : parts) {
                if (DebugConfig.enabled) {
                    Log.i(StringDecoder.decode(""), part + "\t");
                }
            }
            totalMem = Integer.valueOf(parts[1]).intValue();
            bufferedReader.close();
        } catch (Exception e) {
        }
        if (DebugConfig.enabled) {
            android.util.Log.d(TAG, StringDecoder.decode("") + totalMem);
        }
        return totalMem * 1024;
    }

    public boolean isRooted() {
        boolean rooted = false;
        try {
            File suFile = new File(StringDecoder.decode(""));
            File sudoFile = new File(StringDecoder.decode(""));
            if (suFile.exists() || sudoFile.exists()) {
                rooted = true;
            }
        } catch (Exception e) {
        }
        return rooted;
    }

    public boolean hasFeature(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm
                .hasSystemFeature(StringDecoder.decode(""));
    }

    public boolean hasSensor(int sensorType) {
        SensorManager sensorManager = (SensorManager) context
                .getSystemService(StringDecoder.decode(""));
        List<Sensor> sensors = sensorManager.getSensorList(sensorType);
        return sensors != null && sensors.size() != 0;
    }

    public int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
