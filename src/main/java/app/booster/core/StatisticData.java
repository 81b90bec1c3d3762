package app.booster.core;

/**
 * The numbers of a Descriptors.StatisticItem (no field of it is read yet).
 */
public class StatisticData {
}
