/*
 * Builds its layout in code: the creative image centered and a × button at the top end. The image
 * is fetched on a background thread and set on the main thread; a failed fetch reports a show
 * error and closes. A tap on the image reports a click, opens the ad's web page when it has one,
 * and closes. The callback hears onShowSuccess when the dialog appears and onClose once however it
 * ends, guarded by the closed flag.
 */
package app.booster.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavia.ad.sdk.channel.activity.TAWebActivity;

import java.io.InputStream;
import java.net.URL;

/**
 * Shows an own interstitial ad as a dialog: the creative image, which opens the ad's page when tapped, and a
 * close button.
 */
public class InterstitialDialog extends Dialog {
    public final Activity activity;
    public final AdBundle.AdData.AdItem adItem;
    /**
     * Set by close so the close work and onClose run only once; also tells a late load failure
     * that the dialog has already gone.
     */
    public boolean closed;
    private final AdConfig4 scene;
    private final long startTime;
    private final AdCallback2 callback;
    private final InterstitialAd2 ad;

    public InterstitialDialog(Activity activity, AdConfig4 scene, AdBundle.AdData.AdItem adItem, long startTime,
                              AdCallback2 callback, InterstitialAd2 ad) {
        super(activity);
        this.activity = activity;
        this.scene = scene;
        this.adItem = adItem;
        this.startTime = startTime;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(activity);
        ImageView creative = new ImageView(activity);
        creative.setAdjustViewBounds(true);
        creative.setOnClickListener(v -> openPage());
        root.addView(creative, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setText("\u00d7");
        close.setTextSize(24);
        close.setOnClickListener(v -> close());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        // Success is reported when the dialog actually appears, not when it is created.
        setOnShowListener(d -> callback.onShowSuccess(ad));
        loadImage(creative, adItem.creative.url);
    }

    private void loadImage(ImageView view, String url) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                handler.post(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
                // Failure is handled on the main thread; if the user already closed the dialog, no
                // show error is reported.
                handler.post(() -> {
                    if (!closed) {
                        callback.onShowError(ad);
                        close();
                    }
                });
            }
        }).start();
    }

    /**
     * The click is reported before anything opens, and close follows even when there is no web
     * page, so every tap ends the ad.
     */
    private void openPage() {
        callback.onClick(ad);
        if (!TextUtils.isEmpty(adItem.webUrl)) {
            Intent intent = new Intent(activity, TAWebActivity.class);
            intent.putExtra("webUrl", adItem.webUrl);
            // The web activity gets the start time under "token" and the ad item and scene
            // alongside the page address.
            intent.putExtra("token", startTime);
            intent.putExtra("bid", adItem);
            intent.putExtra("scene", scene);
            activity.startActivity(intent);
        }
        close();
    }

    private void close() {
        if (closed) {
            return;
        }
        closed = true;
        // dismiss is skipped when the dialog is not showing, such as a load failure before it
        // appears.
        if (isShowing()) {
            dismiss();
        }
        callback.onClose(ad);
    }
}
