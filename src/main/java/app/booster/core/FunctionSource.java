package app.booster.core;

/**
 * The container (a class or a package) that declares the functions and properties a callable reference points to.
 */
public interface FunctionSource {
}
