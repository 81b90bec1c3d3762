package app.booster.core;

import kotlin.SinceKotlin;

public abstract class ReflectivePropertyWrapper extends CallableBase implements ReflectiveProperty {
    public ReflectivePropertyWrapper() {}

    @SinceKotlin(version = "1.1")
    public ReflectivePropertyWrapper(Object receiver) {
        super(receiver);
    }

    @SinceKotlin(version = "1.4")
    public ReflectivePropertyWrapper(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    @SinceKotlin(version = "1.1")
    public Object getDelegateValue() {
        return ((ReflectiveProperty)getReflected()).getDelegateValue();
    }

    @Override
    public ReflectiveAccessors.Accessor getAccessor() {
        return ((ReflectiveProperty)getReflected()).getAccessor();
    }

    @Override
    public ReflectiveProperty.Accessor getPropertyAccessor() {
        return ((ReflectiveProperty)getReflected()).getPropertyAccessor();
    }

    @Override
    public ReflectedProperty computeReflected() {
        return Reflection.property(this);
    }

    @Override
    public Object invoke() {
        return get();
    }
}
