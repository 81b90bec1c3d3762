/*
 * Reads the url, token and scene from the starting intent, builds a lookup key from the scene id
 * and token, and shows the url in a JavaScript-enabled WebView. Page callbacks and onDestroy
 * become event names that dispatch passes to the listener stored in AdCache under that key; with
 * no listener there, events are dropped. The shown flag lets at most one show event, success or
 * error, out per screen.
 */
package com.milavia.ad.sdk.channel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.booster.core.AdCache;
import app.booster.core.AdConfig4;
import app.booster.core.AdEventListener;

/**
 * The page of an own interstitial ad: loads the ad's web url and tells the ad that opened it (found in AdCache by
 * its scene id and start time) when the page shows or fails, when the user follows a link, and when it closes.
 */
public class TAWebActivity extends Activity {
    public static final String EVENT_SHOW_SUCCESS = "ta_show_success";
    public static final String EVENT_SHOW_ERROR = "ta_show_error";
    public static final String EVENT_CLICK = "ta_click";
    public static final String EVENT_CLOSE = "ta_close";

    private String eventKey;
    private boolean shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("webUrl");
        long token = getIntent().getLongExtra("token", 0L);
        AdConfig4 scene = (AdConfig4) getIntent().getSerializableExtra("scene");
        // A missing scene puts the text "null" before the token and a missing token adds 0; the
        // key must equal the one the listener was stored under.
        eventKey = (scene == null ? null : scene.getId()) + token;
        if (url == null) {
            dispatch(EVENT_SHOW_ERROR);
            // Finishing here still runs onDestroy, so a close event follows the error.
            finish();
            return;
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                if (!shown) {
                    shown = true;
                    dispatch(EVENT_SHOW_SUCCESS);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures count; a broken image or script does not end the show.
                if (request.isForMainFrame() && !shown) {
                    shown = true;
                    dispatch(EVENT_SHOW_ERROR);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                dispatch(EVENT_CLICK);
                // false lets the WebView load the link itself; each navigation the page starts
                // counts as a click.
                return false;
            }
        });
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        dispatch(EVENT_CLOSE);
        super.onDestroy();
    }

    private void dispatch(String event) {
        AdEventListener listener;
        synchronized (AdCache.instance) {
            // Reads under the AdCache lock and calls the listener outside it, so listener code
            // never runs while holding that lock.
            listener = AdCache.instance.listeners.get(eventKey);
        }
        if (listener != null) {
            listener.onEvent(event);
        }
    }
}
