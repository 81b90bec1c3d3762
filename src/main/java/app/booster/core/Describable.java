package app.booster.core;

/** An entry the process monitor hands out for a running app process. */
public interface Describable {
}
