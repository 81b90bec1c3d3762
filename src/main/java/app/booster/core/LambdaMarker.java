package app.booster.core;

/**
 * Marks a declaration container that is a class (not a file facade), so its members are not top-level.
 */
public interface LambdaMarker extends FunctionSource {
}
