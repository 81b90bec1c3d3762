package app.booster.core;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Layout of the encrypted archive that FileDecryptor reads: a header record (marker, wrapped key, marker,
 * gzip flag), the header length, the payload, and a 16-byte footer (marker, CRC32, byte count, marker).
 */
public final class ArchiveFormat {
    /** Marker between the fields, the same as CryptoStreamCodec's. */
    public static final int MARKER = 1635010898;
    public static final int FOOTER_LENGTH = 16;

    private ArchiveFormat() {
    }

    /** The fields of the header record. */
    public static class HeaderInfo {
        public byte[] nonce;
        public boolean gzipCompression;
    }

    private static void readMarker(InputStream in) throws IOException {
        int marker = StreamIo.readInt(in);
        if (marker != MARKER) {
            throw new IOException("bad marker " + Integer.toHexString(marker));
        }
    }

    public static HeaderInfo readRecord(CrcInputStream in) throws IOException {
        HeaderInfo info = new HeaderInfo();
        readMarker(in);
        info.nonce = StreamIo.readBytes(in);
        readMarker(in);
        info.gzipCompression = StreamIo.readBoolean(in);
        return info;
    }

    /** Reads the footer and checks it against the CRC and byte count of what was read before it. */
    public static void verifyHeader(CrcInputStream in, long checksum, long byteCount) throws IOException {
        readMarker(in);
        int crc = StreamIo.readInt(in);
        if (crc != (int) checksum) {
            throw new IOException("crc " + Long.toHexString(checksum) + " != " + Integer.toHexString(crc));
        }
        int count = StreamIo.readInt(in);
        if (count != byteCount + FOOTER_LENGTH) {
            throw new IOException("length " + byteCount + " != " + count);
        }
        readMarker(in);
    }

    /** The first 16 bytes of the SHA-256 of the key, used as the cipher's IV. */
    public static byte[] sha256Prefix(byte[] key) {
        try {
            return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key), 16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
