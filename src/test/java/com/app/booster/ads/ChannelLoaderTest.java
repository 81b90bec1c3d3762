package com.app.booster.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.booster.app.BoostApplication;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeView;
import com.milavia.ad.sdk.FunAdSdk;
import com.milavia.ad.sdk.channel.ripper.HwInterstitialRipper;
import com.milavia.ad.sdk.channel.ripper.HwRewardRipper;
import com.milavia.ad.sdk.channel.ripper.MhRewardAdRipper;
import com.milavia.ad.sdk.channel.ripper.MmRewardRipper;
import com.milavia.ad.sdk.internal.api.config.Ssp;
import com.milavia.mango.video.ad.SimpleAdInteractionListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.booster.core.AdHelper;
import app.booster.core.AdManager;
import app.booster.core.AppPrefs3;

/**
 * A slot that the SDK's configuration gives a channel placement goes to that channel's adapter, which loads and shows
 * the channel SDK's ad where the app asks for the slot.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelLoaderTest {
    private AppCompatActivity screen;
    private final StringBuilder events = new StringBuilder();
    private final SimpleAdInteractionListener listener = new SimpleAdInteractionListener() {
        @Override
        public void onAdShow(String sid, String channel, String detail) {
            events.append("show ").append(channel).append(' ');
        }

        @Override
        public void onRewardedVideo(String sid, String channel, String detail) {
            events.append("reward ");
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
    private final AdManager.AdEventListener pageListener = new AdManager.AdEventListener() {
        public void onAdLoadFailed(int errorCode, String message) {
            events.append("failed ");
        }

        public void onAdShown() {
            events.append("shown ");
        }

        public void onAdShowFailed(int errorCode, String message) {
            events.append("failed ");
        }

        public void onAdClicked() {
        }

        public void onAdClose() {
        }

        public void onRewarded() {
        }

        public void onVisibilityChanged(boolean visible) {
        }
    };

    @Before
    public void openScreen() {
        AppPrefs3.setPrivacyConfirmed(true);
        BoostApplication.getInstance().initSdks();
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FunAdSdk.slotChannels.put("inter_hw", new Ssp.Pid("hw_inter", "hwInterstitial"));
        FunAdSdk.slotChannels.put("inter_mm", new Ssp.Pid("mm_inter", "mmInterstitial"));
        FunAdSdk.slotChannels.put("reward_mh", new Ssp.Pid("mh_reward", "mhReward"));
        FunAdSdk.slotChannels.put("reward_hw", new Ssp.Pid("hw_reward", "hwReward"));
        FunAdSdk.slotChannels.put("native_hw", new Ssp.Pid("hw_native", "hwNative"));
        FunAdSdk.slotChannels.put("feed_bz", new Ssp.Pid("bz_feed", "bzFeedExpress"));
        FunAdSdk.slotChannels.put("splash_bz", new Ssp.Pid("bz_splash", "bzSplash"));
        FunAdSdk.slotChannels.put("banner_hw", new Ssp.Pid("hw_banner", "hwBanner"));
    }

    @After
    public void reset() {
        FunAdSdk.slotChannels.clear();
        HwAds.noFill = false;
    }

    /** As the video module shows its full-screen ads (AdHelper): each plays through its channel and the screen goes on. */
    @Test
    public void fullScreenSlotsPlayThroughTheirChannels() {
        for (String sid : new String[]{"inter_hw", "inter_mm", "reward_mh", "reward_hw"}) {
            AdHelper.showInterstitial(screen, sid, listener);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("show hwInterstitial close show mmInterstitial close show mhReward reward close "
                + "show hwReward reward close ", events.toString());
        // after the close the next one is loaded through the HMS stand-in
        assertTrue(FunAdSdk.getAdFactory().isAdReady("inter_hw"));
    }

    /** As the scene pages fill their slots (AdManager): the HMS and BeiZi views come into the page's containers. */
    @Test
    public void pageSlotsShowTheirChannelsViews() {
        AdManager.AdController controller = AdManager.getInstance(screen).getAdController();
        FrameLayout page = new FrameLayout(screen);
        screen.setContentView(page);
        FrameLayout nativeSlot = new FrameLayout(screen);
        FrameLayout feedSlot = new FrameLayout(screen);
        FrameLayout splashSlot = new FrameLayout(screen);
        FrameLayout bannerSlot = new FrameLayout(screen);
        page.addView(nativeSlot);
        page.addView(feedSlot);
        page.addView(splashSlot);
        page.addView(bannerSlot);

        controller.showNativeAd(screen, nativeSlot, "native_hw", "scene", null, pageListener);
        controller.showNativeAd(screen, feedSlot, "feed_bz", "scene", null, pageListener);
        controller.showSplash(screen, splashSlot, "splash_bz");
        controller.showAd(screen, bannerSlot, "banner_hw", "scene");
        ShadowLooper.idleMainLooper();

        assertTrue(nativeSlot.getChildAt(0) instanceof NativeView);
        assertEquals(1, feedSlot.getChildCount());
        assertEquals(1, splashSlot.getChildCount());
        assertTrue(bannerSlot.getChildAt(0) instanceof BannerView);
        assertFalse(events.toString().contains("failed"));
    }

    @Test
    public void noFillAndAWrongContextReachTheLoadError() {
        HwAds.noFill = true;
        AdHelper.showInterstitial(screen, "inter_hw", listener);
        // a splash ad needs an activity
        AdHelper.preloadAd(RuntimeEnvironment.getApplication(), "splash_bz");
        ShadowLooper.idleMainLooper();
        assertEquals("error ", events.toString());
        assertFalse(FunAdSdk.getAdFactory().isAdReady("splash_bz"));
    }

    @Test
    public void rippersOfHiddenSdkFieldsGiveNoAd() {
        InterstitialAd ad = new InterstitialAd(RuntimeEnvironment.getApplication());
        Ssp.Pid pid = new Ssp.Pid("p", "t");
        assertNull(new HwInterstitialRipper(pid).getRippedAd(ad));
        assertNull(new HwRewardRipper(pid).getRippedAd(ad));
        assertNull(new MmRewardRipper(pid).getRippedAd(ad));
        assertNull(new MhRewardAdRipper(pid).getRippedAd(ad));
    }
}
