/*
 * Tests ImageHasher under Robolectric in two ways. computeHash is run on synthetic 16 by 16 grey
 * gradients, and isSimilar is run on hand-built 64-entry hashes with different values of its third
 * argument. The second test pins how many differing entries are allowed at each of those values.
 */
package app.booster.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The similar-image rule: a picture matches itself, and the bit-difference thresholds widen as sizes get closer. */
@RunWith(RobolectricTestRunner.class)
public class ImageHasherTest {

    private static Bitmap gradient(boolean inverted) {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                // Each row is a grey ramp: column x gets level 16x, giving 0, 16, … 240. The
                // inverted picture runs from 255 down to 15.
                int grey = (x * 16) & 0xff;
                if (inverted) {
                    grey = 255 - grey;
                }
                bitmap.setPixel(x, y, 0xff000000 | (grey << 16) | (grey << 8) | grey);
            }
        }
        return bitmap;
    }

    @Test
    public void samePictureHashesAlikeAndOppositeDoesNot() {
        ImageHasher hasher = new ImageHasher();
        int[] first = hasher.computeHash(gradient(false));
        int[] again = hasher.computeHash(gradient(false));
        int[] opposite = hasher.computeHash(gradient(true));

        assertEquals(64, first.length);
        assertArrayEquals(first, again);
        // Identical hashes count as similar even with a very large third argument, while the
        // inverted gradient fails even at 0.
        assertTrue(hasher.isSimilar(first, again, 100000));
        assertFalse(hasher.isSimilar(first, opposite, 0));
    }

    @Test
    public void thresholdsDependOnSizeDifference() {
        ImageHasher hasher = new ImageHasher();
        int[] base = new int[64];
        int[] twenty = new int[64];
        for (int i = 0; i < 20; i++) {
            twenty[i] = 1;
        }
        // With twenty entries differing, the pair is rejected at 5000 and 2500 and accepted at
        // 2000 and -900. This places a threshold change between 2500 and 2000.
        assertFalse(hasher.isSimilar(base, twenty, 5000));
        assertFalse(hasher.isSimilar(base, twenty, 2500));
        assertTrue(hasher.isSimilar(base, twenty, 2000));
        assertTrue(hasher.isSimilar(base, twenty, -900));
        // A 63-entry hash compared with a 64-entry one is reported as not similar.
        assertFalse(hasher.isSimilar(base, new int[63], 0));
    }
}
