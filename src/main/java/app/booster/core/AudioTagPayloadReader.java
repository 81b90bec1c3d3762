/*
 * Parses FLV audio tag payloads into samples on one TrackOutput. The format byte is read only on
 * the first tag: MP3 and G.711 publish a track format at once, AAC waits for its sequence header,
 * and any other codec throws. Later tags reuse that first format, and each call returns true only
 * when it writes a sample.
 */
package app.booster.core;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AacUtil;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Collections;

/**
 * Reads the audio tags of an FLV stream (AAC, MP3, G.711) and writes their samples to a track.
 */
public final class AudioTagPayloadReader {
    private static final int AUDIO_FORMAT_MP3 = 2;
    private static final int AUDIO_FORMAT_ALAW = 7;
    private static final int AUDIO_FORMAT_ULAW = 8;
    private static final int AUDIO_FORMAT_AAC = 10;
    private static final int AAC_PACKET_TYPE_SEQUENCE_HEADER = 0;
    private static final int AAC_PACKET_TYPE_AAC_RAW = 1;
    /**
     * Indexed by the 2-bit rate field of the header byte, for MP3 only.
     */
    private static final int[] AUDIO_SAMPLING_RATE_TABLE = new int[]{5512, 11025, 22050, 44100};

    private final TrackOutput output;
    private boolean hasParsedAudioDataHeader;
    /**
     * Guards the AAC path: a sequence header is used only before a format is set, and raw frames
     * are written only after.
     */
    private boolean hasOutputFormat;
    private int audioFormat;

    public AudioTagPayloadReader(TrackOutput output) {
        this.output = output;
    }

    /**
     * Parses one audio tag.
     *
     * @return whether a sample was written to the track
     */
    public boolean consume(DataBuffer data, long timeUs) throws ParserException {
        if (!hasParsedAudioDataHeader) {
            int header = data.readUnsignedByte();
            // The top four bits are the codec. For header 0x2E the codec is 2 (MP3), and (0x2E >>
            // 2) & 3 = 3 picks 44100 Hz.
            audioFormat = (header >> 4) & 0x0F;
            if (audioFormat == AUDIO_FORMAT_MP3) {
                int sampleRateIndex = (header >> 2) & 0x03;
                output.format(new Format.Builder()
                        .setSampleMimeType(MimeTypes.AUDIO_MPEG)
                        .setChannelCount(1)
                        .setSampleRate(AUDIO_SAMPLING_RATE_TABLE[sampleRateIndex])
                        .build());
                hasOutputFormat = true;
            } else if (audioFormat == AUDIO_FORMAT_ALAW || audioFormat == AUDIO_FORMAT_ULAW) {
                output.format(new Format.Builder()
                        .setSampleMimeType(audioFormat == AUDIO_FORMAT_ALAW ? MimeTypes.AUDIO_ALAW : MimeTypes.AUDIO_MLAW)
                        .setChannelCount(1)
                        .setSampleRate(8000)
                        .build());
                hasOutputFormat = true;
            } else if (audioFormat != AUDIO_FORMAT_AAC) {
                throw ParserException.createForUnsupportedContainerFeature("Audio format not supported: " + audioFormat);
            }
            hasParsedAudioDataHeader = true;
        } else {
            // Later tags still carry the format byte; skipping it puts the read position on the
            // AAC packet type or the sample data.
            data.skipBytes(1);
        }
        if (audioFormat != AUDIO_FORMAT_AAC) {
            return writeSample(data, timeUs);
        }
        int packetType = data.readUnsignedByte();
        if (packetType == AAC_PACKET_TYPE_SEQUENCE_HEADER && !hasOutputFormat) {
            // The rest of the tag is the AudioSpecificConfig, which supplies codecs, channels and
            // rate and is kept as initialization data. A malformed config makes
            // parseAudioSpecificConfig throw ParserException.
            byte[] audioSpecificConfig = new byte[data.bytesLeft()];
            data.readBytes(audioSpecificConfig, 0, audioSpecificConfig.length);
            AacUtil.Config aacConfig = AacUtil.parseAudioSpecificConfig(audioSpecificConfig);
            output.format(new Format.Builder()
                    .setSampleMimeType(MimeTypes.AUDIO_AAC)
                    .setCodecs(aacConfig.codecs)
                    .setChannelCount(aacConfig.channelCount)
                    .setSampleRate(aacConfig.sampleRateHz)
                    .setInitializationData(Collections.singletonList(audioSpecificConfig))
                    .build());
            hasOutputFormat = true;
            return false;
        }
        if (packetType == AAC_PACKET_TYPE_AAC_RAW && hasOutputFormat) {
            return writeSample(data, timeUs);
        }
        // Other packet types, and raw frames before the header, are dropped with their bytes left
        // unread.
        return false;
    }

    private boolean writeSample(DataBuffer data, long timeUs) {
        int sampleSize = data.bytesLeft();
        // The sample is passed on as a view of the buffer's array from its current position to its
        // limit, then skipped in data so the tag counts as consumed. Every sample is marked as a
        // key frame with offset 0.
        ParsableByteArray sample = new ParsableByteArray(data.data, data.limit());
        sample.setPosition(data.position());
        output.sampleData(sample, sampleSize);
        data.skipBytes(sampleSize);
        output.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, sampleSize, 0, null);
        return true;
    }
}
