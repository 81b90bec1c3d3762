package app.booster.core;

/**
 * An own interstitial ad made from the first material of a loaded ad response, for the listener that asked for it.
 */
public class InterstitialAd3 {
    public final AdResponse.Item.Material material;
    public final AdOwner listener;
    public final AdConfig5 config;

    public InterstitialAd3(AdResponse.Item.Material material, AdOwner listener, AdConfig5 config) {
        this.material = material;
        this.listener = listener;
        this.config = config;
    }
}
