package app.booster.core;

import android.os.Build;
import android.os.Looper;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Platform and buffer helpers of the media-player copies.
 */
public final class AndroidUtils {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private AndroidUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** The calling thread's looper, or the main looper when the thread has none. */
    public static Looper getCurrentOrMainLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /**
     * Inflates the zlib data left in {@code input} into {@code output}, growing its array as needed.
     *
     * @return whether the whole input was inflated
     */
    public static boolean inflateTo(DataBuffer input, DataBuffer output, Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        byte[] outputData = output.data;
        if (outputData.length < input.bytesLeft()) {
            outputData = new byte[2 * input.bytesLeft()];
        }
        inflater.setInput(input.data, input.position(), input.bytesLeft());
        try {
            int outputSize = 0;
            while (true) {
                outputSize += inflater.inflate(outputData, outputSize, outputData.length - outputSize);
                if (inflater.finished()) {
                    output.reset(outputData, outputSize);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (outputSize == outputData.length) {
                    byte[] grown = new byte[outputData.length * 2];
                    System.arraycopy(outputData, 0, grown, 0, outputSize);
                    outputData = grown;
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
