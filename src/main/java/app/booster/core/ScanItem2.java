package app.booster.core;

/**
 * 扫描项数据模型
 * 存储扫描结果和相关信息
 */
public class ScanItem2 extends CacheItem {
    public String label;
    public int flags;
    public int counter;
    public long timestamp;

    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;

    public ScanItem2() {
        this.type = CacheType.APK_FILE;
    }

    public boolean hasFlag(int flag) {
        return (this.flags & flag) == flag;
    }

    public boolean hasAnyRiskFlag() {
        // True if any of flags 2, 4 or 8 is set
        return (this.flags & (FLAG_2 | FLAG_4 | FLAG_8)) > 0;
    }
}
