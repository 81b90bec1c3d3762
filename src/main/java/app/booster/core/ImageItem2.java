package app.booster.core;

/**
 * A picture found by the picture-backup scan: its file path, size, and whether it is selected for recovery.
 */
public class ImageItem2 {
    private final String path;
    private final long size;
    private boolean enabled;

    public ImageItem2(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
