package app.booster.core;

/**
 * A banner express ad whose dislike dialog can close it.
 */
public class BannerAd {
    public static void notifyDislike(BannerAd banner, BannerListener listener) {
        if (listener != null) {
            listener.onBannerClosed(banner);
        }
    }
}
