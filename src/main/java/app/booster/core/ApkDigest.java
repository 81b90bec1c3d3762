package app.booster.core;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of files, texts and bytes, used to name cached downloads and check downloaded packages.
 */
public final class ApkDigest {
    private ApkDigest() {
    }

    private static MessageDigest md5() throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5");
    }

    /** The MD5 of the bytes, or null when there are none. */
    public static byte[] md5Bytes(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return md5().digest(data);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String md5OfString(String text) {
        return HexCodec.toHexString(md5Bytes(text.getBytes()));
    }

    /** The MD5 (lower-case hex) of the file's content, or null when it can't be read. */
    public static String hashFile(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            MessageDigest digest = md5();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
            return HexCodec.toHexString(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        } finally {
            IoUtil.closeQuietly(in);
        }
    }
}
