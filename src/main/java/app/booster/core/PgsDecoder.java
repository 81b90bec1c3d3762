package app.booster.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

/**
 * A subtitle decoder for PGS subtitles.
 */
public final class PgsDecoder extends SimpleSubtitleDecoder {

  private static final int SEGMENT_PALETTE = 0x14;
  private static final int SEGMENT_OBJECT = 0x15;
  private static final int SEGMENT_PRESENTATION = 0x16;
  private static final int SEGMENT_END = 0x80;

  private static final byte ZLIB_HEADER = 0x78;

  private final DataBuffer buffer;
  private final DataBuffer inflatedBuffer;
  private final PgsDecoder.DisplayBuilder builder;

  @Nullable
  private Inflater inflater;

  public PgsDecoder() {
    super("PgsDecoder");
    buffer = new DataBuffer();
    inflatedBuffer = new DataBuffer();
    builder = new DisplayBuilder();
  }

  private void inflatePayload(DataBuffer buffer) {
    if (buffer.bytesLeft() <= 0 || buffer.peekUnsignedByte() != ZLIB_HEADER) {
      return;
    }

    if (inflater == null) {
      inflater = new Inflater();
    }

    if (AndroidUtils.inflateTo(buffer, inflatedBuffer, inflater)) {
      buffer.setData(inflatedBuffer.data, inflatedBuffer.limit());
    }
  }

  @Nullable
  private static Cue readSegment(DataBuffer buffer, PgsDecoder.DisplayBuilder builder) {
    int limit = buffer.limit();
    int segmentType = buffer.readUnsignedByte();
    int segmentLength = buffer.readUnsignedShort();

    int nextSegmentOffset = buffer.position() + segmentLength;
    if (nextSegmentOffset > limit) {
      buffer.setPosition(limit);
      return null;
    }

    Cue cue = null;
    switch (segmentType) {
      case SEGMENT_PALETTE:
        DisplayBuilder.readPalette(builder, buffer, segmentLength);
        break;
      case SEGMENT_OBJECT:
        DisplayBuilder.readObject(builder, buffer, segmentLength);
        break;
      case SEGMENT_PRESENTATION:
        DisplayBuilder.readPresentation(builder, buffer, segmentLength);
        break;
      case SEGMENT_END:
        cue = builder.buildCue();
        builder.reset();
        break;
      default:
        // Do nothing.
        break;
    }

    buffer.setPosition(nextSegmentOffset);
    return cue;
  }

  @Override
  public Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException {
    buffer.setData(data, size);
    inflatePayload(buffer);
    builder.reset();
    List<Cue> cues = new ArrayList<>();
    while (buffer.bytesLeft() >= 3) {
      @Nullable Cue cue = readSegment(buffer, builder);
      if (cue != null) {
        cues.add(cue);
      }
    }
    return new PgsSubtitle(Collections.unmodifiableList(cues));
  }

  /** Builds {@link Cue} instances from PGS segments. */
  public static final class DisplayBuilder {

    private final DataBuffer rleBuffer;
    private final int[] palette;

    private int videoWidth;
    private int videoHeight;
    private int objectWidth;
    private int objectHeight;
    private int windowX;
    private int windowY;
    private boolean paletteUpdated;

    public DisplayBuilder() {
      rleBuffer = new DataBuffer();
      palette = new int[256];
    }

    public static void readPalette(DisplayBuilder builder, DataBuffer buffer, int segmentLength) {
      builder.parsePalette(buffer, segmentLength);
    }

    public static void readObject(DisplayBuilder builder, DataBuffer buffer, int segmentLength) {
      builder.appendObjectData(buffer, segmentLength);
    }

    public static void readPresentation(DisplayBuilder builder, DataBuffer buffer, int segmentLength) {
      builder.parsePresentationInfo(buffer, segmentLength);
    }

