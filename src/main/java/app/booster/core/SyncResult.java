package app.booster.core;

public class SyncResult {
    public static final int TYPE_FIRST = 101;
    public static final int TYPE_SECOND = 102;
    private String stringValue;
    private long longValue = -1;
    private boolean flag;
    private int type;

    public SyncResult(int type, long longValue, boolean flag) {
        this.type = type;
        this.longValue = longValue;
        this.flag = flag;
    }

    public SyncResult(int type, String stringValue, boolean flag) {
        this.type = type;
        this.stringValue = stringValue;
        this.flag = flag;
    }

    public String getStringValue() {
        return stringValue;
    }

    public long getLongValue() {
        return longValue;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isFirstType() {
        return type == TYPE_FIRST;
    }

    public boolean isSecondType() {
        return type == TYPE_SECOND;
    }
}
