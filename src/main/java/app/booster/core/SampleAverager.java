package app.booster.core;

import java.util.LinkedList;
import java.util.Queue;

public class SampleAverager {
    private static SampleAverager INSTANCE = new SampleAverager();

    public Queue<Float> samples = new LinkedList<>();

    private SampleAverager() {
    }

    public static SampleAverager getInstance() {
        return INSTANCE;
    }

    public void addSample(Float f) {
        if (samples.size() >= 5) {
            samples.remove();
        }

        samples.add(f);
    }

    public float average() {
        float sum = 0;
        for (Float f : samples) {
            sum += f;
        }
        return samples.size() > 0 ? sum / samples.size() : 0f
        ;
    }
}
