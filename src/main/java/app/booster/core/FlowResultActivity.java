package app.booster.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xyz.dom.R;
import com.xyz.dom.activity.JGSFlowInsertActivity;
import com.xyz.dom.activity.JGSFlowVideoActivity;

import java.lang.ref.WeakReference;

public class FlowResultActivity extends AdFlowActivity {
    private TextView tipText;
    private FrameLayout adLayout;
    private boolean openVideo = false;
    private String sourceTag;
    private String adUnitId;
    private boolean insertShown = false;

    private String randomBetween(int start, int end, String format) {
        double value = start + Math.random() * (end - start + 1);
        
        if (StringDecoder.decode("").equals(format)) {
            return String.format(format, (int) value);
        }
        if (StringDecoder.decode("").equals(format)) {
            return String.format(format, value);
        }
        return String.valueOf((int) value);
    }
    
    private void setupViews() {
        tipText = findViewById(R.id.tip_text);
        adLayout = findViewById(R.id.ad_layout);
        
        // Setup close button
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);

        // Show close button after delay
        SettingsManager.AdSlot ad = SettingsManager.adSlots.get(StringDecoder.decode(""));
        ThreadManager.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
            }
        }, (long) (ad.closeDelay * 1000.0f));

        Intent intent = getIntent();
        openVideo = intent.getBooleanExtra(StringDecoder.decode(""), false);
        sourceTag = intent.getStringExtra(StringDecoder.decode(""));

        String message = "";
        Context context = FlowResultActivity.this;
        if (source.equals(StringDecoder.decode("")) || source.equals(StringDecoder.decode(""))
                || source.equals(StringDecoder.decode("")) || source.equals(StringDecoder.decode(""))) {
            message = getString(R.string.five_clean_auto_clean_finish, randomBetween(5, 100, StringDecoder.decode("")));
            getString(R.string.five_trash_clean_title);
        } else if (source.equals(StringDecoder.decode(""))) {
            message = getString(R.string.five_clean_mem_clean_finish, randomBetween(5, 30, StringDecoder.decode("")));
            getString(R.string.five_trash_boost_title);
        } else if (source.equals(StringDecoder.decode(""))) {
            message = getString(R.string.five_clean_battery_finish, randomBetween(5, 20, StringDecoder.decode("")));
            getString(R.string.five_trash_battery_title);
        } else if (source.equals(StringDecoder.decode("")) || source.equals(StringDecoder.decode(""))) {
            message = getString(R.string.five_clean_install_finish, randomBetween(1, 20, StringDecoder.decode("")));
            getString(R.string.five_trash_boost_title);
        } else if (source.equals(StringDecoder.decode(""))) {
            message = getString(R.string.five_clean_uninstall_finish, randomBetween(1, 20, StringDecoder.decode("")));
            getString(R.string.five_trash_clean_title);
        } else if (source.equals(StringDecoder.decode(""))) {
            message = getString(R.string.five_clean_wifi_finish, randomBetween(5, 30, StringDecoder.decode("")));
            getString(R.string.five_trash_net_title);
        } else if (source.equals(StringDecoder.decode(""))) {
            message = getString(R.string.five_clean_lock_clean_finish, randomBetween(5, 100, StringDecoder.decode("")));
            getString(R.string.five_trash_clean_title);
        } else if (source.equals(StringDecoder.decode(""))) {
            String subTitle = getIntent().getStringExtra(StringDecoder.decode(""));
            if (StringDecoder.decode("").equals(subTitle)) {
                message = getString(R.string.five_clean_recharging_finish);
                getString(R.string.five_trash_recharging_title);
            } else if (StringDecoder.decode("").equals(subTitle)) {
                message = getString(R.string.five_clean_recharge_done_finish);
                getString(R.string.five_trash_recharge_down_title);
            }
        } else if (source.equals(StringDecoder.decode(""))) {
            message = getString(R.string.five_clean_storage_clean_finish, randomBetween(1, 10, StringDecoder.decode("")));
            getString(R.string.five_trash_clean_title);
        } else if (source.equals(StringDecoder.decode(""))) {
            message = getString(R.string.five_clean_battery_finish, randomBetween(5, 20, StringDecoder.decode("")));
            getString(R.string.five_trash_battery_title);
        }
        tipText.setText(message);
        AdManager manager = AdManager.getInstance(context);
        AdInfo config = manager.getAdInfo();
        adUnitId = SettingsManager.valueOrDefault(SettingsManager.getInstance().getInsertAdUnitId(), "");
        loadInsertAd(adUnitId, new InsertAdListener(this, source, openVideo, adUnitId));
        adLayout.setTag(StringDecoder.decode(""));
        String scene = source + StringDecoder.decode("");
        // Show ad in the ad layout
        showResultAd(config.nativeAdId, adLayout, scene, new ResultAdListener(this));
    }

    private void onCloseClicked(View v) {
        onBackPressed();
    }


    private void finishWithAd() {
        AppLog.info(tag, StringDecoder.decode("") + openVideo + StringDecoder.decode("") + insertShown);
        if (openVideo) {
            Intent videoIntent = new Intent(this, JGSFlowVideoActivity.class);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                videoIntent.putExtras(extras);
            }
            videoIntent.putExtra(StringDecoder.decode(""), false);
            videoIntent.putExtra(StringDecoder.decode(""), sourceTag);
            videoIntent.putExtra(StringDecoder.decode(""), adUnitId);
            AdManager.getInstance(this).getAdController().startAdActivity(this, JGSFlowVideoActivity.class, videoIntent);
        } else if (!TextUtils.isEmpty(adUnitId) && AdManager.getInstance(this).getAdController().isAdReady(adUnitId)) {
            AppLog.info(tag, StringDecoder.decode("") + insertShown);
            insertShown = true;
            Intent insertIntent = new Intent(this, JGSFlowInsertActivity.class);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                insertIntent.putExtras(extras);
            }
            insertIntent.putExtra(StringDecoder.decode(""), adUnitId);
            AdManager.getInstance(this).getAdController().startAdActivity(this, JGSFlowInsertActivity.class, insertIntent);
        }
        finish();
    }


    @Override
    public void closeWithAd() {
        super.closeWithAd();
        finishWithAd();
    }

    @Override
    public void onBackPressed() {
        finishWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            DeviceHelper.finishWithTransition(this);
        }
        setContentView(R.layout.activity_flow_result);
        setupViews();
        AdReporter.reportTriple(source, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.info(tag, StringDecoder.decode(""));
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        FlowResultActivity.this.sendBroadcast(intent);
    }

    public static boolean isInsertShown(FlowResultActivity flowResultActivity) {
        return flowResultActivity.insertShown;
    }

    public static class InsertAdListener implements AdManager.AdStateListener {
        private WeakReference<FlowResultActivity> activityRef;
        private boolean openVideo;
        private String adUnitId;
        private String source;

        public InsertAdListener(FlowResultActivity activity, String source, boolean openVideo, String adUnitId) {
            activityRef = new WeakReference<>(activity);
            this.openVideo = openVideo;
            this.source = source;
            this.adUnitId = adUnitId;
        }

        @Override
        public void onAdLoaded() {
            FlowResultActivity activity = activityRef.get();
            AppLog.info(OrderLauncher.TAG + StringDecoder.decode(""), StringDecoder.decode("") + openVideo);
            if (openVideo) {
                return;
            }
            if (AdManager.getInstance(activity).getAdController().isAdReady(adUnitId)) {
                if (activity == null || (activity.isFinishing() || activity.isDestroyed()) && !isInsertShown(activity)) {
                    AppLog.info(OrderLauncher.TAG + StringDecoder.decode(""), StringDecoder.decode(""));
                    Context appContext = AdManager.getAppContext();
                    Intent intent2 = new Intent(appContext, JGSFlowInsertActivity.class);
                    intent2.putExtra(StringDecoder.decode(""), this.source);
                    intent2.putExtra(StringDecoder.decode(""), this.adUnitId);
                    AdManager.getInstance(appContext).getAdController().startAdActivity(appContext, JGSFlowInsertActivity.class, intent2);
                }
            }
        }

        @Override
        public void onShow() {
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdClicked() {
            AdCallbacks.onAdClicked(this);
        }

        @Override
        public void onError(String message) {

        }
    }

    public static class ResultAdListener implements AdManager.AdEventListener {
        private WeakReference<FlowResultActivity> activityRef;

        public ResultAdListener(FlowResultActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onAdLoadFailed(int errorCode, String message) {
        }

        @Override
        public void onAdShown() {
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onRewarded() {
        }

        @Override
        public void onAdClicked() {
            FlowResultActivity activity = activityRef.get();
            if (activity != null) {
                AdReporter.reportTriple(activity.source, StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }

        @Override
        public void onAdShowFailed(int errorCode, String message) {
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
        }
    }

}
