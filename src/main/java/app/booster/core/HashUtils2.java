package app.booster.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Hash and pool helpers of the image-loading copies: hash-code combining, bounded queues and MD5 keys.
 */
public final class HashUtils2 {
    private static final int HASH_MULTIPLIER = 31;
    private static final int HASH_ACCUMULATOR = 17;

    private HashUtils2() {
    }

    /** A queue for pooled objects, sized for the given number of entries. */
    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(size);
    }

    /** The hash of a single int value, seeded like the other hashes. */
    public static int hash(int value) {
        return combineHashes(value, HASH_ACCUMULATOR);
    }

    /** Folds {@code value} into {@code accumulator}. */
    public static int combineHashes(int value, int accumulator) {
        return accumulator * HASH_MULTIPLIER + value;
    }

    /** The lower-case hex MD5 of the text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
