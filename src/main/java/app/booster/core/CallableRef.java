package app.booster.core;

import java.io.Serializable;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.4")
public class CallableRef implements ArityFunction, Serializable {
    public final Object receiver;
    private final Class ownerClass;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;
    private final int arity;
    private final int flags;

    public CallableRef(int arity, Class ownerClass, String name, String signature, int flags) {
        this(arity, ReceiverConstants.NO_RECEIVER, ownerClass, name, signature, flags);
    }

    public CallableRef(int arity, Object receiver, Class ownerClass, String name, String signature, int flags) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        this.flags = flags >> 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallableRef)) {
            return false;
        }
        CallableRef that = (CallableRef) obj;
        return this.isTopLevel == that.isTopLevel
                && this.arity == that.arity
                && this.flags == that.flags
                && CompareUtil.areEqual(this.receiver, that.receiver)
                && CompareUtil.areEqual(this.ownerClass, that.ownerClass)
                && this.name.equals(that.name)
                && this.signature.equals(that.signature);
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public int hashCode() {
        int result = (this.receiver != null) ? this.receiver.hashCode() : 0;
        int ownerHash = (this.ownerClass != null) ? this.ownerClass.hashCode() : 0;
        result = 31 * result + ownerHash;
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.signature.hashCode();
        result = 31 * result + (this.isTopLevel ? 1231 : 1237);
        result = 31 * result + this.arity;
        result = 31 * result + this.flags;
        return result;
    }

    public FunctionSource getOwner() {
        Class owner = this.ownerClass;
        return owner == null ? null : this.isTopLevel ? Reflection.getPackageContainer(owner) : Reflection.getClassContainer(owner);
    }

    @Override
    public String toString() {
        return Reflection.describe(this);
    }
}
