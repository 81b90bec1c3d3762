/*
 * Tests channel loader classes directly, without the app's ad layers: each loader is built from an
 * Ssp.Pid, loaded for a slot with a shared load listener, then shown. Both listeners append one
 * word per callback to the same StringBuilder, so a test checks the full order of events as one
 * string such as "loaded show close ". The channel SDKs' static noFill flags are reset after each
 * test. The last test checks that the ripper classes return null for a bare, never-loaded
 * interstitial object.
 */
package com.app.booster.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.beizi.fusion.BeiZis;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.milavia.ad.sdk.FunAdLoadListener;
import com.milavia.ad.sdk.FunAdSlot;
import com.milavia.ad.sdk.FunNativeAd2;
import com.milavia.ad.sdk.FunSimpleAdInteractionListener;
import com.milavia.ad.sdk.channel.loader.bz.BzSplashLoader;
import com.milavia.ad.sdk.channel.loader.hw.HwInterstitialLoader;
import com.milavia.ad.sdk.channel.loader.hw.HwNativeLoader;
import com.milavia.ad.sdk.channel.ripper.HwInterstitialRipper;
import com.milavia.ad.sdk.channel.ripper.HwRewardRipper;
import com.milavia.ad.sdk.channel.ripper.MhRewardAdRipper;
import com.milavia.ad.sdk.channel.ripper.MmRewardRipper;
import com.milavia.ad.sdk.internal.api.config.Ssp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.booster.core.AdRenderer;

/** The channel adapters load, show and close the channel SDKs' ads as the ad SDK drives them. */
@RunWith(RobolectricTestRunner.class)
public class ChannelLoaderTest {
    /**
     * Each word ends with a space, so expected traces are plain concatenations like "error error
     * ".
     */
    private final StringBuilder events = new StringBuilder();
    private final FunAdLoadListener loadListener = new FunAdLoadListener() {
        @Override
        public void onAdLoaded(String sid) {
            events.append("loaded ");
        }

        @Override
        public void onError(String sid) {
            events.append("error ");
        }
    };
    private final FunSimpleAdInteractionListener showListener = new FunSimpleAdInteractionListener() {
        @Override
        public void onAdShow(String sid, String channel, String detail) {
            events.append("show ");
        }

        @Override
        public void onAdClose(String sid) {
            events.append("close ");
        }
    };

    @After
    public void fill() {
        // Both flags are static; resetting them here keeps a no-fill test from starving later
        // tests.
        HwAds.noFill = false;
        BeiZis.noFill = false;
    }

    @Test
    public void hwInterstitialLoadsShowsAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HwInterstitialLoader loader = new HwInterstitialLoader(new Ssp.Pid("hw_inter", "hw"));
        loader.load(activity, new FunAdSlot.Builder().setSid("inter").build(), loadListener);
        // The load result is posted to the main looper; isReady is checked only after idling, once
        // "loaded" has been appended.
        ShadowLooper.idleMainLooper();
        assertTrue(loader.isReady());
        // The show's callbacks run during the next idle, so the trace reads loaded, then show,
        // then close.
        assertTrue(loader.show(activity, null, "inter", showListener));
        ShadowLooper.idleMainLooper();
        assertEquals("loaded show close ", events.toString());
    }

    @Test
    public void hwNativeAdShowsItsExpressViewInTheSlot() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HwNativeLoader loader = new HwNativeLoader(new Ssp.Pid("hw_native", "hw"));
        loader.load(activity, new FunAdSlot.Builder().setSid("native").build(), loadListener);
        ShadowLooper.idleMainLooper();
        // Fetched with the same sid used for the load.
        FunNativeAd2 ad = loader.getNativeAd2(activity, "native");
        assertNotNull(ad.getNativeInfo());
        FrameLayout slot = new FrameLayout(activity);
        // ExpressInflater places the ad's express view into the given FrameLayout, which the child
        // count then checks.
        ad.show(activity, new AdRenderer.ExpressInflater(ad, slot), "native", showListener);
        ShadowLooper.idleMainLooper();
        assertEquals(1, slot.getChildCount());
        // Only the start of the trace is fixed here; what follows the load is not asserted.
        assertTrue(events.toString().startsWith("loaded "));
    }

    @Test
    public void noFillAndAWrongContextReachTheLoadError() {
        HwAds.noFill = true;
        // An Application context, not an activity, with noFill set: the load reports an error.
        new HwInterstitialLoader(new Ssp.Pid("hw_inter", "hw"))
                .load(RuntimeEnvironment.getApplication(), new FunAdSlot.Builder().setSid("a").build(), loadListener);
        ShadowLooper.idleMainLooper();
        // a splash ad needs an activity
        new BzSplashLoader(new Ssp.Pid("bz_splash", "bz"))
                .load(RuntimeEnvironment.getApplication(), new FunAdSlot.Builder().setSid("b").build(), loadListener);
        ShadowLooper.idleMainLooper();
        // One error per loader, in call order, and no "loaded" at all.
        assertEquals("error error ", events.toString());
    }

    @Test
    public void rippersOfHiddenSdkFieldsGiveNoAd() {
        // A plain InterstitialAd that never loaded anything is the input for all four rippers.
        InterstitialAd ad = new InterstitialAd(RuntimeEnvironment.getApplication());
        Ssp.Pid pid = new Ssp.Pid("p", "t");
        // Each ripper gets the same pid and ad; every one returns null.
        assertNull(new HwInterstitialRipper(pid).getRippedAd(ad));
        assertNull(new HwRewardRipper(pid).getRippedAd(ad));
        assertNull(new MmRewardRipper(pid).getRippedAd(ad));
        assertNull(new MhRewardAdRipper(pid).getRippedAd(ad));
    }
}
