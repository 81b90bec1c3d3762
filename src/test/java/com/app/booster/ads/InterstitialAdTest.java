/*
 * Drives AdHelper.showInterstitial on a plain activity, records show, close and error callbacks as
 * words in a StringBuilder, and then asks the ad factory whether an ad for the same sid is cached.
 * The first test expects a show, then a close, and a ready ad afterwards. The second expects, in
 * ad-free mode, only a close and nothing cached even after preloadAd; then, with noFill set, only
 * an added error.
 */
package com.app.booster.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import com.app.booster.app.BoostApplication;
import com.milavia.ad.sdk.FunAdSdk;
import com.milavia.mango.video.ad.SimpleAdInteractionListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.booster.core.AdHelper;
import app.booster.core.AppPrefs3;
import app.booster.core.AppPrefs4;

/** The video module's interstitial: AdHelper loads it, shows it full screen, and the screen goes on when it closes. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private AppCompatActivity screen;
    private final StringBuilder events = new StringBuilder();
    private final SimpleAdInteractionListener listener = new SimpleAdInteractionListener() {
        @Override
        public void onAdShow(String sid, String channel, String detail) {
            events.append("show ");
        }

        @Override
        public void onAdClose(String sid) {
            events.append("close ");
        }

        @Override
        public void onAdError(String sid) {
            events.append("error ");
        }
    };

    @Before
    public void openScreen() {
        AppPrefs3.setPrivacyConfirmed(true);
        BoostApplication.getInstance().initSdks();
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void interstitialShowsAndClosesThenTheNextIsPreloaded() {
        // Showing and closing both happen during the following idle, so the trace is complete when
        // it is read.
        AdHelper.showInterstitial(screen, "video_interstitial", listener);
        ShadowLooper.idleMainLooper();
        assertEquals("show close ", events.toString());
        // after the close the next interstitial waits in the cache
        assertEquals(true, FunAdSdk.getAdFactory().isAdReady("video_interstitial"));
    }

    @Test
    public void adFreeModeAndNoFillLetTheScreenGoOnWithoutAnAd() {
        // With this flag set, showInterstitial reports only a close, with no show, so the caller
        // still gets its signal to go on.
        AppPrefs4.setNotIbuUser(true);
        AdHelper.showInterstitial(screen, "video_free", listener);
        // In the same mode preloadAd caches nothing, as the isReady check shows.
        AdHelper.preloadAd(screen, "video_free");
        ShadowLooper.idleMainLooper();
        assertEquals("close ", events.toString());
        assertFalse(FunAdSdk.getAdFactory().isAdReady("video_free"));

        AppPrefs4.setNotIbuUser(false);
        FunAdSdk.noFill = true;
        // try/finally resets the static noFill even if the show throws, so later tests keep their
        // fill.
        try {
            AdHelper.showInterstitial(screen, "video_nofill", listener);
            ShadowLooper.idleMainLooper();
        } finally {
            FunAdSdk.noFill = false;
        }
        // The trace keeps the ad-free part's "close " and then gains "error " from the no-fill
        // attempt, with no close after it.
        assertEquals("close error ", events.toString());
    }
}
