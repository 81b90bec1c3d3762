package app.booster.core;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Locale;

public class MemoryUtils {


    /**
     * 转换字节大小到MB
     */
    public static int bytesToMb(long value) {
        if (value < 0) {
            return 0;
        }
        return Math.round(value * 1.0f / 1024 / 1024);
    }

    /**
     * 获取已用内存大小
     *
     * @return 已用内存字节数，-1 为异常
     */
    public static long getUsedMemory(@NonNull Context context) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        if (am == null) {
            return -1;
        }
        am.getMemoryInfo(memInfo);
        return memInfo.totalMem - memInfo.availMem;
    }

    /**
     * 获取内存使用率
     *
     * @return 大于 0 则返回使用率，否则 -1 为异常
     */
    public static float getUsedMemoryRatio(@NonNull Context context) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        if (am == null) {
            return -1;
        }
        am.getMemoryInfo(memInfo);
        return (memInfo.totalMem - memInfo.availMem) * 1.0f / memInfo.totalMem;
    }

    /**
     * 获取内存可用率
     *
     * @return 大于 0 则返回可用率，否则 -1 为异常
     */
    public static float getFreeMemoryRatio(@NonNull Context context) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        if (am == null) {
            return -1;
        }
        am.getMemoryInfo(memInfo);
        return memInfo.availMem * 1.0f / memInfo.totalMem;
    }

    /**
     * 随机生成file size
     */
    public static String randomSizeString(long max, long min) {
        String format = StringDecoder.decode("");
        double num = (max - min) * Math.random() + min;
        if (num >= 1024) {
            return String.format(Locale.ENGLISH, format, num / 1024) + StringDecoder.decode("");
        } else {
            return String.format(Locale.ENGLISH, format, num) + StringDecoder.decode("");
        }
    }


    /**
     * 在 min 与 max 之间随机生成 long
     */
    public static long randomLong(long max, long min) {
        return  (long)((max - min) * Math.random() + min);
    }

}
