package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

public final class HdmiAudioMonitor {
    private final Context context;
    private final Handler handler;
    private final CapabilitiesListener listener;
    @Nullable
    private final BroadcastReceiver hdmiReceiver;
    @Nullable
    private final SettingObserver observer;

    @Nullable
    public AudioCapabilities current;
    private boolean started;

    public HdmiAudioMonitor(Context context, CapabilitiesListener listener) {
        this.context = context.getApplicationContext();
        this.listener = Checks2.checkNotNull(listener);
        handler = new Handler(AndroidUtils.getCurrentOrMainLooper());
        hdmiReceiver = AndroidUtils.SDK_INT >= 21 ? new HdmiPlugReceiver() : null;
        Uri settingsUri = AudioCapabilities.getSettingsUri();
        observer = settingsUri != null ? new SettingObserver(handler, this.context.getContentResolver(), settingsUri) : null;
    }


    /** Starts monitoring if needed and returns the current audio capabilities. */
    public AudioCapabilities getCapabilities() {
        if (started) {
            return Checks2.checkNotNull(current);
        }
        started = true;
        if (observer != null) {
            observer.register();
        }
        Intent stickyIntent =
                hdmiReceiver != null
                        ? context.registerReceiver(
                        hdmiReceiver, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG), null, handler)
                        : null;
        current = AudioCapabilities.fromIntent(context, stickyIntent);
        return current;
    }

    /** Stops monitoring for changes to the audio capabilities. */
    public void stop() {
        if (!started) {
            return;
        }
        current = null;
        if (hdmiReceiver != null) {
            context.unregisterReceiver(hdmiReceiver);
        }
        if (observer != null) {
            observer.unregister();
        }
        started = false;
    }

    private void update(AudioCapabilities newCapabilities) {
        if (!started || newCapabilities.equals(current)) {
            return;
        }
        current = newCapabilities;
        listener.onCapabilitiesChanged(newCapabilities);
    }

    /** A listener for {@link AudioCapabilities} changes. */
    public interface CapabilitiesListener {
        void onCapabilitiesChanged(AudioCapabilities audioCapabilities);
    }

    public final class HdmiPlugReceiver extends BroadcastReceiver {

        private HdmiPlugReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isInitialStickyBroadcast()) {
                return;
            }
            update(AudioCapabilities.fromIntent(context, intent));
        }
    }

    public final class SettingObserver extends ContentObserver {

        private final ContentResolver resolver;
        private final Uri settingUri;

        public SettingObserver(Handler handler, ContentResolver resolver, Uri settingUri) {
            super(handler);
            this.resolver = resolver;
            this.settingUri = settingUri;
        }

        public void register() {
            resolver.registerContentObserver(settingUri, /* notifyForDescendants= */ false, this);
        }

        public void unregister() {
            resolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Re-read the capabilities when the observed setting changes.
            update(AudioCapabilities.fromContext(context));
        }
    }
}
