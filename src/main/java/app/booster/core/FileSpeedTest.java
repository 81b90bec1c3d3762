package app.booster.core;

public class FileSpeedTest extends SpeedTask {
    public ExecutorHolder executor = ExecutorHolder.getInstance();

    public FileSpeedTest(int type) {
        super(type);
        DeviceStats.getInstance().resetTxBaseline();
    }

    private long calculateSpeed() {
        long elapsed = System.currentTimeMillis() - this.startTime;
        if (elapsed == 0) {
            elapsed = 200;
        }
        long bytes;
        if (testConfig.getType() == 2) {
            bytes = NetStats.getInstance().getTransferredBytes();
            // Fall back to device-wide stats when the per-test counter is unavailable.
            if (bytes < 0) {
                bytes = DeviceStats.getInstance().getTxDelta();
            }
        } else {
            bytes = DeviceStats.getInstance().getTxDelta();
        }
        return (bytes * 1000) / elapsed;
    }

    @Override
    public long getRxBytes() {
        return TrafficStats2.averageWithoutOutliers(this.samples);
    }

    @Override
    public long getTxBytes() {
        return TrafficStats2.trimmedMean(this.samples, 0.158f, 0.158f);
    }

    @Override
    public long getSpeed() {
        return calculateSpeed();
    }

    public void startWorkers() {
        int sampleCount = TrafficStats2.chooseSampleCount(false);
        for (int i = 0; i < sampleCount; i++) {
            this.tasks.add(executor.submit(new SpeedWorker(this, this.testConfig, this.callback, i)));
        }
    }

    @Override
    public long getIntervalMillis() {
        return 500;
    }
}
