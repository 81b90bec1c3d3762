package app.booster.core;

import kotlin.SinceKotlin;

public abstract class ReflectiveFunctionBase extends CallableBase implements MutableProperty2 {

    public ReflectiveFunctionBase() {
    }

    @Override
    public ReflectedDeclaration computeReflected() {
        return Reflection.mutableProperty2(this);
    }

    @SinceKotlin(version = "1.1")
    @Override
    public Object getDelegate(Object obj, Object obj2) {
        return ((MutableProperty2) getReflected()).getDelegate(obj, obj2);
    }

    @Override
    public MutableProperty2.Setter getSetter() {
        return ((MutableProperty2) getReflected()).getSetter();
    }

    @Override
    public Property2.Getter getGetter() {
        return ((MutableProperty2) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return get(obj, obj2);
    }

    @SinceKotlin(version = "1.4")
    public ReflectiveFunctionBase(Class owner, String name, String signature, int flags) {
        super(ReceiverConstants.NO_RECEIVER, owner, name, signature, flags);
    }
}
