/*
 * Wraps a stream so that each byte passed through read() or skip() feeds a running CRC32 and a
 * byte total, read back with getChecksum() and getByteCount().
 */
package app.booster.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * Input stream that keeps a CRC32 and a count of the bytes read through it.
 */
public class CrcInputStream extends FilterInputStream {
    private final CRC32 crc = new CRC32();
    private long byteCount;

    public CrcInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        int b = in.read();
        // -1 marks end of stream and is neither hashed nor counted.
        if (b != -1) {
            crc.update(b);
            byteCount++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = in.read(buffer, offset, length);
        if (count > 0) {
            crc.update(buffer, offset, count);
            byteCount += count;
        }
        return count;
    }

    @Override
    public long skip(long n) throws IOException {
        byte[] buffer = new byte[4096];
        long skipped = 0;
        while (skipped < n) {
            // Skipping reads through this stream instead of skipping the source, so skipped bytes
            // still enter the checksum and count.
            int count = read(buffer, 0, (int) Math.min(buffer.length, n - skipped));
            if (count < 0) {
                break;
            }
            skipped += count;
        }
        return skipped;
    }

    @Override
    public boolean markSupported() {
        // A reset could replay bytes already hashed and counted, so mark is turned off.
        return false;
    }

    public long getChecksum() {
        return crc.getValue();
    }

    public long getByteCount() {
        return byteCount;
    }
}
