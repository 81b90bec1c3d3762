package app.booster.core;

import java.io.DataInput;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public abstract class DataReader extends InputStream implements DataInput {
    public byte[] buffer = new byte[8];

    private static String readStringBody(int length, DataInput input) throws IOException {
        byte[] utfBuffer = new byte[length];
        input.readFully(utfBuffer, 0, length);
        return ModifiedUtf8Decoder.decodeModifiedUtf8(utfBuffer, new char[length], 0, length);
    }

    public static final String readLengthPrefixedString(DataInput input) throws IOException {
        return readStringBody(input.readUnsignedShort(), input);
    }

    private int fillBuffer(int length) throws IOException {
        int filled = 0;
        while (filled < length) {
            int read = read(this.buffer, filled, length - filled);
            if (read == -1) {
                return read;
            }
            filled += read;
        }
        return filled;
    }

    public String readStringOfLength(int length) throws IOException {
        return readStringBody(length, this);
    }

    public final boolean readBoolean() throws IOException {
        int read = read();
        if (read >= 0) {
            return read != 0;
        } else {
            throw new EOFException();
        }
    }

    public final byte readByte() throws IOException {
        int read = read();
        if (read >= 0) {
            return (byte) read;
        }
        throw new EOFException();
    }

    public final char readChar() throws IOException {
        if (fillBuffer(2) >= 0) {
            return (char) (((this.buffer[0] & 255) << 8) | (this.buffer[1] & 255));
        }
        throw new EOFException();
    }

    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    public final void readFully(byte[] bytes) throws IOException {
        readFully(bytes, 0, bytes.length);
    }

    public final int readInt() throws IOException {
        if (fillBuffer(4) >= 0) {
            return (int) (((long) ((this.buffer[3] & 255) | (((this.buffer[0] & 255) << 24) | ((this.buffer[1] & 255) << 16) | ((this.buffer[2] & 255) << 8))) & 4294967295L));
        }
        throw new EOFException();
    }

    @Deprecated
    public final String readLine() throws IOException {
        throw new RuntimeException(StringDecoder.decode("") + this);
    }

    public final long readLong() throws IOException {
        if (fillBuffer(8) >= 0) {
            long high = (((this.buffer[0] & 255) << 24) | ((this.buffer[1] & 255) << 16) | ((this.buffer[2] & 255) << 8) | (this.buffer[3] & 255)) & 4294967295L;
            long low = (((this.buffer[4] & 255) << 24) | ((this.buffer[5] & 255) << 16) | ((this.buffer[6] & 255) << 8) | (this.buffer[7] & 255)) & 4294967295L;
            return (high << 32) | low;
        }
        throw new EOFException();
    }

    public final short readShort() throws IOException {
        if (fillBuffer(2) >= 0) {
            return (short) (((this.buffer[0] & 255) << 8) | (this.buffer[1] & 255));
        }
        throw new EOFException();
    }

    public final String readUTF() throws IOException {
        return readStringOfLength(readUnsignedShort());
    }

    public final int readUnsignedByte() throws IOException {
        int read = read();
        if (read >= 0) {
            return read;
        }
        throw new EOFException();
    }

    public final int readUnsignedShort() throws IOException {
        if (fillBuffer(2) >= 0) {
            return (char) (((this.buffer[0] & 255) << 8) | (this.buffer[1] & 255));
        }
        throw new EOFException();
    }

    public final int skipBytes(int count) throws IOException {
        int skipped = 0;
        while (skipped < count) {
            long skip = skip((long) (count - skipped));
            if (skip == 0) {
                break;
            }
            skipped = (int) (((long) skipped) + skip);
        }
        return skipped;
    }

    public final void readFully(byte[] bytes, int offset, int length) throws IOException {
        if (length != 0) {
            if (bytes == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            } else if ((offset | length) < 0 || offset > bytes.length - length) {
                throw new IndexOutOfBoundsException();
            } else {
                while (length > 0) {
                    int read = read(bytes, offset, length);
                    if (read >= 0) {
                        length -= read;
                        offset += read;
                    } else {
                        throw new EOFException();
                    }
                }
            }
        }
    }
}
