package app.booster.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * The audio encodings and channel count the current output (speaker or HDMI sink) can play.
 */
public final class AudioCapabilities {
    private static final int DEFAULT_MAX_CHANNEL_COUNT = 8;
    private static final String EXTERNAL_SURROUND_SOUND_KEY = "external_surround_sound_enabled";
    private static final int[] EXTERNAL_SURROUND_SOUND_ENCODINGS = {
            AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_AC3, AudioFormat.ENCODING_E_AC3};

    public static final AudioCapabilities DEFAULT =
            new AudioCapabilities(new int[]{AudioFormat.ENCODING_PCM_16BIT}, DEFAULT_MAX_CHANNEL_COUNT);

    private final int[] supportedEncodings;
    private final int maxChannelCount;

    public AudioCapabilities(@Nullable int[] supportedEncodings, int maxChannelCount) {
        if (supportedEncodings != null) {
            this.supportedEncodings = Arrays.copyOf(supportedEncodings, supportedEncodings.length);
            Arrays.sort(this.supportedEncodings);
        } else {
            this.supportedEncodings = new int[0];
        }
        this.maxChannelCount = maxChannelCount;
    }

    /** The capabilities from the last HDMI plug broadcast. */
    public static AudioCapabilities fromContext(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        return fromIntent(context, intent);
    }

    /** The capabilities told by an HDMI plug broadcast, or the default ones when nothing is plugged. */
    public static AudioCapabilities fromIntent(Context context, @Nullable Intent intent) {
        if (Settings.Global.getInt(context.getContentResolver(), EXTERNAL_SURROUND_SOUND_KEY, 0) == 1) {
            return new AudioCapabilities(EXTERNAL_SURROUND_SOUND_ENCODINGS, DEFAULT_MAX_CHANNEL_COUNT);
        }
        if (intent == null || intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 0) {
            return DEFAULT;
        }
        return new AudioCapabilities(intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS),
                intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, DEFAULT_MAX_CHANNEL_COUNT));
    }

    /** The global setting that turns external surround sound on. */
    @Nullable
    public static Uri getSettingsUri() {
        return Settings.Global.getUriFor(EXTERNAL_SURROUND_SOUND_KEY);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioCapabilities)) {
            return false;
        }
        AudioCapabilities that = (AudioCapabilities) other;
        return Arrays.equals(supportedEncodings, that.supportedEncodings) && maxChannelCount == that.maxChannelCount;
    }

    @Override
    public int hashCode() {
        return maxChannelCount + 31 * Arrays.hashCode(supportedEncodings);
    }
}
