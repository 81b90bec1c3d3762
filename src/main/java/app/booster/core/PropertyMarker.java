package app.booster.core;

/**
 * A property reference that can also be written.
 */
public interface PropertyMarker {
    /** Calls the property's setter. */
    PropertyReferenceBase.Accessor getSetter();
}
