package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.booster.R;
import com.app.booster.app.BoostApplication;
import com.app.booster.ui.activity.JGSSecurityResultActivity;
import com.app.booster.ui.wifi.ProcessPoints;
import com.app.booster.ui.wifi.speedtest.SpeedTestService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WiFi安全检测页面
 */
public class SecurityScanActivity extends BaseActivity {

    public static final String TAG = StringDecoder.decode("");
    private String sourceId;                                               //入口来源
    private String deviceId;                                               //设备ID
    private ScanEngine scanEngine;                                      //扫描引擎
    private String downloadSpeed;                                          //下载速度
    private String downloadUnit;                                           //下载单位
    private String uploadSpeed;                                            //上传速度
    private String uploadUnit;                                             //上传单位
    private String scanStatus;                                             //扫描状态
    private long elapsedTime;                                              //耗时
    private String errorMessage;                                           //异常消息
    private long totalTime;                                                //总耗时
    private ResultLevel scanSource = ResultLevel.OUTER_FUNC;                          //扫描结果来源
    public SpeedTestService speedTestService;                             //测速服务
    private int progress;                                                  //进度

    private View scannerView;                                              //扫描视图
    private View dashboardView;                                            //仪表板视图
    private TextView speedText;                                            //网速文本
    private TextView unitText;                                             //网速单位文本
    private ItemViewHolder checkingListController;                         //检测列表控制器
    private ModuleCardHolder modulesController;                            //模块卡片控制器
    private ProcessPoints processPoints1;                                  //进度点1
    private ProcessPoints processPoints2;                                 //进度点2
    private ViewGroup modulesContainer;                                    //模块容器
    public LottieAnimationView loadingAnimation;                           //加载动画
    private ScanResult scanResult;                                         //扫描结果
    private boolean finishing;                                             //正在退出标识

    /**
     * 无网络广播接收器
     */
    private BroadcastReceiver networkReceiver;
    /**
     * 主线程handler
     */
    private Handler handler;

    /**
     * WiFi扫描进度广播接收器
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(""))) {
                    progress = intent.getIntExtra(StringDecoder.decode(""), 0);
                    scanStatus = intent.getStringExtra(StringDecoder.decode(""));
                    errorMessage = intent.getStringExtra(StringDecoder.decode(""));

                } else if (action.equals(StringDecoder.decode(""))) {
                    speedText.setText(intent.getStringExtra(StringDecoder.decode("")));
                    unitText.setText(intent.getStringExtra(StringDecoder.decode("")));

                } else if (action.equals(StringDecoder.decode(""))) {
                    uploadSpeed = intent.getStringExtra(StringDecoder.decode(""));
                    uploadUnit = intent.getStringExtra(StringDecoder.decode(""));
                    speedText.setText(uploadSpeed);
                    unitText.setText(uploadUnit);
                    totalTime = intent.getLongExtra(StringDecoder.decode(""), 0);
                    checkingListController.showSelected(7, true);
                    modulesController.setUploadResult(uploadSpeed, uploadUnit);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            launchResultActivity();
                        }
                    }, 500);

                } else if (action.equals(StringDecoder.decode(""))) {
                    checkingListController.showItem(6);
                    modulesController.startDownloadProgress();

                } else if (action.equals(StringDecoder.decode(""))) {
                    scanResult = ScanResult.Unavailable;
                    launchResultActivity();

                } else if (action.equals(StringDecoder.decode(""))) {
                    downloadSpeed = intent.getStringExtra(StringDecoder.decode(""));
                    downloadUnit = intent.getStringExtra(StringDecoder.decode(""));
                    speedText.setText(downloadSpeed);
                    unitText.setText(downloadUnit);
                    elapsedTime = intent.getLongExtra(StringDecoder.decode(""), 0);
                    checkingListController.showSelected(6, true);
                    modulesController.setDownloadResult(downloadSpeed, downloadUnit);
                    processPoints2.startAnimation(600);
                    loadingAnimation.setAnimation(StringDecoder.decode(""));
                    loadingAnimation.setImageAssetsFolder(StringDecoder.decode(""));
                    loadingAnimation.playAnimation();

                } else if (action.equals(StringDecoder.decode(""))) {
                    checkingListController.showItem(7);
                    modulesController.startUploadProgress();

                } else if (action.equals(StringDecoder.decode(""))) {
                    speedText.setText(intent.getStringExtra(StringDecoder.decode("")));
                    unitText.setText(intent.getStringExtra(StringDecoder.decode("")));
                }
            }
        }
    };

    /**
     * 测速服务连接
     */
    private ServiceConnection speedTestConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            SpeedTestService.LocalBinder binder = (SpeedTestService.LocalBinder) iBinder;
            speedTestService = binder.getSpeedTestService();
            speedTestService.startPingTest();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    public static ItemViewHolder getCheckingListController(SecurityScanActivity activity) {
        return activity.checkingListController;
    }

