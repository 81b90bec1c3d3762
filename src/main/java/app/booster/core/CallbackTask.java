package app.booster.core;

import anetwork.channel.aidl.adapter.ParcelableNetworkListenerWrapper;

public class CallbackTask implements Runnable {

    public final ParcelableNetworkListenerWrapper listener;

    public final byte event;

    public final Object parcel;

    public CallbackTask(ParcelableNetworkListenerWrapper listener, byte eventType,
                        Object parcelable) {
        this.listener = listener;
        this.event = eventType;
        this.parcel = parcelable;
    }

    @Override
    public void run() {
        listener.dispatchCallback(event, parcel);
    }
}
