package app.booster.core;

/**
 * Posted by the junk scan: whether it has finished and how many bytes of junk remain.
 */
public class ScanStateEvent {
    private final boolean finished;
    private final long size;

    public ScanStateEvent(boolean finished) {
        this(finished, 0L);
    }

    public ScanStateEvent(boolean finished, long size) {
        this.finished = finished;
        this.size = size;
    }

    public boolean isFinished() {
        return finished;
    }

    public long getSize() {
        return size;
    }
}
