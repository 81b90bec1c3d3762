package app.booster.core;

public class Tally {

    private int count;
    private long size;

    public int getCount() {
        return count;
    }

    public long getSize() {
        return size;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return StringDecoder.a("") + count + StringDecoder.a("") + size + "}";
    }
}
