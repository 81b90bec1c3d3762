package app.booster.core;

import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

import java.util.List;

public class InterstitialLoadCallback implements AdLoadCallback {

    public final AdOwner adListener;
    public final AdConfig5 config;

    public InterstitialLoadCallback(AdLoader loader, AdOwner listener, AdConfig5 sdkConfig) {
        this.adListener = listener;
        this.config = sdkConfig;
    }

    @Override
    public void onAdFailed() {
        if (adListener != null) {
            LogPrinter.d("interstitial ad load err");
            adListener.onInterstitialError("");
        }
    }

    @Override
    public void onAdLoaded(AdResponse response) {
        LogPrinter.d("interstitial ad load success");
        try {
            if (!response.items.isEmpty()) {
                List<AdResponse.Item.Material> materials = response.items.get(0).materials;
                AdResponse.Item.Material material = materials.get(0);
                if (material != null) {
                    LogPrinter.d("interstitial ad create success");
                    InterstitialAd3 interstitialAd = new InterstitialAd3(material, adListener, config);
                    adListener.onInterstitialLoaded(interstitialAd);
                } else {
                    adListener.onInterstitialError("");
                }
            } else {
                adListener.onInterstitialError("");
            }
        } catch (Exception e) {
            LogPrinter.d("interstitial ad ripper is not available");
            adListener.onInterstitialError("");
        }
    }
}
