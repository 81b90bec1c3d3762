package app.booster.core;

import android.graphics.drawable.Drawable;

/**
 * Look of the PIN number pad: key text color, key background, key text size, key size, and the delete key's
 * visibility, icon and size (getter names as the pad adapter calls them).
 */
public class CardStyle {
    private final int textColor;
    private final int keyBackgroundRes;
    private final float textSize;
    private final int keySize;
    private final boolean deleteShown;
    private final Drawable deleteIcon;
    private final int deleteSize;

    public CardStyle(int textColor, int keyBackgroundRes, float textSize, int keySize,
                     boolean deleteShown, Drawable deleteIcon, int deleteSize) {
        this.textColor = textColor;
        this.keyBackgroundRes = keyBackgroundRes;
        this.textSize = textSize;
        this.keySize = keySize;
        this.deleteShown = deleteShown;
        this.deleteIcon = deleteIcon;
        this.deleteSize = deleteSize;
    }

    /** Color of the key digits and of the delete icon. */
    public int getIconWidth() {
        return textColor;
    }

    /** Background resource of each key, 0 for none. */
    public int getIconRes() {
        return keyBackgroundRes;
    }

    /** Text size of the key digits, in pixels. */
    public float getIconHeight() {
        return textSize;
    }

    /** Width and height of a digit key, in pixels. */
    public int getTitleColor() {
        return keySize;
    }

    /** Whether the delete key is shown. */
    public boolean isEnabled() {
        return deleteShown;
    }

    /** Icon of the delete key. */
    public Drawable getIconDrawable() {
        return deleteIcon;
    }

    /** Width and height of the delete icon, in pixels. */
    public int getSubtitleColor() {
        return deleteSize;
    }
}
