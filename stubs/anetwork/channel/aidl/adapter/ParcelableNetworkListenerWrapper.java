// Stand-in for Alibaba ANet anetwork.channel.aidl.adapter.ParcelableNetworkListenerWrapper: passes network events
// to the app's listener. ANet is served by no public registry.
package anetwork.channel.aidl.adapter;

public class ParcelableNetworkListenerWrapper {

    /** Receives the network events. */
    public interface Listener {
        void onEvent(byte event, Object data);
    }

    private final Listener listener;

    public ParcelableNetworkListenerWrapper(Listener listener) {
        this.listener = listener;
    }

    public void dispatchCallback(byte event, Object data) {
        if (listener != null) {
            listener.onEvent(event, data);
        }
    }
}
