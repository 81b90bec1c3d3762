package app.booster.core;

/**
 * What a callable reference resolves to when it is reflected: a callable declaration.
 */
public interface ReflectedDeclaration {
}
