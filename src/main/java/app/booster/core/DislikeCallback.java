package app.booster.core;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final BannerAd banner;
    public final View view;
    public final BannerListener listener;

    public DislikeCallback(BannerAd banner, View view, BannerListener listener) {
        this.banner = banner;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onCancel() {
        LogPrinter.d("CSJBannerExpressAd dislike callback onCancel");
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        LogPrinter.d("dislike callback onSelected position: " + position + ", message: " + value);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        BannerAd.notifyDislike(banner, listener);
    }

    @Override
    public void onShow() {
    }
}
