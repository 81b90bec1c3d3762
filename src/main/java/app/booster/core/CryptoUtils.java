package app.booster.core;

import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
   private static final String logTag = StringDecoder.decode("");
   private static KeyFactory keyFactory;
   private static Cipher rsaCipher;
   private static Cipher aesCipher;

   public static synchronized String encryptWithPublicKey(String plaintext, String publicKeyStr) {
      if(plaintext != null && plaintext.trim().length() != 0) {
         try {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publicKeyStr.getBytes(), Base64.DEFAULT));
            PublicKey publicKey = getKeyFactory().generatePublic(keySpec);
            Cipher cipher = getRsaCipher();
            cipher.init(1, publicKey);
            return encodeToString(cipher.doFinal(plaintext.getBytes(StringDecoder.decode(""))));
         } catch (Exception e) {
            if(AppUtils.DEBUG) {
               Log.e(logTag, StringDecoder.decode(""), e);
            }
            return null;
         }
      }

      return plaintext;
   }

   public static synchronized String encryptAes(String text, byte[] keyBytes) {
        if (text == null || text.trim().length() == 0) {
            return text;
        } else {
            try {
                SecretKeySpec secretKey = new SecretKeySpec(keyBytes, StringDecoder.decode(""));
                Cipher cipher = getAesCipher();
                cipher.init(1, secretKey);
                byte[] cipherBytes = cipher.doFinal(text.getBytes(StringDecoder.decode("")));
                return encodeToString(cipherBytes);
            } catch (Exception e) {
                if (AppUtils.DEBUG) {
                    Log.e(logTag, StringDecoder.decode(""), e);
                }
                return null;
            }
        }
    }

    public static synchronized String encryptAesWithHexKey(String text, String hexKey) {
        if (text == null || text.trim().length() == 0) {
            return text;
        }

        try {
            byte[] keyBytes = Base64.decode(hexKey.getBytes(), Base64.DEFAULT);

            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, StringDecoder.decode(""));
            Cipher cipher = getAesCipher();
            cipher.init(1, secretKey);

            byte[] encrypted = cipher.doFinal(text.getBytes(StringDecoder.decode("")));
            return encodeToString(encrypted);

        } catch (Exception e) {
            if (AppUtils.DEBUG) {
                Log.e(logTag, StringDecoder.decode(""), e);
            }
            return null;
        }
    }

    private static String encodeToString(byte[] data) {
        return String.valueOf(HexCodec.encodeLowerHex(data));
    }

   public static synchronized String digestToHex(byte[] data) {
      try {
         MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
         digest.update(data);
         return encodeToString(digest.digest());
      } catch (NoSuchAlgorithmException e) {
         if(AppUtils.DEBUG) {
            Log.e(logTag, StringDecoder.decode(""), e);
         }
      } catch (NullPointerException e) {
         if (AppUtils.DEBUG) {
            Log.e(logTag, StringDecoder.decode(""), e);
         }
      }

      return "";
   }

   private static Cipher getRsaCipher() throws Exception {
      if(rsaCipher == null) {
         rsaCipher = Cipher.getInstance(StringDecoder.decode(""));
      }

      return rsaCipher;
   }

   private static Cipher getAesCipher() throws Exception {
      if(aesCipher == null) {
         aesCipher = Cipher.getInstance(StringDecoder.decode(""));
      }

      return aesCipher;
   }

   private static KeyFactory getKeyFactory() throws Exception {
      if(keyFactory == null) {
         keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));
      }

      return keyFactory;
   }
}
