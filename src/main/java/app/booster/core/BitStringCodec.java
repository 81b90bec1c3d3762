package app.booster.core;

/**
 * Converts between byte arrays and sequences of ASCII '0'/'1' bits.
 */
public class BitStringCodec implements CipherStep, ByteTransform {

    private static final int BIT_1 = 0x01;
    private static final int BIT_2 = 0x02;
    private static final int BIT_4 = 0x04;
    private static final int BIT_8 = 0x08;
    private static final int BIT_16 = 0x10;
    private static final int BIT_32 = 0x20;
    private static final int BIT_64 = 0x40;
    private static final int BIT_128 = 0x80;
    private static final char[] EMPTY_CHARS = new char[0];
    private static final byte[] EMPTY_BYTES = new byte[0];

    private static final int[] BIT_VALUES = {};

    public static byte[] bitCharsToBytes(char[] bits) {

        if (bits == null || bits.length == 0) {
            return EMPTY_BYTES;
        }
        int numBytes = bits.length >> 3;
        byte[] result = new byte[numBytes];
        int bitNum = 0;
        for (int byteNum = 0; byteNum < numBytes; byteNum++) {
            for (int j = 0; j < BIT_VALUES.length; j++) {
                int val = bits[bits.length - 1 - bitNum - j];
                if (val == '1') {
                    result[byteNum] |= BIT_VALUES[j];
                }
            }
            bitNum += 8;
        }
        return result;
    }

    public static String bytesToBitString(byte[] rval) {
        return new String(bytesToBitChars(rval));
    }

    public byte[] bitStringToBytes(String rval) {
        if (rval == null) {
            return EMPTY_BYTES;
        }
        return bitCharsToBytes(rval.toCharArray());
    }

    public static byte[] bytesToAsciiBits(byte[] rval) {

        if (isNullOrEmpty(rval)) {
            return EMPTY_BYTES;
        }
        byte[] bits = new byte[rval.length << 3];
        int k = bits.length - 1;
        for (int byteNum = 0; byteNum < rval.length; byteNum++) {

            for (int j = 0; j < BIT_VALUES.length; j++) {
                if ((rval[byteNum] & BIT_VALUES[j]) == 0) {
                    bits[k - j] = (byte) '0';
                } else {
                    bits[k - j] = (byte) '1';
                }
            }
            k -= 8;
        }
        return bits;
    }

    public static char[] bytesToBitChars(byte[] rval) {

        if (isNullOrEmpty(rval)) {
            return EMPTY_CHARS;
        }
        char[] bits = new char[rval.length << 3];
        int k = bits.length - 1;
        for (int byteNum = 0; byteNum < rval.length; byteNum++) {

            for (int j = 0; j < BIT_VALUES.length; j++) {
                if ((rval[byteNum] & BIT_VALUES[j]) == 0) {
                    bits[k - j] = '0';
                } else {
                    bits[k - j] = '1';
                }
            }
            k -= 8;
        }
        return bits;
    }

    public static byte[] asciiBitsToBytes(byte[] bits) {

        if (isNullOrEmpty(bits)) {
            return EMPTY_BYTES;
        }
        int numBytes = bits.length >> 3;
        byte[] result = new byte[numBytes];
        int bitNum = 0;
        for (int byteNum = 0; byteNum < numBytes; byteNum++) {
            for (int j = 0; j < BIT_VALUES.length; j++) {
                int val = bits[bits.length - 1 - bitNum - j];
                if (val == '1') {
                    result[byteNum] |= BIT_VALUES[j];
                }
            }
            bitNum += 8;
        }
        return result;
    }

    private static boolean isNullOrEmpty(byte[] rval) {
        return (rval == null || rval.length == 0);
    }

    @Override
    public Object encode(Object o) throws SdkException {
        if (o == null) {
            return EMPTY_BYTES;
        } else if (o instanceof byte[]) {
            return asciiBitsToBytes((byte[]) o);
        } else if (o instanceof char[]) {
            return bitCharsToBytes((char[]) o);
        } else if (o instanceof String) {
            return bitCharsToBytes(((String) o).toCharArray());
        }
        throw new SdkException(StringDecoder.a(""));
    }

    @Override
    public byte[] transform(byte[] bytes) {
        return bytesToAsciiBits(bytes);
    }

    @Override
    public Object transform(Object o) throws AppException {
        if (o instanceof byte[]) {
            return bytesToBitChars((byte[]) o);
        }
        throw new AppException(StringDecoder.a(""));
    }

    @Override
    public byte[] transform2(byte[] bytes) {
        return asciiBitsToBytes(bytes);
    }
}
