package app.booster.core;

/** A unit of work that can be executed. */
public interface Job {
    void execute();
}
