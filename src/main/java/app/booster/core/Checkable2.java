package app.booster.core;

public interface Checkable2 {
    boolean isSupported();
}
