package app.booster.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TrafficStats2 {

    /**
     * 移除异常值后计算平均值（相对误差>=50%的测量被视为异常值）
     *
     * @param samples 采样列表
     * @return 平均值
     */
    public static long averageWithoutOutliers(List<Long> samples) {
        if (samples == null || samples.isEmpty()) {
            return -1;
        }
        long sum = 0;
        for (Long latency : samples) {
            sum += latency;
        }
        long mean = sum / samples.size();
        List<Long> filtered = new ArrayList<>();
        for (Long latency : samples) {
            if ((double) Math.abs(latency - mean) / mean < 0.5) {
                filtered.add(latency);
            }
        }
        long filteredSum = 0;
        for (Long latency : filtered) {
            filteredSum += latency;
        }
        return filtered.isEmpty() ? mean : filteredSum / filtered.size();
    }

    /**
     * 截断均值：排序后去掉首尾部分样本再求平均
     *
     * @param samples      采样列表
     * @param lowerPercent 左端去掉部分（比例）
     * @param upperPercent 右端去掉部分（比例）
     * @return 平均值
     */
    public static long trimmedMean(List<Long> samples, float lowerPercent, float upperPercent) {
        String key = StringDecoder.decode("");
        String tag = StringDecoder.decode("");
        if (samples != null && !samples.isEmpty()) {
            try {
                Collections.sort(samples);
                List<Long> filtered = samples.subList((int) (samples.size() * lowerPercent), (int) (samples.size() - samples.size() * upperPercent));
                long sum = 0;
                for (Long latency : filtered) {
                    sum += latency;
                }
                Log.d(tag, StringDecoder.decode("") + Arrays.toString(filtered.toArray()) + key + filtered.size());
                return sum / filtered.size();
            } catch (Exception e) {
                e.printStackTrace();
                return averageWithoutOutliers(samples);
            }
        } else {
            return -1;
        }
    }

    /**
     * 根据网络类型决定测速的采样次数
     *
     * @param loosePolicy 非移动网络时，true 采样 3 次，false 采样 6 次
     * @return 测速采样次数
     */
    public static int chooseSampleCount(boolean loosePolicy) {
        final int loosePolicyCount = 3;
        final int strictPolicyCount = 6;
        int preSampleCount = loosePolicy ? loosePolicyCount : strictPolicyCount;
        if (NetworkInfoUtil.getNetworkType() != 1) {
            return preSampleCount;
        }
        // 移动网络时按网络制式返回固定的采样次数
        switch (NetworkInfoUtil.getMobileNetworkType()) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 3;
        }
    }

}
