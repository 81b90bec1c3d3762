package app.booster.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;
import com.app.booster.ui.activity.JGSNetworkResultDetailInfoActivity;
import com.app.booster.ui.wifi.NetworkDetectResultView;
import com.fl.ad.FLAdLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiResultActivity extends BaseActivity3 implements View.OnClickListener {

    private static final int DEFAULT_REQUEST_CODE = 0x97;
    public static final String EXTRA_SOURCE_TYPE = StringDecoder.decode("");
    public static final String EXTRA_DOWNLOAD_VALUE = StringDecoder.decode("");
    public static final String EXTRA_UPLOAD_VALUE = StringDecoder.decode("");
    public static final String EXTRA_DOWNLOAD_TITLE = StringDecoder.decode("");
    public static final String EXTRA_DOWNLOAD_UNIT_VALUE = StringDecoder.decode("");
    public static final String EXTRA_UPLOAD_UNIT_VALUE = StringDecoder.decode("");
    public static final String EXTRA_DOWNLOAD_BYTES = StringDecoder.decode("");
    public static final String EXTRA_UPLOAD_BYTES = StringDecoder.decode("");
    public static final String EXTRA_SCORE = StringDecoder.decode("");
    public static final String EXTRA_NETWORK_TYPE = StringDecoder.decode("");
    public static final String EXTRA_NETWORK_NAME = StringDecoder.decode("");

    public static final String ANALYTICS_PAGE_NAME = StringDecoder.decode("");

    private ResultLevel mResultLevel = ResultLevel.OUTER_FUNC;
    private String mPageSource;

    private TextView vTvUnlock;
    private boolean mIsShowingReward = false;
    //网速检测结果
    private String mDownloadUnitValue;//下载数值和单位
    private long mDownloadValueByte;//下载流量的Byte
    private long mUploadValueByte;//上传流量的Byte
    private String mDownloadValue;//下载数值
    private String mUploadUnitValue;//上传和单位
    private String mUploadValue;//上传数值
    private int mScore;//得分数值
    private String mNetworkName;//当前网络名称
    private String mNetworkType;//网络名称类型
    private boolean mIsUnLock = false;//记录详情是否已解锁
    private TextView vToast;//Toast提示语句

    public static void requestAdLoad(WifiResultActivity activity) {
        activity.loadAd();
    }

    public static boolean setShowingReward(WifiResultActivity activity, boolean showing) {
        activity.mIsShowingReward = showing;
        return showing;
    }

    public static TextView getUnlockButton(WifiResultActivity activity) {
        return activity.vTvUnlock;
    }

    public static void openDetailPage(WifiResultActivity activity) {
        activity.startDetailActivity();
    }

    public static TextView getToastView(WifiResultActivity activity) {
        return activity.vToast;
    }

    private void initViews() {
        vTvUnlock = findViewById(R.id.tv_unlock);
        vTvUnlock.setOnClickListener(this); //解锁按钮点击监听

        //获取传递过来的数据
        Intent intent = getIntent();
        mDownloadUnitValue = intent.getStringExtra(EXTRA_DOWNLOAD_UNIT_VALUE);
        mDownloadValueByte = intent.getLongExtra(EXTRA_DOWNLOAD_BYTES, 0);
        mUploadValueByte = intent.getLongExtra(EXTRA_UPLOAD_BYTES, 0);
        mDownloadValue = intent.getStringExtra(EXTRA_DOWNLOAD_VALUE);
        mUploadUnitValue = intent.getStringExtra(EXTRA_UPLOAD_UNIT_VALUE);
        mUploadValue = intent.getStringExtra(EXTRA_UPLOAD_VALUE);
        mScore = intent.getIntExtra(EXTRA_SCORE, 0);
        mNetworkName = intent.getStringExtra(EXTRA_NETWORK_NAME);
        mNetworkType = intent.getStringExtra(EXTRA_NETWORK_TYPE);

        vToast = findViewById(R.id.tv_toast);

        //设置标题模拟分数
        Card mCleanService = CleanTaskFactory.getInstance().createTask(3);
        String trafficNum = mCleanService.format(mDownloadValueByte);
        int length = trafficNum.length();
        int end = length - 1;
        if (trafficNum != null) {
            trafficNum = trafficNum.substring(0, end);
            int trafficValue = (int) Float.parseFloat(trafficNum);
            int finalTrafficValue = 0;
            if (trafficValue < 20) {
                finalTrafficValue = 2 * trafficValue; // 2*流量值
            } else if (trafficValue < 40) {
                finalTrafficValue = (int) (trafficValue * 1.5F); // 1.5*流量值
            } else {
                finalTrafficValue = (int) (trafficValue * 1.3F); // 1.3*流量值
            }
            if (finalTrafficValue >= 100) {
                finalTrafficValue = 98;
            }
            String value = finalTrafficValue + StringDecoder.decode("");
            TextView tvResultTitle = findViewById(R.id.tv_result_title);
            tvResultTitle.setText(Html.fromHtml(String.format(getResources().getString(R.string.wifi_detect_finished), value)));
        }
        //初始化上下载的View
        View resultView = findViewById(R.id.layout_result);
        TextView textView;
        textView = resultView.findViewById(R.id.tv_download_unit);
        textView.setText(R.string.download);
        textView = resultView.findViewById(R.id.tv_download_value);
        textView.setText(TextUtils.isEmpty(mDownloadValue) ? StringDecoder.decode("") : mDownloadValue);
        textView = resultView.findViewById(R.id.tv_download_unit_value);
        textView.setText(TextUtils.isEmpty(mDownloadUnitValue) ? StringDecoder.decode("") : mDownloadUnitValue);
        textView = resultView.findViewById(R.id.tv_upload_unit);
        textView.setText(R.string.upload);
        textView = resultView.findViewById(R.id.tv_upload_value);
        textView.setText(TextUtils.isEmpty(mUploadValue) ? StringDecoder.decode("") : mUploadValue);
        textView = resultView.findViewById(R.id.tv_upload_unit_value);
        textView.setText(TextUtils.isEmpty(mUploadUnitValue) ? StringDecoder.decode("") : mUploadUnitValue);

        View actionBar = findViewById(R.id.expandable_action_bar);
        View backBtn = actionBar.findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        if (!mIsShowingReward) {
            finish();
        }
    }

    private AdRenderer createNetworkView() {
        return new AdRenderer(new NetworkDetectResultView(this));
    }

    private void showRewardVideo() {
        mIsShowingReward = true;
        AdLoader.getInstance().loadAdForView(this, "", null, false, StringDecoder.decode(""), new AdEventCallback() {
            @Override
            public void onAdLoaded() {
                getToastView(WifiResultActivity.this).setVisibility(View.GONE);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
                AdClickReporter.report(this);
            }

            @Override
            public void onAdError(String s) {
                mIsShowingReward = false;
                getToastView(WifiResultActivity.this).setVisibility(View.GONE);
                ToastHelper.show(getString(R.string.reward_video_load_error_str));
            }

            @Override
            public void onAdClose() {
                mIsShowingReward = false;
                getUnlockButton(WifiResultActivity.this).setText(R.string.free_detail);
                getUnlockButton(WifiResultActivity.this).setCompoundDrawables(null, null, null, null);
                openDetailPage(WifiResultActivity.this);
            }
        });
    }

    private void loadAd() {
        ViewGroup vAdLayout = findViewById(R.id.ad_layout);

        FLAdLoader flAdLoader = new FLAdLoader.Builder(this)
                .setExpressHeight((int) (ScreenUtils.getScreenWidth() * 0.85))
                .setSlotId("")
                .setSource(StringDecoder.decode("")).build();

        flAdLoader.setCallback(new AdLoadListener() {
            @Override
            public void onAdFailed(AdData data) {
                super.onAdFailed(data);
                findViewById(R.id.ad_layout).setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed(AdData data) {
                super.onAdClosed(data);
                findViewById(R.id.ad_layout).setVisibility(View.GONE);
            }

        });

        flAdLoader.loadAdInView(this, vAdLayout, this::createNetworkView, AdConfigManager.getRiskSettings(AdConfig.RiskLevel.NO_RISK));
    }

    /**
     * 埋点：点击默认联网
     */
    private void reportUnlockClick() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            Analytics.getInstance(this).sendEvent(StringDecoder.decode(""), jsonObject);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 打开联网之后的详情页面
     */
    private void startDetailActivity() {
        Intent intent = new Intent(WifiResultActivity.this, JGSNetworkResultDetailInfoActivity.class);
        intent.putExtra(EXTRA_DOWNLOAD_VALUE, mDownloadValue);
        intent.putExtra(EXTRA_UPLOAD_VALUE, mUploadValue);
        intent.putExtra(EXTRA_DOWNLOAD_UNIT_VALUE, mDownloadUnitValue);
        intent.putExtra(EXTRA_UPLOAD_UNIT_VALUE, mUploadUnitValue);
        intent.putExtra(EXTRA_DOWNLOAD_BYTES, mDownloadValueByte);
        intent.putExtra(EXTRA_UPLOAD_BYTES, mUploadValueByte);
        intent.putExtra(EXTRA_SCORE, mScore);
        intent.putExtra(EXTRA_NETWORK_NAME, mNetworkName);
        intent.putExtra(EXTRA_NETWORK_TYPE, mNetworkType);
        startActivityForResult(intent, 34952);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 34952) {
            mIsUnLock = true;
        }
    }

    @Override
    public void onBackPressed() {
        if (!mIsShowingReward) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_unlock: //mTvUnlock默认是关闭状态
                reportUnlockClick(); //埋点
                if (mIsUnLock) { //详情是否已解锁
                    startDetailActivity(); //跳转详情列表
                } else {
                    vToast.setText(getString(R.string.network_Reward_video_load_str));
                    vToast.setVisibility(View.VISIBLE);
                    showRewardVideo(); //弹激励广告
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_security_result);
        getWindow().setStatusBarColor(getResources().getColor(R.color.similar_pic_title_bar_color));

        ((TextView) findViewById(R.id.title_text)).setText(getResources().getString(R.string.tab1_name));

        Intent intent = getIntent();
        if (intent != null) {
            String level = intent.getStringExtra(StringDecoder.decode(""));
            mPageSource = intent.getStringExtra(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(level)) {
                mResultLevel = ResultLevel.valueOf(level);
            }
        }

        initViews();

        if (BoostApplication.clearUpgradeFlag()) {
            findViewById(R.id.ad_layout).setVisibility(View.GONE);
            vTvUnlock.setText(R.string.free_detail);
            vTvUnlock.setCompoundDrawables(null, null, null, null);
            mIsUnLock = true;
        } else {
            vTvUnlock.setText(R.string.security_result_lock_btn);
            AdConfig.RiskLevel risk = AdConfig.RiskLevel.WIFI_RESULT_LEVEL;
            if (!AdConfigManager.getRiskSettings(risk).lockEnabled) {
                vTvUnlock.setCompoundDrawables(null, null, null, null);
                mIsUnLock = true;
            }
            if (!AdConfigManager.getRiskSettings(risk).adEnabled) {
                findViewById(R.id.ad_layout).setVisibility(View.GONE);
            } else {
                getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
                        loadAd();
                        return true;
                    }
                });
            }
            if (AdConfigManager.getRiskSettings(risk).preloadEnabled) {
                AdLoader.getInstance().requestAd(this, null, ConfigKeys2.getInstance().getAdKey(), StringDecoder.decode(""));
            }
        }

        Analytics.getInstance(getApplicationContext()).recordValue(StringDecoder.decode(""), ANALYTICS_PAGE_NAME);
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.reportPair(StringDecoder.decode(""), mPageSource);
    }

}
