package app.booster.core;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;
import com.app.booster.ui.activity.JGSAntivirusResultActivity;
import com.app.booster.ui.activity.JGSAppManagerActivity;
import com.app.booster.ui.activity.JGSBatterySaverActivity;
import com.app.booster.ui.activity.JGSCleanActivity;
import com.app.booster.ui.activity.JGSCpuCoolActivity;
import com.app.booster.ui.activity.JGSLockAppListActivity;
import com.app.booster.ui.activity.JGSLockSplashActivity;
import com.app.booster.ui.activity.JGSLockVerifyActivity;
import com.app.booster.ui.activity.JGSMainActivity;
import com.app.booster.ui.activity.JGSMemBoostActivity;
import com.app.booster.ui.activity.JGSNotificationManagerActivity;
import com.app.booster.ui.activity.JGSPermissionActivity;
import com.app.booster.ui.activity.JGSPictureBackupActivity;
import com.app.booster.ui.activity.JGSScanAntivirusActivity;
import com.app.booster.ui.activity.JGSScanAntivirusRiskActivity;
import com.app.booster.ui.activity.JGSSecurityScanActivity;
import com.app.booster.ui.activity.JGSSimilarImagefilterActivity;
import com.app.booster.utils.AppTaskUtils;
import com.app.booster.utils.SettingsPermissionHelper;
import com.shoveller.wxclean.activity.JGSShortVideoActivity;
import com.shoveller.wxclean.activity.JGSWXCleanActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment2 implements View.OnClickListener, ScanListener2 {
    private static final String TAG = HomeFragment.class.getSimpleName();
    private static final int REQUEST_CODE_ALL_FILES_ACCESS = 20008;

    public static AtomicBoolean appLockVerified = new AtomicBoolean(true);


    private HomeBinding binding;

    private ObjectAnimator iconAnimator;

    private JunkCleaner scanTask;

    private static final int REQUEST_CODE_SCAN_PERMISSION = 20001;
    private static final int REQUEST_CODE_PERMISSION_RECHECK = 20002;
    private static final int REQUEST_CODE_IMAGE_PERMISSION = 20003;
    private static final int REQUEST_CODE_STORAGE_SETTING = 20004;
    private static final int REQUEST_CODE_STORAGE_RECOVERY = 20005;
    private static final int REQUEST_CODE_STORAGE_RECOVERY_SETTING = 20006;
    private static final int REQUEST_CODE_PICTURE_BACKUP = 20007;

    private static final int MSG_BATTERY_CHANGED = 10001;
    private static final int MSG_UPDATE_SCAN = 10002;

    private static final int MSG_REFRESH_VIEW = 10003;

    private static final int MSG_HIDE_TIPS = 10004;


    private UiHandler handler = new UiHandler(Looper.getMainLooper(), this);

    private final AppPrefs3 prefs = AppPrefs3.getInstance();

    /**
     * 垃圾大小
     */
    private long lastScanResult = 0;

    public static UiHandler getHandler(HomeFragment homeFragment) {
        return homeFragment.handler;
    }

    private BatteryMonitor.BatteryListener batteryListener;

    public static class UiHandler extends Handler {
        public WeakReference<HomeFragment> fragmentRef;

        public UiHandler(@NonNull Looper looper, HomeFragment homeFragment) {
            super(looper);
            this.fragmentRef = new WeakReference<>(homeFragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            HomeFragment homeFragment = fragmentRef.get();
            if (homeFragment == null) return;
            switch (msg.what) {
                case MSG_REFRESH_VIEW: {
                    homeFragment.onTimerTick();
                    break;
                }
                case MSG_HIDE_TIPS: {
                    homeFragment.hideTipsIfShown();
                    break;
                }
            }
        }
    }

    private BatteryReceiver batteryReceiver;

    public class BatteryReceiver extends BroadcastReceiver {

        private final WeakReference<Handler> handlerRef;

        public BatteryReceiver(Handler handler) {
            this.handlerRef = new WeakReference<>(handler);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (StringDecoder.decode("").equals(action)) {
                int level = intent.getIntExtra(StringDecoder.decode(""), 0);
                Handler handler = handlerRef.get();
                if (handler != null) {
                    Message message = getHandler(HomeFragment.this).obtainMessage(MSG_BATTERY_CHANGED);
                    message.arg1 = level;
                    getHandler(HomeFragment.this).sendMessage(message);
                }
            }
        }
    }

    /**
     * 打开应用上锁
     */
    private void openAppLock() {
        EventTracker.getInstance().track(StringDecoder.decode(""));
        Analytics usageReporter = Analytics.getInstance(BoostApplication.getInstance());
        usageReporter.recordValue(StringDecoder.decode(""), StringDecoder.decode(""));
        String nameValue = AppPreferences.getInstance().getNameValue();
        if (TextUtils.isEmpty(nameValue)) {
            startActivity(new Intent(requireContext(), JGSLockSplashActivity.class));
        } else {
            if (appLockVerified.get()) {
                startActivity(new Intent(requireContext(), JGSLockVerifyActivity.class));
            } else {
                startActivity(new Intent(requireContext(), JGSLockAppListActivity.class));
            }
        }
    }

    private void bindClickListeners() {
        binding.drawerMenu.setOnClickListener(this);
        binding.permissionTips.setOnClickListener(this);
        binding.clTrashClean.setOnClickListener(this);
        binding.clSamePic.setOnClickListener(this);
        binding.clNotifyClean.setOnClickListener(this);
        binding.clPicRecovery.setOnClickListener(this);
        binding.clTinyVideo.setOnClickListener(this);
        binding.clVirusCheck.setOnClickListener(this);

        binding.clMemBoost.setOnClickListener(this);
        binding.clNetDetect.setOnClickListener(this);
        binding.clCpuCool.setOnClickListener(this);
        binding.clAppLock.setOnClickListener(this);
        binding.clAppManager.setOnClickListener(this);
        binding.clWxClean.setOnClickListener(this);
        binding.tvBatterySaver.setOnClickListener(this);

        if (batteryListener != null)
            BatteryMonitor.getInstance(getContext()).removeListener(batteryListener);
        batteryListener = this::updateBatteryLevel;
        BatteryMonitor.getInstance(getContext()).addListener(batteryListener);
    }

    private void updateBatteryLevel(BatteryMonitor.BatteryInfo info) {
        int level = info.level;
        binding.tvBatteryLevel.setText(getString(R.string.re_battery_level, level));
    }

    private void startScanTask(boolean clearResultCache) {
        handler.sendEmptyMessageDelayed(MSG_HIDE_TIPS, 5000);
        if (PermissionUtils.hasPermissions(getContext(), PermissionUtils.REQUIRED_PERMISSIONS))
            scanTask = (JunkCleaner) Dispatcher.getInstance().startScan(HomeFragment.this, false, false);
    }

    private void showHomeCards() {
        refreshRecoveryPromo();
        binding.clPicRecovery.setVisibility(0);
    }

    private void openPermissionSettings(DialogInterface dialog, int which) {
        SettingsPermissionHelper.requestPermission(this, 102, REQUEST_CODE_PICTURE_BACKUP, StringDecoder.decode(""));
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    private void openPictureBackup() {
        EventTracker.getInstance().track(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            Analytics.getInstance(getContext()).sendEvent(StringDecoder.decode(""), params);
        } catch (JSONException e) {
        }
        Intent intent = new Intent(getContext(), JGSPictureBackupActivity.class);
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        startActivity(intent);
    }

    private void openSimilarImages() {
        EventTracker.getInstance().track(StringDecoder.decode(""));
        Intent intent = new Intent(getActivity(), JGSSimilarImagefilterActivity.class);
        intent.putExtra(StringDecoder.decode(""), ((JGSMainActivity) getActivity()).similarImageData);
        startActivity(intent);
    }

    private void refreshRecoveryPromo() {
        if (BoostApplication.clearUpgradeFlag()) {
            prefs.setPermissionIconShown(false);
            binding.permissionTips.setVisibility(View.GONE);
            return;
        }
        boolean eligible = WallpaperHelper.hasPreview()
                && AppTaskUtils.hasUsageStatsAccess(BoostApplication.getInstance());
        if (eligible && AppPrefs3.isEnabled()
                && ContextCompat.checkSelfPermission(requireActivity(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireActivity(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireActivity(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireActivity(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireActivity(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            prefs.setPermissionIconShown(false);
            binding.permissionTips.setVisibility(View.GONE);
        } else {
            binding.permissionTips.setVisibility(View.VISIBLE);
            prefs.setPermissionIconShown(true);
            shakeView(binding.permissionTips);
        }
    }


    private void shakeView(ImageView icon) {
        cancelShakeAnimation();
        iconAnimator = ObjectAnimator.ofFloat(icon, StringDecoder.decode(""), 0f, -30f, 30f, -20f, 20f, -10f, 10f, -5f, 5f, 0f, 0f, 0f, 0f, 0f, 0f);
        iconAnimator.setDuration(3000);
        iconAnimator.setRepeatCount(3);
        iconAnimator.start();
    }

    private void openCleanActivity() {
        EventTracker.getInstance().track(StringDecoder.decode(""));
        Intent intent = new Intent(getContext(), JGSCleanActivity.class);
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        startActivity(intent);
    }

    /**
     * 打开病毒查杀
     */
    private void openVirusCheck() {
        Analytics usageReporter = Analytics.getInstance(BoostApplication.getInstance());
        usageReporter.recordValue(StringDecoder.decode(""), StringDecoder.decode(""));
        long time = AppSettings2.getInstance().getLong(StringDecoder.decode(""), 0);
        if (DateFormatter.isSameDay(time, System.currentTimeMillis())) {
            int riskNum = AppSettings2.getInstance().getInt(StringDecoder.decode(""), 0);
            if (riskNum > 0) {
                //需要去处理风险应用的结果页
                openRiskResults();
            } else {
                //直接安全结果页
                Intent intent = new Intent(getContext(), JGSAntivirusResultActivity.class);
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), false);
                startActivity(intent);
            }
        } else {
            //需要去扫描
            Intent intent = new Intent(getContext(), JGSScanAntivirusActivity.class);
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            startActivity(intent);
        }
    }

    /**
     * 安全扫描
     */
    private void openSecurityScan() {
        Intent intent = new Intent(getContext(), JGSSecurityScanActivity.class);
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        startActivity(intent);
    }

    /**
     * 需要去处理风险应用
     */
    private void openRiskResults() {
        ArrayList<Candidate> riskVirusList = new ArrayList<>();
        ArrayList<Candidate> riskSafeList = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(AppSettings2.getInstance().getString(StringDecoder.decode(""), ""));
            String virusList = json.getString(StringDecoder.decode(""));
            String safetyList = json.getString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(virusList) || !TextUtils.isEmpty(safetyList)) {
                JSONArray jsonArray1 = TextUtils.isEmpty(virusList) ? new JSONArray() : new JSONArray(virusList);
                JSONArray jsonArray2 = TextUtils.isEmpty(safetyList) ? new JSONArray() : new JSONArray(safetyList);
                if (jsonArray1.length() > 0) {
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        try {
                            String string = jsonArray1.getString(i);
                            Candidate candidate = new Candidate(string);
                            candidate.checked = true;
                            candidate.selected = true;
                            riskVirusList.add(candidate);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (jsonArray2.length() > 0) {
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        try {
                            String string = jsonArray2.getString(i);
                            Candidate candidate = new Candidate(string);
                            candidate.checked = true;
                            candidate.selected = true;
                            riskSafeList.add(candidate);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                Intent intent = new Intent(getContext(), JGSScanAntivirusRiskActivity.class);
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), riskVirusList);
                intent.putExtra(StringDecoder.decode(""), riskSafeList);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开通知栏管理
     */
    private void openNotificationManager() {
        Intent intent = new Intent(getActivity(), JGSNotificationManagerActivity.class);
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        startActivity(intent);
    }

    private void cleanupAnimation() {
        cancelShakeAnimation();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressEvent(ScanStateEvent event) {
        boolean noUpdate = event.isFinished();
        if (!noUpdate) {
            //数据变化的   更新
            if (event.getSize() > 0)
                lastScanResult = event.getSize();
        }
        startScanTask(event.isFinished());
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestAllFilesAccess() {
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(Uri.parse(StringDecoder.decode("") + getContext().getPackageName()));
            startActivityForResult(intent, REQUEST_CODE_ALL_FILES_ACCESS);
            AppPrefs4.setLastAlertTime(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(CacheType type, long size) {

    }

    @Override
    public void onItemFound(String name, int icon, long size) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onComplete() {
        handler.sendEmptyMessage(MSG_REFRESH_VIEW);
    }

    @Override
    public void onCancel() {
        lastScanResult = scanTask.getInfo().getSize();
        handler.sendEmptyMessage(MSG_UPDATE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_IMAGE_PERMISSION) {
            boolean imagePermission = ContextCompat.checkSelfPermission(requireContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
            if (imagePermission) {
                openSimilarImages();
            }
        } else if (requestCode == REQUEST_CODE_PICTURE_BACKUP) {
            boolean imagePermission = ContextCompat.checkSelfPermission(requireContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
            if (imagePermission) {
                openPictureBackup();
            }
        } else if (requestCode == REQUEST_CODE_ALL_FILES_ACCESS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean isBatteryOptimized = HomeBackGate.isIgnoringBatteryOptimizations(getContext());
                if (isBatteryOptimized) {
                    Analytics.reportLaunch(StringDecoder.decode(""));
                } else {
                    AppPrefs4.incrementNotificationCount();
                    int count = AppPrefs4.getNotificationCount();
                    Analytics.reportLaunch(StringDecoder.decode("") + count);
                }
                openCleanActivity();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view))
            return;
        switch (view.getId()) {
            case R.id.drawer_menu: {
                EventTracker.getInstance().track(StringDecoder.decode(""));
                ((JGSMainActivity) getActivity()).drawerLayout.openDrawer(Gravity.START);
                break;
            }
            case R.id.permission_tips: {
                //点击权限提示
                EventTracker.getInstance().track(StringDecoder.decode(""));
                if (binding.permissionTipsLayout.getVisibility() == View.VISIBLE || binding.permissionTipsText.getVisibility() == View.VISIBLE) {
                    prefs.setPermissionTipsHiddenTime(System.currentTimeMillis());
                    binding.permissionTipsText.setVisibility(View.GONE);
                    binding.permissionTipsLayout.setVisibility(View.GONE);
                }
                Analytics usageReporter = Analytics.getInstance(getContext());
                usageReporter.recordValue(StringDecoder.decode(""), StringDecoder.decode(""));
                startActivity(new Intent(getActivity(), JGSPermissionActivity.class));
                break;
            }
            case R.id.cl_trash_clean: {
                //垃圾清理埋点
                RiskHelper.recordRiskEvent(StringDecoder.decode(""));
                Analytics.reportPage(StringDecoder.decode(""));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openCleanActivity();
                    return;
                }
                long current = System.currentTimeMillis();
                long lastAlert = AppPrefs4.getLastAlertTime();
                long elapsed = current - lastAlert;
                if (BoostApplication.clearUpgradeFlag()
                        || HomeBackGate.isIgnoringBatteryOptimizations(getContext())
                        || elapsed <= 5 * 60 * 1000) {
                    openCleanActivity();
                    return;
                }
                requestAllFilesAccess();
                AppPrefs4.incrementAlertCount();
                int count = AppPrefs4.getAlertCount();
                Analytics.reportLaunch(StringDecoder.decode("") + count);
                break;
            }
            case R.id.cl_same_pic: {
                //相似图片埋点
                RiskHelper.recordRiskEvent(StringDecoder.decode(""));
                Analytics.reportPage(StringDecoder.decode(""));
                // 多图分析
                openSimilarImages();
                break;
            }
            case R.id.cl_notify_clean: {
                // 通知栏清理埋点
                RiskHelper.recordRiskEvent(StringDecoder.decode(""));
                Analytics.reportPage(StringDecoder.decode(""));
                //打开通知栏清理界面
                EventTracker.getInstance().track(StringDecoder.decode(""));
                openNotificationManager();
                break;
            }
            case R.id.cl_pic_recovery: {
                // 相册备份
                RiskHelper.recordRiskEvent(StringDecoder.decode(""));
                Analytics.reportPage(StringDecoder.decode(""));
                openPictureBackup();
                break;
            }
            case R.id.cl_tiny_video: {
                // 短视频清理
                RiskHelper.recordRiskEvent(StringDecoder.decode(""));
                EventTracker.getInstance().track(StringDecoder.decode(""));
                Analytics.reportPage(StringDecoder.decode(""));
                Intent intent = new Intent(getContext(), JGSShortVideoActivity.class);
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                startActivity(intent);
                break;
            }
            case R.id.cl_virus_check: {
                //病毒查杀埋点
                RiskHelper.recordRiskEvent(StringDecoder.decode(""));
                Analytics.reportPage(StringDecoder.decode(""));
                //打开病毒查杀
                openVirusCheck();
                break;
            }
            case R.id.cl_mem_boost: {
                //内存加速埋点
                RiskHelper.recordRiskEvent(StringDecoder.decode(""));
                EventTracker.getInstance().track(StringDecoder.decode(""));
                Analytics.reportPage(StringDecoder.decode(""));
                Intent intent = new Intent(getContext(), JGSMemBoostActivity.class);
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                startActivity(intent);
                break;
            }
            case R.id.cl_net_detect: {
                //安全扫描埋点
                RiskHelper.recordRiskEvent(StringDecoder.decode(""));
                //打开安全扫描
                Analytics.reportPage(StringDecoder.decode(""));
                boolean net = NetworkUtils.isNetworkConnected(getContext());
                if (net) {
                    try {
                        JSONObject params = new JSONObject();
                        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        Analytics.getInstance(getContext()).sendEvent(StringDecoder.decode(""), params);
                    } catch (JSONException e) {
                    }
                    openSecurityScan();
                } else {
                    ToastHelper.show(getContext().getString(R.string.network_connect_exception_tip));
                }
                break;
            }
            case R.id.cl_cpu_cool: {
                //手机降温
                RiskHelper.recordRiskEvent(StringDecoder.decode(""));
                EventTracker.getInstance().track(StringDecoder.decode(""));
                Analytics.reportPage(StringDecoder.decode(""));
                Intent intent = new Intent(getContext(), JGSCpuCoolActivity.class);
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                startActivity(intent);
                break;
            }
            case R.id.cl_app_lock: {
                //应用上锁
                RiskHelper.recordRiskEvent(StringDecoder.decode(""));
                Analytics.reportPage(StringDecoder.decode(""));
                AppPrefs3.getInstance().touchLastShown();
                openAppLock();
                break;
            }
            case R.id.cl_app_manager: {
                //应用管理
                RiskHelper.recordRiskEvent(StringDecoder.decode(""));
                EventTracker.getInstance().track(StringDecoder.decode(""));
                Analytics.reportPage(StringDecoder.decode(""));
                startActivity(new Intent(getContext(), JGSAppManagerActivity.class));
                break;
            }
            case R.id.cl_wx_clean: {
                //微信清理
                RiskHelper.recordRiskEvent(StringDecoder.decode(""));
                EventTracker.getInstance().track(StringDecoder.decode(""));
                Analytics.reportPage(StringDecoder.decode(""));
                Intent intent = new Intent(getContext(), JGSWXCleanActivity.class);
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                startActivity(intent);
                break;
            }
            case R.id.tv_battery_saver: {
                //省电模式
                RiskHelper.recordRiskEvent(StringDecoder.decode(""));
                Analytics.reportPage(StringDecoder.decode(""));
                EventTracker.getInstance().track(StringDecoder.decode(""));
                Intent intent = new Intent(getContext(), JGSBatterySaverActivity.class);
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                startActivity(intent);
                break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HomeBinding.inflate(inflater, container, false);
        binding.statusBarView.getLayoutParams().height = ScreenUtils2.getStatusBarHeight(getActivity());
        EventBusHelper.register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (batteryReceiver != null) {
            requireActivity().unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
        if (scanTask != null) {
            scanTask.removeListener(this);
            scanTask.stop(true);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (batteryListener != null)
            BatteryMonitor.getInstance(getContext()).removeListener(batteryListener);
        cleanupAnimation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_SCAN_PERMISSION) {
            if (PermissionUtils.hasPermissions(getContext(), PermissionUtils.REQUIRED_PERMISSIONS))
                startScanTask(true);
        } else if (requestCode == REQUEST_CODE_PERMISSION_RECHECK || requestCode == REQUEST_CODE_STORAGE_SETTING) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openSimilarImages();
            } else {
                if (requestCode == REQUEST_CODE_STORAGE_SETTING && !shouldShowRequestPermissionRationale(StringDecoder.decode(""))) {
                    new AlertDialogBuilder(requireContext())
                            .setTitle(R.string.access_storage_title)
                            .setMessage(R.string.access_storage_go_setting_message)
                            .setPositiveButton(R.string.to_setting, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SettingsPermissionHelper.requestPermission(HomeFragment.this, 102, REQUEST_CODE_IMAGE_PERMISSION, StringDecoder.decode(""));
                                }
                            }).setNegativeButton(R.string.no_and_cancel, null).show();
                }
            }
        } else if (requestCode == REQUEST_CODE_STORAGE_RECOVERY || requestCode == REQUEST_CODE_STORAGE_RECOVERY_SETTING) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openPictureBackup();
            } else {
                if (requestCode == REQUEST_CODE_STORAGE_RECOVERY_SETTING) {
                    boolean shouldShow = shouldShowRequestPermissionRationale(StringDecoder.decode(""));
                    if (!shouldShow) {
                        new AlertDialogBuilder(requireContext())
                                .setTitle(R.string.access_image_recovery_title)
                                .setMessage(R.string.access_storage_go_setting_message)
                                .setPositiveButton(R.string.to_setting, (d, w) -> openPermissionSettings(d, w))
                                .setNegativeButton(R.string.no_and_cancel, null).show();
                    }
                }
            }
        }
    }

    @Override
    public String getPageKey() {
        return StringDecoder.decode("");
    }

    @Override
    public void onShow() {
        super.onShow();
        showHomeCards();
        bindClickListeners();
        startScanTask(true);

        int num = prefs.getPermissionTipsState();
        boolean isImportant = prefs.isPermissionTipsEnabled();
        long time = prefs.getPermissionTipsTime();
        if (num == 3 && isImportant && DateFormatter.isExpired(time)) {
            binding.permissionTipsText.setVisibility(View.VISIBLE);
            binding.permissionTipsLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideTipsIfShown() {
        if (getView() == null) return;
        if (binding.permissionTipsLayout.getVisibility() == View.VISIBLE || binding.permissionTipsText.getVisibility() == View.VISIBLE) {
            binding.permissionTipsLayout.setVisibility(View.GONE);
            binding.permissionTipsText.setVisibility(View.GONE);
            prefs.setPermissionTipsHiddenTime(System.currentTimeMillis());
        }
    }

    public void cancelShakeAnimation() {
        if (iconAnimator != null) {
            iconAnimator.end();
            iconAnimator = null;
        }
    }

    public void onTimerTick() {
        if (getView() == null) return;
    }
}
