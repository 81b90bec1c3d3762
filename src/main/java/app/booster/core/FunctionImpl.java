package app.booster.core;

/**
 * A declaration container backed by a Java class.
 */
public interface FunctionImpl extends FunctionSource {
    /** The Java class holding the declarations. */
    Class<?> getJavaClass();
}
