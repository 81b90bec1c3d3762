/*
 * Reads and writes the fields of binary containers as big-endian ints, one-byte booleans,
 * int-length-prefixed byte arrays and raw UTF-8 strings. All reads go through readFully, so a
 * truncated stream fails with EOFException instead of returning a short value.
 */
package app.booster.core;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes the fields of the app's binary containers: big-endian ints, one-byte booleans,
 * length-prefixed byte arrays and fixed-length UTF-8 strings.
 */
public final class StreamIo {
    private StreamIo() {
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] buffer = new byte[length];
        int read = 0;
        // InputStream.read may return fewer bytes than asked for, so the loop keeps reading until
        // the buffer is full or the stream ends.
        while (read < length) {
            int count = in.read(buffer, read, length - read);
            if (count < 0) {
                throw new EOFException();
            }
            read += count;
        }
        return buffer;
    }

    public static int readInt(InputStream in) throws IOException {
        byte[] b = readFully(in, 4);
        // Masking each byte with 0xff stops sign extension from filling the high bits: bytes 00 00
        // 01 2C give 300.
        return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
    }

    public static void writeInt(OutputStream out, int value) throws IOException {
        // Writes the high byte first, mirroring readInt.
        out.write(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
    }

    public static boolean readBoolean(InputStream in) throws IOException {
        return readFully(in, 1)[0] != 0;
    }

    public static void writeBoolean(OutputStream out, boolean value) throws IOException {
        // OutputStream.write(int) writes only the low 8 bits, so this is exactly one byte, read
        // back as nonzero equals true.
        out.write(value ? 1 : 0);
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        int length = readInt(in);
        // A negative prefix can only come from corrupt data, so it fails before any allocation.
        if (length < 0) {
            throw new IOException("negative length " + length);
        }
        return readFully(in, length);
    }

    public static void writeBytes(OutputStream out, byte[] bytes) throws IOException {
        writeInt(out, bytes.length);
        out.write(bytes);
    }

    /**
     * The length is in bytes, not characters, and writeString writes no prefix, so the reader must
     * know the encoded byte count.
     */
    public static String readString(InputStream in, int length) throws IOException {
        return new String(readFully(in, length), StandardCharsets.UTF_8);
    }

    public static void writeString(OutputStream out, String value) throws IOException {
        out.write(value.getBytes(StandardCharsets.UTF_8));
    }
}
