/*
 * Turns FLV video tag bodies into H.264 samples on a TrackOutput. The first AVC sequence header is
 * parsed into a Format and fixes the NAL length prefix size. NAL packets are ignored until that
 * has happened and until a keyframe has arrived. After that each packet becomes one sample whose
 * length-prefixed NAL units are rewritten with four-byte start codes.
 */
package app.booster.core;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.video.AvcConfig;

/**
 * Reads the H.264 video tags of an FLV stream and writes their NAL units, start-code prefixed, to a track.
 */
public final class VideoTagPayloadReader {
    private static final int VIDEO_CODEC_AVC = 7;
    private static final int VIDEO_FRAME_KEYFRAME = 1;
    private static final int AVC_PACKET_TYPE_SEQUENCE_HEADER = 0;
    private static final int AVC_PACKET_TYPE_AVC_NALU = 1;
    private static final byte[] NAL_START_CODE = new byte[]{0, 0, 0, 1};

    private final TrackOutput output;
    /**
     * Size in bytes of the length prefix before each NAL unit, taken from the sequence header.
     */
    private int nalUnitLengthFieldLength;
    private boolean hasOutputFormat;
    private boolean hasOutputKeyframe;
    private int frameType;

    public VideoTagPayloadReader(TrackOutput output) {
        this.output = output;
    }

    /**
     * Parses one video tag.
     *
     * @return whether a sample was written to the track
     */
    public boolean consume(DataBuffer data, long timeUs) throws ParserException {
        int header = data.readUnsignedByte();
        // High nibble is the frame type, low nibble the codec: header 0x17 gives frame type 1
        // (keyframe) and codec 7 (AVC).
        int frameType = (header >> 4) & 0x0F;
        int videoCodec = header & 0x0F;
        if (videoCodec != VIDEO_CODEC_AVC) {
            throw ParserException.createForUnsupportedContainerFeature("Video format not supported: " + videoCodec);
        }
        this.frameType = frameType;

        int packetType = data.readUnsignedByte();
        // The shift pair sign-extends the 24-bit composition offset, so 0xFFFFFF becomes -1 and
        // moves timeUs back by 1000.
        int compositionTimeMs = (data.readUnsignedInt24() << 8) >> 8;
        timeUs += compositionTimeMs * 1000L;
        // Only the first sequence header is used; later ones fail the check below and are dropped.
        if (packetType == AVC_PACKET_TYPE_SEQUENCE_HEADER && !hasOutputFormat) {
            ParsableByteArray config = new ParsableByteArray(new byte[data.bytesLeft()]);
            data.readBytes(config.getData(), 0, data.bytesLeft());
            AvcConfig avcConfig = AvcConfig.parse(config);
            nalUnitLengthFieldLength = avcConfig.nalUnitLengthFieldLength;
            output.format(new Format.Builder()
                    .setSampleMimeType(MimeTypes.VIDEO_H264)
                    .setCodecs(avcConfig.codecs)
                    .setWidth(avcConfig.width)
                    .setHeight(avcConfig.height)
                    .setPixelWidthHeightRatio(avcConfig.pixelWidthHeightRatio)
                    .setInitializationData(avcConfig.initializationData)
                    .build());
            hasOutputFormat = true;
            return false;
        }
        if (packetType != AVC_PACKET_TYPE_AVC_NALU || !hasOutputFormat) {
            return false;
        }
        boolean isKeyframe = this.frameType == VIDEO_FRAME_KEYFRAME;
        // Packets before the first keyframe are dropped, so the track starts on a keyframe.
        if (!hasOutputKeyframe && !isKeyframe) {
            return false;
        }
        ParsableByteArray startCode = new ParsableByteArray(NAL_START_CODE.length);
        int bytesWritten = 0;
        // Loops while more than one length prefix remains; a 4-byte prefix 00 00 01 2C gives a
        // 300-byte unit, written as 304 bytes with its start code.
        while (data.bytesLeft() > nalUnitLengthFieldLength) {
            int nalUnitLength = 0;
            for (int i = 0; i < nalUnitLengthFieldLength; i++) {
                nalUnitLength = (nalUnitLength << 8) | data.readUnsignedByte();
            }
            System.arraycopy(NAL_START_CODE, 0, startCode.getData(), 0, NAL_START_CODE.length);
            startCode.setPosition(0);
            output.sampleData(startCode, NAL_START_CODE.length);
            // Wraps the buffer's own array at its current position, so the NAL bytes go to the
            // track without a copy.
            ParsableByteArray nalUnit = new ParsableByteArray(data.data, data.limit());
            nalUnit.setPosition(data.position());
            output.sampleData(nalUnit, nalUnitLength);
            data.skipBytes(nalUnitLength);
            bytesWritten += NAL_START_CODE.length + nalUnitLength;
        }
        // The sample size is the sum of start codes and units written for this tag.
        output.sampleMetadata(timeUs, isKeyframe ? C.BUFFER_FLAG_KEY_FRAME : 0, bytesWritten, 0, null);
        hasOutputKeyframe = true;
        return true;
    }
}
