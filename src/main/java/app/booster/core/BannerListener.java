package app.booster.core;

/**
 * Told when a banner ad is closed because the user chose "not interested".
 */
public interface BannerListener {
    void onBannerClosed(BannerAd banner);
}
