package app.booster.core;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Holds a secret key with an encrypting and a decrypting cipher; encrypts and decrypts with a caller-given IV.
 */
public abstract class AesCipherBase {
    private SecretKey secretKey;
    private Cipher encryptor;
    private Cipher decryptor;

    /** Prepares the key and the ciphers; true when encrypt and decrypt can be used. */
    public abstract boolean isReady();

    public Cipher getCipher(String transformation) {
        try {
            return Cipher.getInstance(transformation);
        } catch (Exception e) {
            return null;
        }
    }

    public void init(SecretKey key, Cipher encryptCipher, Cipher decryptCipher) {
        this.secretKey = key;
        this.encryptor = encryptCipher;
        this.decryptor = decryptCipher;
    }

    public byte[] encrypt(byte[] data, byte[] iv) {
        return run(encryptor, Cipher.ENCRYPT_MODE, data, iv);
    }

    public byte[] decrypt(byte[] data, byte[] iv) {
        return run(decryptor, Cipher.DECRYPT_MODE, data, iv);
    }

    private byte[] run(Cipher cipher, int mode, byte[] data, byte[] iv) {
        if (cipher == null || secretKey == null || data == null || iv == null) {
            return null;
        }
        synchronized (cipher) {
            try {
                cipher.init(mode, secretKey, new IvParameterSpec(iv));
                return cipher.doFinal(data);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
