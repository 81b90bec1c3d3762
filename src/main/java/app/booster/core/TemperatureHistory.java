package app.booster.core;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.app.booster.app.BoostApplication;

import java.util.ArrayDeque;
import java.util.Deque;

/** Device temperature samples (the battery's, from its sticky broadcast), the latest ones kept for the CPU cooler. */
public class TemperatureHistory {
    private static final int MAX_SAMPLES = 20;
    private static final TemperatureHistory instance = new TemperatureHistory();
    private final Deque<Float> samples = new ArrayDeque<>();

    public static TemperatureHistory getInstance() {
        return instance;
    }

    /** Reads the temperature now (Celsius), keeps it and returns it. */
    public synchronized float latestSample() {
        float value = readTemperature();
        samples.addLast(value);
        while (samples.size() > MAX_SAMPLES) {
            samples.removeFirst();
        }
        return value;
    }

    /** The highest kept sample; a fresh one when none is kept. */
    public synchronized float maxRecent() {
        if (samples.isEmpty()) {
            return latestSample();
        }
        float max = Float.NEGATIVE_INFINITY;
        for (float sample : samples) {
            max = Math.max(max, sample);
        }
        return max;
    }

    private float readTemperature() {
        Intent battery = BoostApplication.getInstance().registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int tenths = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        return tenths / 10f;
    }
}
