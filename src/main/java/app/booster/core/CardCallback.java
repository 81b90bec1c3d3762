package app.booster.core;

/** Receiver of a feature card's events, handed to a BaseActivityHook and its ViewProvider. */
public interface CardCallback {
}
