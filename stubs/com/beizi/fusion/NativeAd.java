// Stand-in for the BeiZi fusion ad SDK (com.beizi.fusion), which no public registry serves: called members only.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A native express ad. The stand-in loads a blank view of the asked size (in dp, height 0 meaning automatic) that
 * reports its impression when it comes on screen and a click when it is tapped.
 */
public class NativeAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final NativeAdListener listener;
    private boolean destroyed;

    public NativeAd(Context context, String adId, NativeAdListener listener, long timeout, int count) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd(float widthDp, float heightDp) {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (BeiZis.noFill) {
                listener.onAdFailed(BeiZis.ERROR_NO_AD);
                return;
            }
            float density = context.getResources().getDisplayMetrics().density;
            int height = heightDp > 0 ? (int) (heightDp * density) : (int) (widthDp * density * 9 / 16);
            FrameLayout view = new FrameLayout(context) {
                private boolean shown;

                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    if (!shown && !destroyed) {
                        shown = true;
                        listener.onAdShown();
                    }
                }
            };
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            view.setOnClickListener(v -> listener.onAdClick());
            listener.onAdLoaded(view);
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
