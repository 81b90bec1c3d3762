package app.booster.core;

import kotlin.SinceKotlin;

public abstract class FunctionReferenceBase2 extends PropertyReferenceBase implements ReflectedProperty2 {
    @Override
    public KReflectedDeclaration computeReflected() {
        return Reflection.reflectProperty2(this);
    }

    @Override
    @SinceKotlin(version = "1.1")
    public Object delegateOf(Object receiver1, Object receiver2) {
        return ((ReflectedProperty2) getReflected()).delegateOf(receiver1, receiver2);
    }

    @Override
    public Object invoke(Object receiver1, Object receiver2) {
        return get(receiver1, receiver2);
    }

    @Override
    public ReflectedProperty2.Accessor getAccessor() {
        return ((ReflectedProperty2) getReflected()).getAccessor();
    }

    public FunctionReferenceBase2() {
    }

    @SinceKotlin(version = "1.4")
    public FunctionReferenceBase2(Class owner, String name, String signature, int flags) {
        super(ReceiverConstants.NO_RECEIVER, owner, name, signature, flags);
    }
}
