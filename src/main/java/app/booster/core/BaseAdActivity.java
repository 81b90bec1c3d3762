package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the scene pop-up screens (clean dialog, low battery, unlock boost): knows the scene it was started for
 * and whether the screen is on, tells the page when the screen goes off, and loads and shows the scene's
 * interstitial, banner, native and flow ads through AdManager's controller, reporting them to the page's hooks.
 */
public class BaseAdActivity extends AppCompatActivity {
    /** Intent extra: the scene that started the screen; meets AdOrderLauncher.loadAndShow's putExtra(decode("")). */
    public static final String EXTRA_SCENE = StringDecoder.decode("");

    /** The page's ad slot, set by the page once its layout is in place. */
    public FrameLayout adContainer;
    /** The id of the last ad this screen showed by id. */
    public String adUnitId;
    /** The id of the scene's flow ad (see loadAdFor). */
    public String flowAdId;
    /** Whether an ad of this screen was shown. */
    public boolean adShown;
    /** The scene that started the screen. */
    public String scene;
    /** The scene as the screen's reports and pages name it. */
    public String sourceTag;
    /** Whether the screen was on; turns false once it goes off. */
    public boolean screenOn;

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            screenOn = false;
            onScreenOff();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        scene = intent != null ? intent.getStringExtra(EXTRA_SCENE) : null;
        if (scene == null) {
            scene = "";
        }
        sourceTag = scene;
        screenOn = ((PowerManager) getSystemService(Context.POWER_SERVICE)).isInteractive();
        flowAdId = AdManager.getInstance(this).getAdInfo().placementId;
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        if (isAdEnabled()) {
            loadAdFor(scene, true);
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    /** Whether the screen preloads the scene's flow ad by itself when it opens. */
    public boolean isAdEnabled() {
        return AdManager.getInstance(this).isAdEnabled();
    }

    /** The page's content is done (or the user leaves it): the page may show what follows. */
    public void onContentReady() {
        if (!adShown && AdManager.getInstance(this).getAdController().isAdReady(flowAdId)) {
            showBannerAd(flowAdId);
        }
    }

    /** The screen went off while this screen was open. */
    public void onScreenOff() {
    }

    /** An ad of this screen finished loading. */
    public void onAdLoaded() {
    }

    /** An ad of this screen was closed by the user. */
    public void onAdClosed() {
        if (AdManager.getInstance(this).shouldFinishAfterAd()) {
            finish();
        }
    }

    /** Loads the scene's flow ad; unless loadOnly, shows it in the ad slot once loaded. */
    public void loadAdFor(String scene, boolean loadOnly) {
        AdManager.getInstance(this).getAdController()
                .showAd(this, flowAdId, adContainer, loadOnly, new Listener(), null, scene);
    }

    /** Loads the interstitial and shows it full screen. */
    public void showInterstitialAd(String adId) {
        adUnitId = adId;
        AdManager.getInstance(this).getAdController().showAd(this, adId, null, false, new Listener(), null, scene);
    }

    /** Loads the banner and shows it in the ad slot. */
    public void showBannerAd(String adId) {
        adUnitId = adId;
        AdManager.getInstance(this).getAdController()
                .showAd(this, adId, adContainer, false, new Listener(), null, scene);
    }

    /** Loads the native ad and shows it in the ad slot. */
    public void showNativeAd(String adId) {
        adUnitId = adId;
        AdManager.getInstance(this).getAdController()
                .loadNativeAd(this, adId, adContainer, false, scene, new Listener(), scene);
    }

    private boolean isGone() {
        return isFinishing() || isDestroyed();
    }

    private class Listener implements AdManager.AdStateListener {
        @Override
        public void onAdLoaded() {
            if (!isGone()) {
                BaseAdActivity.this.onAdLoaded();
            }
        }

        @Override
        public void onShow() {
            adShown = true;
        }

        @Override
        public void onAdClose() {
            if (!isGone()) {
                onAdClosed();
            }
        }

        @Override
        public void onError(String message) {
            Logger.log(getClass().getSimpleName(), message);
        }
    }
}
