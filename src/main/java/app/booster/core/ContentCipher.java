package app.booster.core;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the text columns of the trash database with AES under a key derived from a passphrase. The same text
 * always gives the same cipher text, so encrypted values can be used as query arguments.
 */
public final class ContentCipher {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private ContentCipher() {
    }

    /** Returns the Base64 cipher text of text, or text itself when it is empty or cannot be encrypted. */
    public static String encrypt(String text, String passphrase) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(passphrase));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return text;
        }
    }

    /** Returns the plain text of a value made by {@link #encrypt}, or the value itself when it is not one. */
    public static String decrypt(String text, String passphrase) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keyOf(passphrase));
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), UTF_8);
        } catch (Exception e) {
            return text;
        }
    }

    private static SecretKeySpec keyOf(String passphrase) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(passphrase.getBytes(UTF_8));
        return new SecretKeySpec(key, "AES");
    }
}
