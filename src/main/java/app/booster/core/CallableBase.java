package app.booster.core;

import kotlin.SinceKotlin;

/**
 * Callable实现基类
 */
public abstract class CallableBase extends PropertyReferenceBase implements PropertyMarker {
    public CallableBase() {
    }

    @SinceKotlin(version = "1.1")
    public CallableBase(Object receiver) {
        super(receiver);
    }

    @SinceKotlin(version = "1.4")
    public CallableBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
