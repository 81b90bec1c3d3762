package app.booster.core;

import kotlin.SinceKotlin;

public class MutablePropertyAccessor extends ReflectiveCallable {

    public MutablePropertyAccessor(FunctionSource owner, String functionName, String signature) {
        super(NO_RECEIVER, ((FunctionImpl) owner).getJavaClass(), functionName, signature, !(owner instanceof LambdaMarker) ? 1 : 0);
    }
    @SinceKotlin(version = "1.4")
    public MutablePropertyAccessor(Class owner, String name, String signature, int flags) {
        super(NO_RECEIVER, owner, name, signature, flags);
    }

    @SinceKotlin(version = "1.4")
    public MutablePropertyAccessor(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public void set(Object receiver, Object value) {
        getSetter().call(receiver, value);
    }

    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }
}
