/*
 * Decrypts Base64 text with AES in ECB mode with PKCS5 padding, using a Base64-encoded key, and
 * returns the plaintext as a UTF-8 string. The empty Callback interface and its no-op instance
 * carry no behaviour.
 */
package app.booster.core;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    public static final Callback NO_OP_CALLBACK = new Callback() {
    };

    public interface Callback {
    }

    public static String decryptAes(String encrypted, String base64Key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Charset charset = Charset.forName("UTF-8");
        // Flag 0 is Base64.DEFAULT; the decoded key must be 16, 24 or 32 bytes or init throws
        // InvalidKeyException.
        byte[] keyBytes = Base64.decode(base64Key.getBytes(charset), 0);
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, secretKeySpec);
        // A wrong key or damaged input surfaces as BadPaddingException or
        // IllegalBlockSizeException, which this method passes on to the caller.
        return new String(cipher.doFinal(Base64.decode(encrypted.getBytes(charset), 0)), charset);
    }
}
