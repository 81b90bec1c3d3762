package app.booster.core;

/**
 * The big and the small icon of a short-video app's group.
 */
public class IconResPair {
    private final int bigIconRes;
    private final int smallIconRes;

    public IconResPair(int bigIconRes, int smallIconRes) {
        this.bigIconRes = bigIconRes;
        this.smallIconRes = smallIconRes;
    }

    public int getBigIconRes() {
        return bigIconRes;
    }

    public int getSmallIconRes() {
        return smallIconRes;
    }
}
