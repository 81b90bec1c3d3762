package com.app.booster.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.booster.app.BoostApplication;
import com.milavia.ad.sdk.FunAdSdk;
import com.milavia.mango.video.ad.SimpleAdInteractionListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import app.booster.core.AdBundle;
import app.booster.core.AdCallback2;
import app.booster.core.AdConfig4;
import app.booster.core.AdHelper;
import app.booster.core.AdResult;
import app.booster.core.AppPrefs3;
import app.booster.core.AppPrefs4;
import app.booster.core.InterstitialAd2;
import app.booster.core.PreMovieAdLoader;

/**
 * Interstitial ads: the video module's (AdHelper) loads, shows full screen and lets the screen go on when it closes;
 * so do the pre-movie video ad and the app's own interstitial, whose callers are outside the first commit.
 */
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
        AdHelper.showInterstitial(screen, "video_interstitial", listener);
        ShadowLooper.idleMainLooper();
        assertEquals("show close ", events.toString());
        // after the close the next interstitial waits in the cache
        assertEquals(true, FunAdSdk.getAdFactory().isAdReady("video_interstitial"));
    }

    @Test
    public void adFreeModeAndNoFillLetTheScreenGoOnWithoutAnAd() {
        AppPrefs4.setNotIbuUser(true);
        AdHelper.showInterstitial(screen, "video_free", listener);
        AdHelper.preloadAd(screen, "video_free");
        ShadowLooper.idleMainLooper();
        assertEquals("close ", events.toString());
        assertFalse(FunAdSdk.getAdFactory().isAdReady("video_free"));

        AppPrefs4.setNotIbuUser(false);
        FunAdSdk.noFill = true;
        try {
            AdHelper.showInterstitial(screen, "video_nofill", listener);
            ShadowLooper.idleMainLooper();
        } finally {
            FunAdSdk.noFill = false;
        }
        assertEquals("close error ", events.toString());
    }

    @Test
    public void preMovieAdPlaysInItsContainerAndTheMovieGoesOnAtItsClose() {
        FrameLayout container = new FrameLayout(screen);
        screen.setContentView(container);
        PreMovieAdLoader loader = new PreMovieAdLoader(screen, "pre_movie", "Ad", new PreMovieAdLoader.Listener2() {
            @Override
            public void onAdLoaded(AdResult result) {
                events.append("loaded ");
            }

            @Override
            public void onADError(int code) {
                events.append("error ");
            }

            @Override
            public void onAdExposed() {
                events.append("exposed ");
            }

            @Override
            public void onVideoClicked() {
            }

            @Override
            public void onVideoCompleted() {
                events.append("completed ");
            }
        });
        loader.setAutoPlay(true);
        loader.show(container);
        ShadowLooper.idleMainLooper();
        // the ad and its watermark; the user closes the ad
        assertEquals(2, container.getChildCount());
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("loaded exposed completed ", events.toString());
    }

    @Test
    public void ownInterstitialShowsAsADialogAndTheScreenGoesOnAtItsClose() throws Exception {
        File creative = File.createTempFile("creative", ".png");
        Files.write(creative.toPath(), new byte[]{1});
        AdBundle.AdData.AdItem item = new AdBundle.AdData.AdItem();
        item.creative.url = creative.toURI().toString();
        new InterstitialAd2(new AdConfig4("scene"), item, new AdCallback2() {
            @Override
            public void onShowSuccess(InterstitialAd2 ad) {
                events.append("show ");
            }

            @Override
            public void onShowError(InterstitialAd2 ad) {
                events.append("error ");
            }

            @Override
            public void onClick(InterstitialAd2 ad) {
            }

            @Override
            public void onClose(InterstitialAd2 ad) {
                events.append("close ");
            }
        }, null).show(screen, false);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // the close button over the creative
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("show close ", events.toString());
    }
}
