package app.booster.core;

/**
 * A yes/no test on one item; the junk-rule queries skip the items it accepts.
 */
public interface Predicate2<T> {
    boolean test(T item);
}
