package app.booster.core;

@Deprecated
public interface LegacyKey extends SignatureKey, DataKey {
}
