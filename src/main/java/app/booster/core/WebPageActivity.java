package app.booster.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSWebViewActivity;

public class WebPageActivity extends BaseActivity2 {
    private static final String EXTRA_URL = StringDecoder.decode("");
    private static final String EXTRA_TITLE = StringDecoder.decode("");
    private static final String EXTRA_FLAG = StringDecoder.decode("");
    private static final String TAG = WebPageActivity.class.getSimpleName();
    private String url;
    private WebView webView;

    private void setupWebView() {
        this.webView.setVerticalScrollbarOverlay(true);
        WebView webView2 = this.webView;
        if (webView2 != null && Build.VERSION.SDK_INT < 19) {
            webView2.removeJavascriptInterface(StringDecoder.decode(""));
            this.webView.removeJavascriptInterface(StringDecoder.decode(""));
            this.webView.removeJavascriptInterface(StringDecoder.decode(""));
            this.webView.getSettings().setSavePassword(false);
        }
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setSupportZoom(false);
        settings.setCacheMode(2);
        this.webView.loadUrl(this.url);
    }

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, JGSWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    public static void launchWithDetails(Context context, String url, String title, String flag) {
        Intent intent = new Intent(context, JGSWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_FLAG, flag);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        BulletinView titleBar = BulletinView
                .attach(this, R.id.titlebar)
                .setTitleRes(R.string.about_privacy_statement)
                .setBackListener(new OnBackListener() {
                    @Override
                    public void onBack() {
                        WebPageActivity.this.onBackPressed();
                    }
                });
        this.webView = (WebView) findViewById(R.id.web_view);
        this.url = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String flag = getIntent().getStringExtra(EXTRA_FLAG);
        if (title != null && !title.isEmpty()) {
            if (getResources().getString(R.string.privacy_policy).equals(title)) {
                if (!TextUtils.isEmpty(flag)) {
                    RiskHelper.addRiskTag(StringDecoder.decode(""));
                } else {
                    AppPrefs4.setCleanupReport(StringDecoder.decode(""));
                }
            } else if (!TextUtils.isEmpty(flag)) {
                RiskHelper.addRiskTag(StringDecoder.decode(""));
            } else {
                AppPrefs4.setCleanupReport(StringDecoder.decode(""));
            }
            AppPrefs4.markPremium();
            titleBar.setTitleText(title);
        }
        setupWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        WebView webView2;
        if (keyCode != 4 || (webView2 = this.webView) == null || !webView2.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        this.webView.goBack();
        return true;
    }
}
