package app.booster.core;

/** Number and total bytes of the files below a directory. */
public class DirStats {
    private final long fileCount;
    private final long fileSize;

    public DirStats(long fileCount, long fileSize) {
        this.fileCount = fileCount;
        this.fileSize = fileSize;
    }

    public long getFileCount() {
        return fileCount;
    }

    public long getFileSize() {
        return fileSize;
    }
}
