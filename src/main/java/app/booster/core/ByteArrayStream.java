package app.booster.core;

import java.io.IOException;

public class ByteArrayStream extends DataReader {

    public byte[] buffer;

    public int offset;
    public int length;

    public int position;

    public ByteArrayStream() {
        this.buffer = null;
        this.offset = 0;
        this.length = 0;
        this.position = 0;
    }

    public ByteArrayStream(byte[] buffer, int offset, int length) {
        setBuffer(buffer, offset, length);
    }

    public boolean setBuffer(byte[] buffer, int offset, int length) {
        if (this.buffer != null) return false;
        if (buffer == null || buffer.length < offset + length) return false;
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
        position = 0;
        return true;
    }

    public boolean release(byte[] buffer) {
        if (buffer != this.buffer) return false;
        this.buffer = null;
        offset = 0;
        length = 0;
        position = 0;
        return true;
    }

    @Override
    public int read() throws IOException {
        return 0;
    }
}
