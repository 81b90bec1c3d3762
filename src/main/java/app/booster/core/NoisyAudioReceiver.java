package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Listens to "noisy" audio intents and notifies a listener on the given handler.
 */
public final class NoisyAudioReceiver {
    private final Context context;
    private final NoisyReceiver receiver;

    private boolean registered;

    /**
     * @param context A context.
     * @param handler A handler for listener callbacks.
     * @param listener Listener to notify when becoming noisy.
     */
    public NoisyAudioReceiver(Context context, Handler handler, NoisyListener listener) {
        this.context = context.getApplicationContext();
        receiver = new NoisyReceiver(handler, listener);
    }

    /**
     * Enables or disables the receiver.
     *
     * @param enabled Whether the receiver should be enabled.
     */
    public void setEnabled(boolean enabled) {
        if (enabled && !registered) {
            context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            registered = true;
        } else if (!enabled && registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public final class NoisyReceiver extends BroadcastReceiver implements Runnable {
        private final Handler handler;
        private final NoisyListener listener;

        public NoisyReceiver(Handler handler, NoisyListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                // The listener is notified on the handler's thread.
                handler.post(this);
            }
        }

        @Override
        public void run() {
            if (registered) {
                listener.onBecomingNoisy();
            }
        }

    }

    /**
     * A listener for becoming noisy events.
     */
    public interface NoisyListener {
        /**
         * Called when a broadcast with action {@link AudioManager#ACTION_AUDIO_BECOMING_NOISY} is
         * received while the receiver is enabled.
         */
        void onBecomingNoisy();
    }
}
