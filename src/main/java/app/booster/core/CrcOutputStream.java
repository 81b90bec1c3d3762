/*
 * Wraps a stream so that each byte written adds to a running CRC32 and a written-byte total.
 */
package app.booster.core;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.CRC32;

/**
 * Output stream that keeps a CRC32 and a count of the bytes written through it.
 */
public class CrcOutputStream extends FilterOutputStream {
    private final CRC32 crc = new CRC32();
    private long bytesWritten;

    public CrcOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        crc.update(b);
        bytesWritten++;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        // Passes the array on in one call instead of FilterOutputStream's byte-by-byte default,
        // and updates the checksum only after the write returns, so a write that throws is not
        // counted.
        out.write(buffer, offset, length);
        crc.update(buffer, offset, length);
        bytesWritten += length;
    }

    public long getChecksum() {
        return crc.getValue();
    }

    public long getBytesWritten() {
        return bytesWritten;
    }
}
