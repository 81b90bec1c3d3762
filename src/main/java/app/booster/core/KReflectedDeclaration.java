package app.booster.core;

/**
 * A reflected property declaration.
 */
public interface KReflectedDeclaration extends ReflectedDeclaration {
}
