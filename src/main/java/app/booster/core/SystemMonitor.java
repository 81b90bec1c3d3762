/*
 * Reports CPU load as a share from 0 to 1. The main source is the change in total and idle jiffies
 * on the first line of /proc/stat since the previous call, kept in lastTotal and lastIdle. If that
 * file can't be read or no time has passed, it averages each core's current clock over its maximum
 * clock.
 */
package app.booster.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Measures how busy the CPU is: from the jiffies in /proc/stat since the previous reading where that file is
 * readable, else from the cores' current clock against their maximum clock.
 */
public final class SystemMonitor {
    private static final String PROC_STAT = "/proc/stat";
    private static final String CPU_DIR = "/sys/devices/system/cpu/cpu";
    private static SystemMonitor instance;

    private long lastTotal;
    private long lastIdle;

    /**
     * Takes the baseline reading, so the first getCpuUsage measures from the moment the instance
     * was created.
     */
    private SystemMonitor() {
        long[] sample = readProcStat();
        if (sample != null) {
            lastTotal = sample[0];
            lastIdle = sample[1];
        }
    }

    public static synchronized SystemMonitor getInstance() {
        if (instance == null) {
            instance = new SystemMonitor();
        }
        return instance;
    }

    /** Share of the CPU in use, from 0 to 1. */
    public synchronized float getCpuUsage() {
        long[] sample = readProcStat();
        if (sample != null) {
            // For example, 1000 jiffies passed with 250 idle gives (1000 - 250) / 1000 = 0.75.
            long total = sample[0] - lastTotal;
            long idle = sample[1] - lastIdle;
            lastTotal = sample[0];
            lastIdle = sample[1];
            // Two readings within the same tick give a total of 0, which falls through to the
            // clock estimate.
            if (total > 0) {
                return clamp((total - idle) / (float) total);
            }
        }
        return clamp(readFrequencyLoad());
    }

    /** Total and idle jiffies of the "cpu" line, or null when the file cannot be read. */
    private static long[] readProcStat() {
        try (BufferedReader reader = new BufferedReader(new FileReader(PROC_STAT))) {
            String line = reader.readLine();
            if (line == null || !line.startsWith("cpu")) {
                return null;
            }
            String[] parts = line.trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < parts.length; i++) {
                total += Long.parseLong(parts[i]);
            }
            // The fields after the label are user, nice, system, idle, iowait and so on; idle
            // counts the idle and iowait columns, while total sums every column.
            long idle = Long.parseLong(parts[4]) + (parts.length > 5 ? Long.parseLong(parts[5]) : 0);
            return new long[]{total, idle};
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static float readFrequencyLoad() {
        float sum = 0;
        int cores = 0;
        // Counts cores from cpu0 upward and stops at the first missing directory.
        for (int i = 0; new File(CPU_DIR + i).exists(); i++) {
            long current = readLong(CPU_DIR + i + "/cpufreq/scaling_cur_freq");
            long max = readLong(CPU_DIR + i + "/cpufreq/cpuinfo_max_freq");
            // Cores whose clock files can't be read give 0 and are left out of the average; a core
            // at 1.2 GHz of 2.4 GHz adds 0.5.
            if (current > 0 && max > 0) {
                sum += current / (float) max;
                cores++;
            }
        }
        return cores == 0 ? 0f : sum / cores;
    }

    private static long readLong(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            return line == null ? 0 : Long.parseLong(line.trim());
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
