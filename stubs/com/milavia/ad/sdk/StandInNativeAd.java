// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The stand-in's native item: an express ad whose ready view shows a placeholder title and description over a
 * blank image. Showing it reports the impression; tapping it reports a click.
 */
class StandInNativeAd implements FunNativeAd2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String sid;
    private final LinearLayout expressView;
    private FunAdInteractionListener listener;

    StandInNativeAd(Context context, String sid, View blankImage) {
        this.sid = sid;
        expressView = new LinearLayout(context);
        expressView.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("Ad title");
        TextView description = new TextView(context);
        description.setText("Ad description");
        expressView.addView(blankImage);
        expressView.addView(title);
        expressView.addView(description);
        expressView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(sid, FunAdFactory.CHANNEL, sid);
            }
        });
    }

    @Override
    public FunNativeInfo getNativeInfo() {
        return null;
    }

    @Override
    public NativeType getNativeType() {
        return NativeType.EXPRESS;
    }

    @Override
    public View getExpressView() {
        return expressView;
    }

    @Override
    public void show(Activity activity, FunNativeAdInflater inflater, String sid, FunAdInteractionListener listener) {
        this.listener = listener;
        if (!(inflater instanceof ExpressInflater)) {
            handler.post(() -> listener.onAdError(this.sid));
            return;
        }
        ((ExpressInflater) inflater).inflate();
        handler.post(() -> listener.onAdShow(this.sid, FunAdFactory.CHANNEL, this.sid));
    }
}
