package app.booster.core;

import java.io.UTFDataFormatException;

public class ModifiedUtf8Decoder {
  private ModifiedUtf8Decoder() {}

  public static String decodeModifiedUtf8(byte[] bytes, char[] chars, int offset, int length)
      throws UTFDataFormatException {
    int inIndex = 0;
    int outIndex = 0;

    while (inIndex < length) {
      // Fast path: ASCII without multi-byte sequences.
      chars[outIndex] = (char) bytes[inIndex++ + offset];
      if (chars[outIndex] < 0x80) {
        outIndex++;
      } else {
        // Slow path: 2-byte and 3-byte sequences.
        int byte1 = chars[outIndex];
        if ((byte1 & 0xe0) == 0xc0) {
          // Bit pattern 110xxxxx, so there must be a second byte of the form 10xxxxxx.
          if (inIndex >= length) {
            throw new UTFDataFormatException(StringDecoder.decode("") + inIndex);
          }

          byte byte2 = bytes[inIndex++ + offset];
          if ((byte2 & 0xc0) != 0x80) {
            throw new UTFDataFormatException(StringDecoder.decode("") + (inIndex - 1));
          }

          chars[outIndex++] = (char) ((byte1 & 0x1f) << 6 | byte2 & 0x3f);
        } else if ((byte1 & 0xf0) == 0xe0) {
          // Bit pattern 1110xxxx, so there must be two bytes of the form 10xxxxxx.
          if (inIndex + 1 >= length) {
            throw new UTFDataFormatException(StringDecoder.decode("") + (inIndex + 1));
          }
          byte byte2 = bytes[inIndex++ + offset];

          byte byte3 = bytes[inIndex++ + offset];
          if ((byte2 & 0xc0) != 0x80 || (byte3 & 0xc0) != 0x80) {
            throw new UTFDataFormatException(StringDecoder.decode("") + (inIndex - 2));
          }

          chars[outIndex++] = (char) ((byte1 & 0x0f) << 12 | (byte2 & 0x3f) << 6 | byte3 & 0x3f);
        } else {
          // Bit pattern 10xxxxxx or 1111xxxx.
          throw new UTFDataFormatException(StringDecoder.decode("") + --inIndex);
        }
      }
    }

    return new String(chars, 0, outIndex);
  }
}
