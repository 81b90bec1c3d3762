/*
 * Converts between bytes and lowercase or uppercase hexadecimal text, using a charset wherever
 * text meets bytes. Static helpers do the digit work, and the instance methods convert to or from
 * the charset before calling them. Failures are wrapped in SdkException or AppException.
 */
package app.booster.core;

import java.io.UnsupportedEncodingException;

public class HexCodec implements CipherStep, ByteTransform {
    public static final String DEFAULT_CHARSET = StringDecoder.decode("");
    private static final char[] lowerDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] upperDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    private final String charset;

    public HexCodec() {
        this.charset = StringDecoder.decode("");
    }

    public static int hexDigitValue(char c, int idx) throws SdkException {
        // Character.digit accepts 0-9, a-f and A-F; any other character is reported with its
        // index.
        int d = Character.digit(c, 16);
        if (d == -1) {
            throw new SdkException(StringDecoder.decode("") + c + StringDecoder.decode("") + idx);
        } else {
            return d;
        }
    }

    public static byte[] decodeHex(char[] data) throws SdkException {
        int len = data.length;
        // Odd lengths are rejected, since each byte needs two digits.
        if ((len & 1) != 0) {
            throw new SdkException(StringDecoder.decode(""));
        } else {
            byte[] out = new byte[len >> 1];
            int i = 0;

            // j advances twice per pass, high digit then low: "3f" gives (3 << 4) | 15 = 63.
            for(int j = 0; j < len; ++j) {
                int f = hexDigitValue(data[j], j) << 4;
                ++j;
                f |= hexDigitValue(data[j], j);
                out[i] = (byte)(f & 255);
                ++i;
            }

            return out;
        }
    }

    public static char[] encodeHex(byte[] data, boolean toLowerCase) {
        return encodeWithDigits(data, toLowerCase ? lowerDigits : upperDigits);
    }

    public static char[] encodeWithDigits(byte[] data, char[] toDigits) {
        int l = data.length;
        char[] out = new char[l << 1];
        int i = 0;

        // Each byte becomes two digits, high nibble first: for byte 0xAF (-81), 240 & -81 is 0xA0,
        // shifted to 10, and 15 & -81 is 15, giving "af" or "AF".
        for(int j = 0; i < l; ++i) {
            out[j++] = toDigits[(240 & data[i]) >>> 4];
            out[j++] = toDigits[15 & data[i]];
        }

        return out;
    }

    public static char[] encodeLowerHex(byte[] data) {
        return encodeHex(data, true);
    }

    public static String toHexString(byte[] data) {
        return new String(encodeLowerHex(data));
    }

    @Override
    public byte[] transform(byte[] source) {
        // Hex text is produced in lowercase, then encoded back to bytes in this codec's charset.
        return CharsetCodec.encode(toHexString(source), this.getCharset());
    }

    public String getCharset() {
        return this.charset;
    }

    @Override
    public String toString() {
        return super.toString() + StringDecoder.decode("") + this.charset + StringDecoder.decode("");
    }

    @Override
    public Object transform(Object object) throws AppException {
        try {
            // A String is turned into bytes in the charset first; anything else must be a byte[],
            // and a wrong type becomes an AppException.
            return encodeLowerHex(object instanceof String ? ((String)object).getBytes(this.getCharset()) : (byte[])object);
        } catch (ClassCastException e) {
            throw new AppException(e.getMessage(), e);
        } catch (UnsupportedEncodingException e) {
            throw new AppException(e.getMessage(), e);
        }
    }

    public HexCodec(String charsetName) {
        this.charset = charsetName;
    }

    @Override
    public byte[] transform2(byte[] decoded) throws SdkException {
        try {
            // The reverse of transform: the bytes are read as charset text and parsed as hex
            // digits.
            return decodeHex((new String(decoded, this.getCharset())).toCharArray());
        } catch (UnsupportedEncodingException e) {
            throw new SdkException(e.getMessage(), e);
        }
    }

    @Override
    public Object encode(Object encoded) throws SdkException {
        try {
            // Despite its name this parses hex: a String or char[] of digits becomes bytes, and
            // any other type becomes an SdkException.
            return decodeHex(encoded instanceof String ? ((String)encoded).toCharArray() : (char[])encoded);
        } catch (ClassCastException e) {
            throw new SdkException(e.getMessage(), e);
        }
    }
}
