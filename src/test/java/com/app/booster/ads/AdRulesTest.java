/*
 * Checks that a recorded risk tag blocks ads all the way through. After consent and SDK start-up
 * it records a tag, then asks for a native ad in a slot and for an interstitial. Once the looper
 * has run, both listeners must have reported, a failure first and then a close. The slot must be
 * empty and neither slot id may have an ad ready in the SDK factory.
 */
package com.app.booster.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.booster.app.BoostApplication;
import com.app.booster.view.HotNewsResultNativeAdView;
import com.fl.ad.FLAdLoader;
import com.milavia.ad.sdk.FunAdSdk;
import com.milavia.mango.video.ad.SimpleAdInteractionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.booster.core.AdConfig;
import app.booster.core.AdConfigManager;
import app.booster.core.AdData;
import app.booster.core.AdHelper;
import app.booster.core.AdLoadListener;
import app.booster.core.AdRenderer;
import app.booster.core.AppPrefs3;
import app.booster.core.RiskHelper;
import app.booster.core.ScreenUtils;

/** Once a risk is recorded the ad rules switch every slot off: no ad is asked for, and the screens go on. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    @Test
    public void aRecordedRiskAsksForNoAd() {
        AppPrefs3.setPrivacyConfirmed(true);
        BoostApplication.getInstance().initSdks();
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout slot = new FrameLayout(page);
        page.setContentView(slot);
        StringBuilder events = new StringBuilder();
        // The tag is recorded before any loader is built, so both requests below see it.
        RiskHelper.addRiskTag("risk");

        FLAdLoader loader = new FLAdLoader.Builder(page)
                .setExpressHeight(ScreenUtils.getNativeAdHeight()).setSlotId("").setSource("result").build();
        loader.setCallback(new AdLoadListener() {
            @Override
            public void onAdFailed(AdData data) {
                events.append("failed ");
            }
        });
        // Passes the renderer factory as a lambda; the empty-slot check below requires that no
        // renderer view ends up in the slot.
        loader.loadAdInView(page, slot, () -> new AdRenderer(new HotNewsResultNativeAdView(page)),
                AdConfigManager.getRiskSettings(AdConfig.RiskLevel.NO_RISK));
        AdHelper.showInterstitial(page, "video_interstitial", new SimpleAdInteractionListener() {
            @Override
            public void onAdClose(String sid) {
                events.append("closed ");
            }
        });
        // Runs all queued main-thread callbacks so both listeners have fired before the events are
        // read.
        ShadowLooper.idleMainLooper();

        // The exact string pins both the count and the order of callbacks: one native failure,
        // then one interstitial close.
        assertEquals("failed closed ", events.toString());
        assertEquals(0, slot.getChildCount());
        assertFalse(FunAdSdk.getAdFactory().isAdReady(""));
        assertFalse(FunAdSdk.getAdFactory().isAdReady("video_interstitial"));
    }
}
