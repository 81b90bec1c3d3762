package app.booster.core;

import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureUtils {
    public static long signatureToLong(Signature[] signatures) {
        if (signatures == null || signatures.length == 0) {
            return 0L;
        }
        Signature signature = signatures[0];
        return parseHashToLong(CryptoUtils.digestToHex(signature.toCharsString().getBytes()));
    }

    public static String getSignatureDigest(Signature[] signatures) {
        if (signatures != null && signatures.length != 0) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(""));
                messageDigest.update(signatures[0].toByteArray());
                return HexCodec.toHexString(messageDigest.digest());
            } catch (NoSuchAlgorithmException unused) {
                return null;
            }
        }
        return null;
    }

    // Adds the two 8-digit hex halves of characters 8..24 of the hash, kept to 32 bits.
    private static long parseHashToLong(String hash) {
        if (hash == null || hash.length() < 32) {
            return -1L;
        }
        String substring = hash.substring(8, 24);
        int i = 8;
        long low = 0;
        long high = 0;
        for (int k = 0; k < 8; k++) {
            high = (high * 16) + Integer.parseInt(substring.substring(k, k + 1), 16);
        }
        while (i < substring.length()) {
            low = (low * 16) + Integer.parseInt(substring.substring(i, i + 1), 16);
            i++;
        }
        return 4294967295L & (high + low);
    }
}
