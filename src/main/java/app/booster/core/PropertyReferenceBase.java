package app.booster.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.jvm.KotlinReflectionNotSupportedError;

/**
 * Base of the property references: the property's owner class, name and JVM getter signature, and the
 * receiver it is bound to. Its getter and setter are called through Java reflection on the owner class.
 */
public abstract class PropertyReferenceBase {
    public static final Object NO_RECEIVER = ReceiverConstants.NO_RECEIVER;

    /** Calls a getter or setter of the property. */
    public interface Accessor {
        Object call(Object... args);
    }

    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;
    private ReflectedDeclaration reflected;

    public PropertyReferenceBase() {
        this(NO_RECEIVER);
    }

    public PropertyReferenceBase(Object receiver) {
        this(receiver, null, null, null, 0);
    }

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = (flags & 1) == 1;
    }

    /** The declaration this reference reflects; a reference that reflects as itself has no reflection. */
    protected abstract ReflectedDeclaration computeReflected();

    public ReflectedDeclaration getReflected() {
        if (reflected == null) {
            reflected = computeReflected();
        }
        if (reflected == this) {
            throw new KotlinReflectionNotSupportedError();
        }
        return reflected;
    }

    /** Calls the property's getter: the method named by the JVM signature. */
    public Accessor getGetter() {
        return new Accessor() {
            @Override
            public Object call(Object... args) {
                return callAccessor(signature.substring(0, signature.indexOf('(')), args);
            }
        };
    }

    /** Calls the property's setter: {@code setX} for a property {@code x} with getter {@code getX} or {@code isX}. */
    public Accessor getSetter() {
        return new Accessor() {
            @Override
            public Object call(Object... args) {
                String getter = signature.substring(0, signature.indexOf('('));
                String property;
                if (getter.startsWith("get")) {
                    property = getter.substring(3);
                } else if (getter.startsWith("is")) {
                    property = getter.substring(2);
                } else {
                    property = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
                return callAccessor("set" + property, args);
            }
        };
    }

    private Object callAccessor(String methodName, Object[] args) {
        Object[] all = args;
        if (receiver != NO_RECEIVER) {
            all = new Object[args.length + 1];
            all[0] = receiver;
            System.arraycopy(args, 0, all, 1, args.length);
        }
        for (Method method : owner.getDeclaredMethods()) {
            if (!method.getName().equals(methodName)) {
                continue;
            }
            boolean isStatic = Modifier.isStatic(method.getModifiers());
            int params = method.getParameterTypes().length;
            if (params != (isStatic ? all.length : all.length - 1)) {
                continue;
            }
            method.setAccessible(true);
            try {
                if (isStatic) {
                    return method.invoke(null, all);
                }
                Object[] rest = new Object[params];
                System.arraycopy(all, 1, rest, 0, params);
                return method.invoke(all[0], rest);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
        throw new UnsupportedOperationException("No accessor " + methodName + " in " + owner
                + (isTopLevel ? " (top level)" : ""));
    }
}
