package app.booster.core;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

public class HashUtils {
    public final static char[] hexChars = StringDecoder.decode("").toCharArray();
    public static final HashCache hashCache = new HashCache();

    // prefix
    public static final char prefixChar = 'a';
    public static final ThreadLocal<MessageDigest> digestHolder = new ThreadLocal<>();

    public static final int formatVersion = 1;

    public static String hashString(String input) {
        if (input == null) {
            return null;
        }

        synchronized (hashCache) {
            String cachedBytes = (String) hashCache.get(input);
            if (cachedBytes != null) {
                return cachedBytes;
            }
        }

        MessageDigest digest = digestHolder.get();
        if (digest == null) {
            try {
                digest = MessageDigest.getInstance(StringDecoder.decode(""));
            } catch (NoSuchAlgorithmException | NullPointerException ignored) { }
            // cache the MessageDigest, even if it's null, so we don't retry again
            digestHolder.set(digest);
        } else {
            // reset the digest to be ready for the next
            digest.reset();
        }

        if (digest != null) {
            byte[] dataDigest = digest.digest(toUtf16Bytes(input));
            String answer = toHex(HashUtils.prefixChar, dataDigest);

            synchronized (hashCache) {
                hashCache.put(input, answer);
            }

            return answer;
        }
        return null;
    }

    public static void clearHashCache() {
        synchronized (hashCache) {
            hashCache.clear();
        }
    }

    /**
     * Generates random bytes using SecureRandom. If the latter fails, then {@link Random} is
     * used as a fallback.
     */
    public static byte[] randomBytes(int length) {
        final byte[] result = new byte[length];
        SecureRandom random = getRandom();
        if (random != null) {
            random.nextBytes(result);
        } else {
            Random fallbackRandom = new Random();
            fallbackRandom.nextBytes(result);
        }
        return result;
    }

    /**
     * Generates a byte array of <code>maxLength</code> bytes from the characters following the
     * first one of the specified string. Characters that don't fit are trimmed out. If the
     * string is null, then null is returned. Each character occupies 1 byte, all remaining
     * bytes are left empty (filled with zeros).
     */
    public static byte[] stringToBytes(String input, int maxLength) {
        if (input == null) {
            return null;
        }
        final byte[] result = new byte[maxLength];
        final int availableLength = input.length() >= (maxLength + 1) ?
                maxLength : input.length() - 1;
        for (int i = 0; i < maxLength; i++) {
            result[i] = i < availableLength ? (byte) input.charAt(i + 1) : (byte) 0;
        }
        return result;
    }

    /**
     * Concatenates the password, the package name and the key. Returns a
     * new char array; doesn't change the input password array.
     */
    public static char[] mixSalt(Context context, String key, char[] pwd) {
        final String pkgName = context.getPackageName();
        char[] charResult = new char[pwd.length + pkgName.length() + key.length()];
        System.arraycopy(pwd, 0, charResult, 0, pwd.length);
        System.arraycopy(pkgName.toCharArray(), 0, charResult, pwd.length, pkgName.length());
        System.arraycopy(key.toCharArray(), 0, charResult, pwd.length + pkgName.length(),
                key.length());
        return charResult;
    }

    // UTILS

    private static byte[] toUtf16Bytes(String s) {
        char[] chars = s.toCharArray();
        int size = chars.length;
        byte[] bytes = new byte[size * 2];
        byte ch;
        for (int i = 0; i < size; i++) {
            int j;
            ch = (byte) chars[i];
            j = i + i;
            bytes[j] = ch;
            bytes[j + 1] = (byte)(ch >> 8);
        }
        return bytes;
    }

    public static String toHex(char prefixChar, byte[] bytes) {
        // create single char array for prefix and bytes
        char[] answer = new char[1 + 2 * bytes.length];
        answer[0] = prefixChar;
        for (int i = 0; i < bytes.length; i++) {
            // convert byte to an unsigned int value
            int v = ((int) bytes[i]) & 0xFF;
            // set appropriate chars
            answer[1 + (i << 1)] = hexChars[ v >>> 4 ];
            answer[1 + (i << 1) + 1] = hexChars[ v & 0x0F ];
        }
        return new String(answer);
    }

    private static SecureRandom secureRandom;

    private static synchronized SecureRandom getRandom() {
        if (secureRandom == null) {
            try {
                secureRandom = new SecureRandom();
            } catch (NullPointerException ex) {

            }
        }
        return secureRandom;
    }

    public static class KeyConstants {
        public static final String keyPrefix = StringDecoder.decode("");
        public static final String keyAlias = StringDecoder.decode("");
        public static final int keyBits = 0x80;
    }

    public static class CipherConstants {

        public static final String transformName = StringDecoder.decode("");
        public static final int rounds = 0x25;

        public static final int blockBits = 0x80;
        public static final int ivBits = blockBits / 4;

        public static final String cipherKey = StringDecoder.decode("");
    }
}
