/*
 * A readable window over a byte array, where a read position moves between 0 and a limit.
 * Multi-byte reads assemble big-endian values from unsigned bytes. The reads do not check the
 * limit, so callers test bytesLeft before reading. Reading past the array's end throws
 * ArrayIndexOutOfBoundsException.
 */
package app.booster.core;

import java.nio.charset.Charset;

/**
 * A byte array with a read position and a limit, read as big-endian values by the media parsers.
 */
public final class DataBuffer {
    /**
     * Public and swappable via reset, so the limit is only meaningful relative to whatever array
     * is current.
     */
    public byte[] data;
    private int position;
    private int limit;

    /**
     * Empty array with limit 0, so bytesLeft is 0 until reset supplies data.
     */
    public DataBuffer() {
        data = new byte[0];
    }

    /**
     * Zero-filled array whose full length is readable.
     */
    public DataBuffer(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public DataBuffer(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** Replaces the data, keeping the array; the position goes back to 0. */
    public void reset(byte[] data, int limit) {
        // The given array replaces the old one.
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    /** Makes the first {@code limit} bytes of {@code data} readable from position 0. */
    public void setData(byte[] data, int limit) {
        reset(data, limit);
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int limit() {
        return limit;
    }

    public void setLimit(int limit) {
        if (limit < 0 || limit > data.length) {
            throw new IllegalArgumentException("limit " + limit + " out of " + data.length);
        }
        // Position is not moved here, so a limit set below the position makes bytesLeft negative.
        this.limit = limit;
    }

    public int position() {
        return position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " out of " + limit);
        }
        this.position = position;
    }

    public int capacity() {
        return data.length;
    }

    public void skipBytes(int bytes) {
        setPosition(position + bytes);
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        // Only the position is advanced; the limit is not consulted.
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int peekUnsignedByte() {
        return data[position] & 0xFF;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Bytes 0x01 0x02 give 0x0102 = 258.
        return (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public int readUnsignedInt24() {
        return (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public int readInt() {
        // Bytes FF FF FF FE give -2, since the top bit lands in the int's sign bit.
        return (data[position++] & 0xFF) << 24 | (data[position++] & 0xFF) << 16
                | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public long readLong() {
        // Masking to unsigned stops a negative int from sign-extending; without it, low half
        // 0xFFFFFFFF would overwrite all 32 high bits.
        long high = readInt() & 0xFFFFFFFFL;
        return high << 32 | (readInt() & 0xFFFFFFFFL);
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    public String readString(int length, Charset charset) {
        String result = new String(data, position, length, charset);
        position += length;
        return result;
    }
}
