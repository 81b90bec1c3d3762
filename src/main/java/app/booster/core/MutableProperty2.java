package app.booster.core;

/**
 * A reflected mutable property that takes two receivers.
 */
public interface MutableProperty2 extends KReflectedDeclaration {

    /** Writes the property through its setter. */
    interface Setter extends PropertyReferenceBase.Accessor {
        Object call(Object... args);
    }

    Object get(Object receiver1, Object receiver2);

    /** The delegate of a delegated property for the receivers, or null. */
    Object getDelegate(Object receiver1, Object receiver2);

    Setter getSetter();

    Property2.Getter getGetter();

    Object invoke(Object receiver1, Object receiver2);
}
