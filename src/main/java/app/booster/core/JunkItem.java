package app.booster.core;

/** The path the junk scan is at, with the junk size found so far; shown in the scan header. */
public class JunkItem {
    private String path;
    private long size;
    private int type;

    public JunkItem() {
    }

    public JunkItem(String path, long size, int type) {
        this.path = path;
        this.size = size;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