    private void appendObjectData(DataBuffer buffer, int segmentLength) {
      if (segmentLength < 4) {
        return;
      }
      buffer.skipBytes(3); // Id & version.
      boolean isFirstInSequence = (buffer.readUnsignedByte() & 0x80) != 0;
      int objectDataLength = segmentLength - 4;

      if (isFirstInSequence) {
        if (objectDataLength < 7) {
          return;
        }
        int totalObjectDataLength = buffer.readUnsignedInt24();
        if (totalObjectDataLength < 4) {
          return;
        }
        objectWidth = buffer.readUnsignedShort();
        objectHeight = buffer.readUnsignedShort();

        rleBuffer.setLimit(totalObjectDataLength - 4);
        objectDataLength -= 7;
      }

      int rlePosition = rleBuffer.position();
      int rleLimit = rleBuffer.limit();
      if (rlePosition < rleLimit && objectDataLength > 0) {
        int bytesToRead = Math.min(objectDataLength, rleLimit - rlePosition);
        buffer.readBytes(rleBuffer.data, rlePosition, bytesToRead);
        rleBuffer.setPosition(rlePosition + bytesToRead);
      }
    }

    private void parsePresentationInfo(DataBuffer buffer, int segmentLength) {
      if (segmentLength < 19) {
        return;
      }
      videoWidth = buffer.readUnsignedShort();
      videoHeight = buffer.readUnsignedShort();
      buffer.skipBytes(11);
      windowX = buffer.readUnsignedShort();
      windowY = buffer.readUnsignedShort();
    }

    private void parsePalette(DataBuffer buffer, int segmentLength) {
      if (segmentLength % 5 != 2) {
        return;
      }

      buffer.skipBytes(2); // Skip palette id (1) and version (1).
      Arrays.fill(palette, 0);

      int entryCount = segmentLength / 5;

      for (int i = 0; i < entryCount; i++) {
        int index = buffer.readUnsignedByte();
        int y = buffer.readUnsignedByte();
        int cr = buffer.readUnsignedByte();
        int cb = buffer.readUnsignedByte();
        int a = buffer.readUnsignedByte();

        int r = (int) (y + (1.40200 * (cr - 128)));
        int g = (int) (y - (0.34414 * (cb - 128)) - (0.71414 * (cr - 128)));
        int b = (int) (y + (1.77200 * (cb - 128)));
        palette[index] = (a << 24) | (AndroidUtils.clamp(r, 0, 255) << 16)
            | (AndroidUtils.clamp(g, 0, 255) << 8) | AndroidUtils.clamp(b, 0, 255);
      }

      paletteUpdated = true;
    }

    @Nullable
    public Cue buildCue() {
      if (videoWidth == 0 || videoHeight == 0
          || objectWidth == 0 || objectHeight == 0
          || rleBuffer.limit() == 0 || rleBuffer.position() != rleBuffer.limit()
          || !paletteUpdated) {
        return null;
      }

      rleBuffer.setPosition(0);
      int[] bitmapPixels = new int[objectWidth * objectHeight];
      int bitmapPixelIndex = 0;
      while (bitmapPixelIndex < bitmapPixels.length) {
        int colorId = rleBuffer.readUnsignedByte();
        if (colorId != 0) {
          bitmapPixels[bitmapPixelIndex++] = palette[colorId];
        } else {
          int switchBits = rleBuffer.readUnsignedByte();
          if (switchBits != 0) {
            int runLength = (switchBits & 0x40) == 0 ? (switchBits & 0x3F)
                : (((switchBits & 0x3F) << 8) | rleBuffer.readUnsignedByte());
            int color = (switchBits & 0x80) == 0 ? 0 : palette[rleBuffer.readUnsignedByte()];
            Arrays.fill(bitmapPixels, bitmapPixelIndex, bitmapPixelIndex + runLength, color);
            bitmapPixelIndex += runLength;
          }
        }
      }

      Bitmap bitmap = Bitmap.createBitmap(bitmapPixels, objectWidth, objectHeight,
          Bitmap.Config.ARGB_8888);
      return new Cue.Builder()
          .setBitmap(bitmap)
          .setPosition((float) windowX / videoWidth)
          .setPositionAnchor(Cue.ANCHOR_TYPE_START)
          .setLine((float) windowY / videoHeight, Cue.LINE_TYPE_FRACTION)
          .setLineAnchor(Cue.ANCHOR_TYPE_START)
          .setSize((float) objectWidth / videoWidth)
          .setBitmapHeight((float) objectHeight / videoHeight)
          .build();
    }

    public void reset() {
      videoWidth = 0;
      videoHeight = 0;
      objectWidth = 0;
      objectHeight = 0;
      windowX = 0;
      windowY = 0;
      rleBuffer.setLimit(0);
      paletteUpdated = false;
    }
  }
}
