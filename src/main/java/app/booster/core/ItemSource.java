package app.booster.core;

/** Something that plays or lists items of type T. */
public interface ItemSource<T> {
}
