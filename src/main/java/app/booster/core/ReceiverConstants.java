package app.booster.core;

/**
 * Marker for a callable reference that is bound to no receiver (the Kotlin runtime's own marker).
 */
public final class ReceiverConstants {
    public static final Object NO_RECEIVER = kotlin.jvm.internal.CallableReference.NO_RECEIVER;

    private ReceiverConstants() {
    }
}
