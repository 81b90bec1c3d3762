package app.booster.core;

/**
 * Base of the function references: the function's arity, owner class, name and JVM signature, and the receiver
 * it is bound to. Two references to the same function on the same receiver are equal.
 */
public class FunctionReferenceBase implements ArityFunction {
    protected final Object receiver;
    private final int arity;
    private final Class owner;
    private final String name;
    private final String signature;
    private final int flags;

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionReferenceBase)) {
            return false;
        }
        FunctionReferenceBase that = (FunctionReferenceBase) obj;
        return arity == that.arity
                && flags == that.flags
                && CompareUtil.areEqual(receiver, that.receiver)
                && CompareUtil.areEqual(owner, that.owner)
                && name.equals(that.name)
                && signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        int result = owner != null ? owner.hashCode() * 31 : 0;
        result = (result + name.hashCode()) * 31;
        return result + signature.hashCode();
    }

    @Override
    public String toString() {
        return "<init>".equals(name) ? "constructor" : "function " + name;
    }
}
