package dbgc;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the report SDK's background service (dbgc.DService, not served by any registry): takes the
 * messages ServiceClient sends through its Messenger and keeps them in memory (codes in order, and the event
 * bundles of code 1) so that a test can read them; uploads nothing.
 */
public class DService extends Service {
    public static final int MSG_EVENT = 1;

    private static final List<Integer> codes = new ArrayList<>();
    private static final List<Bundle> events = new ArrayList<>();

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (codes) {
                codes.add(msg.what);
                if (msg.what == MSG_EVENT) {
                    events.add(new Bundle(msg.getData()));
                }
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    public static List<Bundle> getEvents() {
        synchronized (codes) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    public static List<Integer> getCodes() {
        synchronized (codes) {
            return Collections.unmodifiableList(new ArrayList<>(codes));
        }
    }
}
