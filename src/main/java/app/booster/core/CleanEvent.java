package app.booster.core;

/**
 * Posted on the event bus when pictures of a WeChat clean category (1 emoji, 2 other, 3 moments) were deleted or rechecked in its detail screen.
 */
public class CleanEvent {
    private final int type;
    private final long checkedSize;
    private final long remainingSize;

    public CleanEvent(int type, long checkedSize, long remainingSize) {
        this.type = type;
        this.checkedSize = checkedSize;
        this.remainingSize = remainingSize;
    }

    public int getType() {
        return type;
    }

    public long getCheckedSize() {
        return checkedSize;
    }

    public long getRemainingSize() {
        return remainingSize;
    }
}
