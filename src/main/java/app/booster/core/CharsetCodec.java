package app.booster.core;

import java.nio.charset.Charset;

/**
 * Turns text into bytes in a named charset.
 */
public final class CharsetCodec {
    private CharsetCodec() {
    }

    public static byte[] encode(String text, String charsetName) {
        return text == null ? null : text.getBytes(Charset.forName(charsetName));
    }
}
