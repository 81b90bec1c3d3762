package app.booster.core;

/**
 * Reporter of an own interstitial ad's events, handed to the ad with its scene.
 */
public interface EventReporter5 {
}
