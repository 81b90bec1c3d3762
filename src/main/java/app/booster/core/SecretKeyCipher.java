package app.booster.core;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * Cipher of one store namespace, built on the session key that {@link KeyVault} keeps for it.
 */
public class SecretKeyCipher extends AesCipherBase {
    private final SecretKey key;

    public SecretKeyCipher(SecretKey key) {
        this.key = key;
    }

    @Override
    public boolean isReady() {
        Cipher encryptCipher = getCipher(HashUtils.CipherConstants.transformName);
        Cipher decryptCipher = getCipher(HashUtils.CipherConstants.transformName);
        if (key == null || encryptCipher == null || decryptCipher == null) {
            return false;
        }
        init(key, encryptCipher, decryptCipher);
        return true;
    }
}
