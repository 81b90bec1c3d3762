package app.booster.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.milavia.ad.sdk.channel.activity.TAWebActivity;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

public class InterstitialAd2 {
    public final AdCallback2 callback;
    public final AdBundle.AdData.AdItem adInfo;
    public final AdConfig4 scene;
    public final EventReporter5 reporter;
    public final long startTime;
    public InterstitialDialog dialog;
    public boolean shown = false;
    public String eventKey;

    public InterstitialAd2(AdConfig4 scene, AdBundle.AdData.AdItem adInfo, AdCallback2 callback, EventReporter5 reporter) {
        this.callback = callback;
        this.adInfo = adInfo;
        this.scene = scene;
        this.reporter = reporter;
        this.startTime = System.currentTimeMillis();
        this.eventKey = scene.getId() + startTime;
        LogPrinter.d("enentKey:" + eventKey);
    }

    public void show(Activity activity, boolean isWebViewAd) {
        if (shown) {
            LogPrinter.d("interstitialad already showed");
            callback.onShowError(this);
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {
            callback.onShowError(this);
            if(dialog != null){
                dialog.dismiss();
            }
            return;
        }
        LogPrinter.d("注册的enentKey:"+eventKey);
        AdEventListener listener = s -> handleEvent(s);
        synchronized (AdCache.instance) {
            if (!AdCache.instance.listeners.containsKey(eventKey)) {
                AdCache.instance.listeners.put(eventKey, listener);
            }
        }
        if (isWebViewAd) {
            shown = true;
            Intent intent = new Intent(activity, TAWebActivity.class);
            intent.putExtra("webUrl", adInfo.webUrl);
            intent.putExtra("token", startTime);
            intent.putExtra("bid", adInfo);
            intent.putExtra("scene", scene);
            activity.startActivity(intent);
        } else {
            if (dialog == null) {
                dialog = new InterstitialDialog(activity, scene, adInfo, startTime, callback, this);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }

            AdBundle.AdData.AdItem item = dialog.adItem;
            if (item != null && !TextUtils.isEmpty(item.creative.url)) {
                shown = true;
                LogPrinter.d("interstitialad show start");
                if (!dialog.closed && !dialog.isShowing()) {
                    Activity host = dialog.activity;
                    if (host != null && !host.isFinishing()) {
                        dialog.show();
                    }
                }
            } else {
                synchronized (AdCache.instance) {
                    AdCache.instance.listeners.remove(eventKey);
                }
                callback.onShowError(this);
            }

        }
    }

    private void handleEvent(String event) {
        switch (event) {
            case "ta_show_error":
                callback.onShowError(this);
                break;
            case "ta_show_success":
                callback.onShowSuccess(this);
                break;
            case "ta_click":
                callback.onClick(this);
                break;
            case "ta_close":
                LogPrinter.d("关闭:"+eventKey);
                synchronized (AdCache.instance) {
                    AdCache.instance.listeners.remove(eventKey);
                }
                callback.onClose(this);
                break;
            default:
                break;
        }
    }
}