    public static ModuleCardHolder getModulesController(SecurityScanActivity activity) {
        return activity.modulesController;
    }

    public static ScanEngine getScanEngine(SecurityScanActivity activity) {
        return activity.scanEngine;
    }

    public static ProcessPoints getProcessPoints1(SecurityScanActivity activity) {
        return activity.processPoints1;
    }

    public static View getScannerView(SecurityScanActivity activity) {
        return activity.scannerView;
    }

    public static View getDashboardView(SecurityScanActivity activity) {
        return activity.dashboardView;
    }

    public static ScanResult getScanResult(SecurityScanActivity activity) {
        return activity.scanResult;
    }

    public static ScanResult setScanResult(SecurityScanActivity activity, ScanResult scanResult) {
        activity.scanResult = scanResult;
        return scanResult;
    }

    public static void invokeLaunchResult(SecurityScanActivity activity) {
        activity.launchResultActivity();
    }


    /**
     * 初始化网络监听
     */
    private void initNetwork() {
        deviceId = NetworkUtils.getNetworkTypeLabel(this);
        IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        networkReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                if (!NetworkUtils.isNetworkConnected(context)) {
                    scanResult = ScanResult.Unavailable;
                    launchResultActivity();
                }
            }
        };
        registerReceiver(networkReceiver, filter);
        handler = new Handler();
        if (NetworkUtils.isNetworkConnected(this)) {
            scanEngine = ScanEngineFactory.create(NetworkUtils.isWifiConnected(this));
        } else {
            scanResult = ScanResult.Unavailable;
            launchResultActivity();
        }
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        scannerView = findViewById(R.id.scanner);
        dashboardView = findViewById(R.id.dashboard);
        speedText = dashboardView.findViewById(R.id.speed);
        unitText = dashboardView.findViewById(R.id.unit);
        checkingListController = new ItemViewHolder(findViewById(R.id.checking_list));
        modulesContainer = (ViewGroup) findViewById(R.id.modules);
        modulesController = new ModuleCardHolder(modulesContainer);
        modulesContainer.setTransitionName(StringDecoder.decode(""));
        modulesContainer.setTransitionGroup(true);

        processPoints1 = (ProcessPoints) findViewById(R.id.process_points1);
        processPoints2 = (ProcessPoints) findViewById(R.id.process_points2);

        loadingAnimation = (LottieAnimationView) findViewById(R.id.lav_load);
        loadingAnimation.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                loadingAnimation.getViewTreeObserver().removeOnPreDrawListener(this);
                showDetectResult();
                return true;
            }
        });
    }


    /**
     * 关闭安全检测
     *
     * @param view
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * 显示停止扫描对话框
     */
    public void showExitDialog() {
        DialogConfig config = new DialogConfig();
        config.setContext(this);
        config.setTitle(getResources().getString(R.string.exit_hint_title));
        config.setMessage(getResources().getString(R.string.exit_hint_desc));
        config.setPositiveText(getResources().getString(R.string.exit_hint_goon));
        config.setNegativeText(getResources().getString(R.string.exit_hint_stop));
        config.setPositiveAction(null);
        config.setNegativeAction(() -> stopScanAndExit());
        DialogFactory.showCancelDialog(config).show();
    }

    /**
     * 终止扫描并退出
     */
    private void stopScanAndExit() throws Exception {
        scanEngine.stop();
        if (speedTestService != null)
            speedTestService.cancelTests();
        Analytics.getInstance(this).recordValue(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLoader.getInstance().requestAd(this, null, ConfigKeys2.getInstance().getAdPlacementId(), StringDecoder.decode(""));
        AppPrefs3.getInstance().setScanCancelled(true);
        finish();
    }

    /**
     * 显示检测结果，执行扫描引擎
     */
    private void showDetectResult() {
        ((LottieAnimationView) findViewById(R.id.lav_detect)).playAnimation();
        scanResult = ScanResult.Safe;
        startScanEngine();
        int duration = 500 + scanEngine.getModuleCount() * 500;
        modulesController.startSecurityProgress(duration);
    }

    /**
     * 启动扫描引擎
     */
    private void startScanEngine() {
        if (scanEngine == null)
            return;
        scanEngine.setListener(new ModuleCallback(this));
        scanEngine.start();
    }

    /**
     * 扫描完成，展示扫描结果
     */
    private void launchResultActivity() {
        if (finishing)
            return;

        finishing = true;
        int[] location = new int[2];
        findViewById(R.id.modules).getLocationInWindow(location);

        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), deviceId);
            object.put(StringDecoder.decode(""), scanResult.key);                           //扫描结果
            Analytics.getInstance(this).recordValue(StringDecoder.decode(""), object.toString());
        } catch (JSONException ex) {
        }

        Intent resultIntent = new Intent(this, JGSSecurityResultActivity.class);
        resultIntent.putExtra(StringDecoder.decode(""), sourceId);
        resultIntent.putExtra(StringDecoder.decode(""), scanResult.key);
        resultIntent.putExtra(StringDecoder.decode(""), downloadSpeed);
        resultIntent.putExtra(StringDecoder.decode(""), uploadSpeed);
        resultIntent.putExtra(StringDecoder.decode(""), downloadUnit);
        resultIntent.putExtra(StringDecoder.decode(""), uploadUnit);
        resultIntent.putExtra(StringDecoder.decode(""), location[1]);
        resultIntent.putExtra(StringDecoder.decode(""), elapsedTime);
        resultIntent.putExtra(StringDecoder.decode(""), totalTime);
        resultIntent.putExtra(StringDecoder.decode(""), scanSource.name());
        resultIntent.putExtra(StringDecoder.decode(""), progress);
        resultIntent.putExtra(StringDecoder.decode(""), scanStatus);
        resultIntent.putExtra(StringDecoder.decode(""), errorMessage);
        findViewById(R.id.rootViewGroup);
        startActivity(resultIntent);
        finish();
    }

    /**
     * 返回键弹出退出对话框
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_security_scan);
        //初始化状态栏颜色
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_3CA6FE));
        findViewById(R.id.back_btn).setOnClickListener(view -> onBackClicked(view));
        ((TextView) findViewById(R.id.title_text)).setText(R.string.network_detect);
        Intent intent = getIntent();
        if (intent != null) {
            String scanSourceName = intent.getStringExtra(StringDecoder.decode(""));
            sourceId = intent.getStringExtra(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(scanSourceName)) {
                scanSource = ResultLevel.valueOf(scanSourceName);
            }
        }

        bindService(new Intent(this, SpeedTestService.class), speedTestConnection, BIND_AUTO_CREATE);

        bindViews();
        initNetwork();
        if (AppPrefs2.isNotifyPending(BoostApplication.getInstance())) {
            AppPrefs2.setNotifyPending(this, false);
            Intent noti = new Intent(this, ScanBroadcastReceiver.class);
            noti.setAction(StringDecoder.decode(""));
            noti.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            sendBroadcast(noti);
        }

        if (!BoostApplication.clearUpgradeFlag()) {
            boolean fullScreen = AdConfigManager.getRiskSettings(AdConfig.RiskLevel.WIFI_RESULT_LEVEL).fullScreen;
            if (fullScreen) {
                AdLoader.getInstance().loadAdNoCallback(this, ConfigKeys2.getInstance().getAdPlacementId(), null, StringDecoder.decode(""), true);
            }
        }
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction(StringDecoder.decode(""));
        actionFilter.addAction(StringDecoder.decode(""));
        actionFilter.addAction(StringDecoder.decode(""));
        actionFilter.addAction(StringDecoder.decode(""));
        actionFilter.addAction(StringDecoder.decode(""));
        actionFilter.addAction(StringDecoder.decode(""));
        actionFilter.addAction(StringDecoder.decode(""));
        actionFilter.addAction(StringDecoder.decode(""));
        registerReceiver(actionReceiver, actionFilter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(networkReceiver);
        unregisterReceiver(actionReceiver);
        unbindService(speedTestConnection);
        if (scanEngine != null) {
            scanEngine.stop();
        }
        super.onDestroy();
    }

}
