package app.booster.core;

/**
 * The download speed test: FileSpeedTest's workers and sampling, counting the bytes they receive.
 */
public class DownloadSpeedTest extends FileSpeedTest {

    public DownloadSpeedTest() {
        super(1);
    }

    @Override
    public long getSpeed() {
        long elapsed = System.currentTimeMillis() - this.startTime;
        if (elapsed == 0) {
            elapsed = 200;
        }
        return (NetStats.getInstance().getTransferredBytes() * 1000) / elapsed;
    }
}
