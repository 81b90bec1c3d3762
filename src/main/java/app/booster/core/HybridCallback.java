package app.booster.core;

public interface HybridCallback extends PrimaryCallback, SecondaryCallback {

}
