package app.booster.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.milavia.ad.sdk.FunAdLoadListener;
import com.milavia.ad.sdk.FunAdSdk;
import com.milavia.ad.sdk.FunAdSlot;
import com.milavia.ad.sdk.FunSimpleAdLoadListener;
import com.milavia.mango.video.ad.SimpleAdInteractionListener;
import com.milavia.mango.video.sdk.VideoSdk;

/**
 * 广告加载展示工具
 */
public class AdHelper {

    public static FunAdSlot buildSlot(String sid) {
        int screenWidth = VideoSdk.getInstance().getContext().getResources().getDisplayMetrics().widthPixels;
        return new FunAdSlot.Builder()
                .setSid(sid)
                .setExpressWidth(BitmapUtils.pxToDp(VideoSdk.getInstance().getContext(), screenWidth))
                .build();
    }

    public static void showInterstitial(Activity activity, String sid, SimpleAdInteractionListener listener) {
        if (!AdGate.isAllowed()) {
            if (listener != null) {
                listener.onAdClose(sid);
            }
            return;
        }
        if (TextUtils.isEmpty(sid)) {
            if (listener != null) {
                listener.onAdClose(sid);
            }
            return;
        }
        FunAdSlot slot = new FunAdSlot.Builder().setSid(sid).build();
        Runnable showAction = () -> showAdNow(activity, sid, listener, slot);
        if (FunAdSdk.getAdFactory().isAdReady(sid)) {
            showAction.run();
        } else {
            FunAdSdk.getAdFactory().loadAd(activity, slot, new FunAdLoadListener() {
                @Override
                public void onAdLoaded(String s) {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        showAction.run();
                    } else if (listener != null) {
                        listener.onAdClose(sid);
                    }
                }

                @Override
                public void onError(String errMsg) {
                    if (listener != null) {
                        listener.onAdError(errMsg);
                    }
                }
            });
        }
    }

    private static void showAdNow(final Activity activity, String sid, SimpleAdInteractionListener listener, FunAdSlot slot) {
        FunAdSdk.getAdFactory().showAd(activity, null, sid, new AdCloseCallback(listener) {
            @Override
            public void onAdClose(String placementId) {
                super.onAdClose(placementId);
                FunAdSdk.getAdFactory().loadAd(activity, slot, new FunSimpleAdLoadListener());
            }
        });
    }

    /**
     * 预加载广告资源
     *
     * @param activity 上下文
     * @param sid      预加载的广告位 ID
     */
    public static void preloadAd(Context activity, String sid) {
        if (!AdGate.isAllowed()) {
            return;
        }
        if (TextUtils.isEmpty(sid)) {
            return;
        }
        FunAdSlot slot = buildSlot(sid);
        FunAdSdk.getAdFactory().loadAd(activity, slot, new FunSimpleAdLoadListener());
    }
}
