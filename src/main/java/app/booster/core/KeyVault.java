package app.booster.core;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class KeyVault extends AesCipherBase {

    private String alias;
    private char[] password;
    private final BlobStore keyStorage;


    public KeyVault(String alias, BlobStore cacheService, char[] password) {
        super();
        this.alias = alias;
        this.password = password;
        this.keyStorage = cacheService;
    }

    private SecretKey toAesKey(byte[] keyContent) {
        return new SecretKeySpec(keyContent, StringDecoder.decode(""));
    }

    private static SecretKey deriveKey(char[] password, byte[] salt) {
        SecretKeySpec key = null;
        try {
            PBEKeySpec keySpec = new PBEKeySpec(password, salt, 37, 128);
            SecretKeyFactory factory = SecretKeyFactory.getInstance(StringDecoder.decode(""));
            SecretKey secretKey = factory.generateSecret(keySpec);
            key = new SecretKeySpec(secretKey.getEncoded(), StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }


    private SecretKey generateKey() {
        SecretKey originalKey = null;
        try {
            KeyGenerator keyGen = KeyGenerator.getInstance(StringDecoder.decode(""));
            keyGen.init(128);
            originalKey = keyGen.generateKey();
        } catch (Exception e) {
        }

        return originalKey;
    }

    @Override
    public boolean isReady() {
        String anyId = HashUtils.hashString(alias + StringDecoder.decode(""));
        byte[] content = keyStorage.readBlob(anyId);
        if (content == null) {
            content = HashUtils.randomBytes(32);
            if (keyStorage.insertBlob(anyId, content) > 0) {
            } else {
                return false;
            }
        }

        SecretKey originalKey = deriveKey(password, content);
        if (null == originalKey) {
            return false;
        }
        Cipher encr = getCipher(StringDecoder.decode(""));
        Cipher decr = getCipher(StringDecoder.decode(""));
        if (null != encr && null != decr) {

            init(originalKey, encr, decr);
            SecureWipe.wipe(password);

            password = null;
            return true;
        }

        return false;
    }

    /**
     * 检查存储中是否有加密存储过的密钥，存在则解密并返回给调用者，不存在则生成新密钥并加密存储
     *
     * @param sessionID 客户端选择的唯一ID
     * @return 对应的密钥
     */
    public SecretKeyCipher loadSession(String sessionID) {
        ThreadUtils.assertNotMainThread();

        String keyInDisk = HashUtils.hashString(sessionID + StringDecoder.decode(""));
        byte[] valueStrInDisk = keyStorage.readBlob(keyInDisk);
        SecretKey originalKey = null;
        if (valueStrInDisk == null) {
            originalKey = generateKey();
            if (null == originalKey) {
                return null;
            }

            byte[] enc = encrypt(originalKey.getEncoded(), HashUtils.stringToBytes(keyInDisk, 16));
            if (enc == null) {
                return null;
            }
            if (keyStorage.insertBlob(keyInDisk, enc) > 0) {
            } else {
                return null;
            }
        } else {
            byte[] decKey = decrypt(valueStrInDisk, HashUtils.stringToBytes(keyInDisk, 16));
            if (decKey == null) {
                return null;
            }
            originalKey = toAesKey(decKey);
            if (null == originalKey) {
                return null;
            }
        }
        SecretKeyCipher secretKeyCipher = new SecretKeyCipher(originalKey);
        if (secretKeyCipher.isReady()) {
            return secretKeyCipher;
        }
        return null;
    }


    public boolean hasStoredKey() {
        String anyId = HashUtils.hashString(this.alias + StringDecoder.decode(""));
        byte[] content = keyStorage.readBlob(anyId);
        if (content == null) {
            content = encrypt(ByteCodec.intToBytes(1), HashUtils.stringToBytes(anyId, 16));
            return keyStorage.insertBlob(anyId, content) > 0;
        }

        byte[] decKey = decrypt(content, HashUtils.stringToBytes(anyId, 16));
        if (decKey == null) {
            return false;
        }
        return ByteCodec.bytesToInt(decKey) == 1;
    }


}
