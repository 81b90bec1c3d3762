package app.booster.core;

public class CacheInfo {
    public String label;
    public String path;
    public long totalSize;
    public int type;
    public long lastModified;
    public int count;

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + totalSize
                + StringDecoder.decode("")
                + label
                + StringDecoder.decode("")
                + path
                + StringDecoder.decode("")
                + type
                + StringDecoder.decode("")
                + lastModified
                + StringDecoder.decode("")
                + count + StringDecoder.decode("");
    }
}
