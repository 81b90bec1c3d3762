package app.booster.core;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.IOException;

public final class FlvExtractor implements Extractor {
    /**
     * Factory for {@link FlvExtractor} instances.
     */
    public static final ExtractorsFactory FACTORY = () -> new Extractor[]{new FlvExtractor()};

    private static final int FLV_HEADER_SIZE = 9;
    private static final int TAG_HEADER_SIZE = 11;
    private static final int FLV_TAG = 0x464c56; // "FLV"
    private static final int TAG_VIDEO = 9;
    private static final int TAG_AUDIO = 8;
    private static final int TAG_SCRIPT = 18;

    private static final int STATE_READ_FLV_HEADER = 1;
    private static final int STATE_SKIP_HEADER_REMAINDER = 2;
    private static final int STATE_READ_TAG_HEADER = 3;
    private static final int STATE_READ_TAG_DATA = 4;

    private final DataBuffer headerScratch;
    private final DataBuffer tagHeaderScratch;
    private final DataBuffer tagDataBuffer;
    private final DataBuffer fileHeaderScratch;

    private final ScriptTagPayloadReader metadataReader;

    private ExtractorOutput output;

    private int state;
    private int bytesToSkip;
    private boolean seenFrames;

    private int tagType;
    private int tagDataSize;
    private long timestampUs;
    private long timestampOffsetUs;

    private boolean seekMapSent;
    private AudioTagPayloadReader audioReader;
    private VideoTagPayloadReader videoReader;

    public FlvExtractor() {
        fileHeaderScratch = new DataBuffer(4);
        headerScratch = new DataBuffer(FLV_HEADER_SIZE);
        tagHeaderScratch = new DataBuffer(TAG_HEADER_SIZE);
        tagDataBuffer = new DataBuffer();
        metadataReader = new ScriptTagPayloadReader();
        state = STATE_READ_FLV_HEADER;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        input.peekFully(fileHeaderScratch.data, 0, 3);
        fileHeaderScratch.setPosition(0);
        if (fileHeaderScratch.readUnsignedInt24() != FLV_TAG) {
            return false;
        }
        input.peekFully(fileHeaderScratch.data, 0, 2);
        fileHeaderScratch.setPosition(0);
        if ((fileHeaderScratch.readUnsignedShort() & 0xFA) != 0) {
            return false;
        }
        input.peekFully(fileHeaderScratch.data, 0, 4);
        fileHeaderScratch.setPosition(0);
        int dataOffset = fileHeaderScratch.readInt();
        input.resetPeekPosition();
        input.advancePeekPosition(dataOffset);
        input.peekFully(fileHeaderScratch.data, 0, 4);
        fileHeaderScratch.setPosition(0);

        return fileHeaderScratch.readInt() == 0;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        state = STATE_READ_FLV_HEADER;
        seenFrames = false;
        bytesToSkip = 0;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition)
            throws IOException {
        while (true) {
            switch (state) {
                case STATE_READ_FLV_HEADER:
                    if (!readFileHeader(input)) {
                        return RESULT_END_OF_INPUT;
                    }
                    break;
                case STATE_SKIP_HEADER_REMAINDER:
                    skipTagData(input);
                    break;
                case STATE_READ_TAG_HEADER:
                    if (!readTagHeader(input)) {
                        return RESULT_END_OF_INPUT;
                    }
                    break;
                case STATE_READ_TAG_DATA:
                    if (readTagData(input)) {
                        return RESULT_CONTINUE;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void release() {
    }

    private boolean readFileHeader(ExtractorInput input) throws IOException {
        if (!input.readFully(headerScratch.data, 0, FLV_HEADER_SIZE, true)) {
            return false;
        }
        headerScratch.setPosition(0);
        headerScratch.skipBytes(4);
        int flags = headerScratch.readUnsignedByte();
        boolean hasAudio = (flags & 0x04) != 0;
        boolean hasVideo = (flags & 0x01) != 0;
        if (hasAudio && audioReader == null) {
            audioReader = new AudioTagPayloadReader(output.track(TAG_AUDIO, 1));
        }
        if (hasVideo && videoReader == null) {
            videoReader = new VideoTagPayloadReader(output.track(TAG_VIDEO, 2));
        }
        output.endTracks();
        bytesToSkip = headerScratch.readInt() - FLV_HEADER_SIZE + 4;
        state = STATE_SKIP_HEADER_REMAINDER;
        return true;
    }

    private void skipTagData(ExtractorInput input) throws IOException {
        input.skipFully(bytesToSkip);
        bytesToSkip = 0;
        state = STATE_READ_TAG_HEADER;
    }

    private boolean readTagHeader(ExtractorInput input) throws IOException {
        if (!input.readFully(tagHeaderScratch.data, 0, TAG_HEADER_SIZE, true)) {
            return false;
        }
        tagHeaderScratch.setPosition(0);
        tagType = tagHeaderScratch.readUnsignedByte();
        tagDataSize = tagHeaderScratch.readUnsignedInt24();
        timestampUs = tagHeaderScratch.readUnsignedInt24();
        timestampUs |= tagHeaderScratch.readUnsignedByte() << 24;
        timestampUs *= 1000L;
        tagHeaderScratch.skipBytes(3);
        state = STATE_READ_TAG_DATA;
        return true;
    }

    private boolean readTagData(ExtractorInput input) throws IOException {
        boolean wasConsumed = true;
        boolean wasSampleOutput = false;
        long timeUs = getCurrentTimestamp();
        if (tagType == TAG_AUDIO && audioReader != null) {
            sendSeekMap();
            wasSampleOutput = audioReader.consume(readTagBuffer(input), timeUs);
        } else if (tagType == TAG_VIDEO && videoReader != null) {
            sendSeekMap();
            wasSampleOutput = videoReader.consume(readTagBuffer(input), timeUs);
        } else if (tagType == TAG_SCRIPT && !seekMapSent) {
            wasSampleOutput = metadataReader.consume(readTagBuffer(input), timeUs);
            long durationUs = metadataReader.getDurationUs();
            if (durationUs != -9223372036854775807L) {
                output.seekMap(new SeekMap.Unseekable(durationUs));
                seekMapSent = true;
            }
        } else {
            input.skipFully(tagDataSize);
            wasConsumed = false;
        }
        if (!seenFrames && wasSampleOutput) {
            seenFrames = true;
            timestampOffsetUs = metadataReader.getDurationUs() == -9223372036854775807L ? -timestampUs : 0;
        }
        bytesToSkip = 4; // There's a 4 byte previous tag size before the next header.
        state = STATE_SKIP_HEADER_REMAINDER;
        return wasConsumed;
    }

    private DataBuffer readTagBuffer(ExtractorInput input) throws IOException {
        if (tagDataSize > tagDataBuffer.capacity()) {
            tagDataBuffer.reset(new byte[Math.max(tagDataBuffer.capacity() * 2, tagDataSize)], 0);
        } else {
            tagDataBuffer.setPosition(0);
        }
        tagDataBuffer.setLimit(tagDataSize);
        input.readFully(tagDataBuffer.data, 0, tagDataSize);
        return tagDataBuffer;
    }

    // -9223372036854775807L marks an unknown duration.
    private long getCurrentTimestamp() {
        return seenFrames
                ? (timestampUs + timestampOffsetUs)
                : (metadataReader.getDurationUs() == -9223372036854775807L ? 0 : timestampUs);
    }

    private void sendSeekMap() {
        if (!seekMapSent) {
            output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
            seekMapSent = true;
        }
    }

}
