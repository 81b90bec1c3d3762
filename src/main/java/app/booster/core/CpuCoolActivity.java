package app.booster.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.booster.R;
import com.app.booster.utils.AppTaskUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class CpuCoolActivity extends BaseActivity3 {

    private static final int MSG_COOL_DONE = 30002;

    private final String TAG = CpuCoolActivity.class.getSimpleName();
    private final List<AppEntry> appList = new ArrayList<>();
    private final List<AppEntry> candidateList = new ArrayList<>();
    private final AtomicBoolean scanDone = new AtomicBoolean(false);
    private final AtomicBoolean scanStarted = new AtomicBoolean(false);

    private CoolBinding binding;

    private String source;

    private ValueAnimator coolAnimator;
    private ValueAnimator colorAnimator;
    private CoolHandler handler = new CoolHandler(this);
    private int index = 0;
    private double temperature;
    private boolean cooled = false;
    private AlertDialog exitDialog;

    private ResultFragment resultFragment;

    private void startIconAnimation() {
        List<AppEntry> displaySubList = new ArrayList<>();
        // 最多取前 10 个应用
        int length = Math.min(candidateList.size(), 10);
        for (int i = 0; i < length; i++) {
            displaySubList.add(candidateList.get(i));
        }
        // 设置动画速度
        float skip = Math.min(2f * 1000f / (450 * displaySubList.size()), 1f);
        // 完全按理论值需要的时间
        long useTime = 450;
        // 列表较短时按项数平分 2 秒
        if (displaySubList.size() > 0) {
            if (displaySubList.size() < Math.round(2f * 1000f / useTime)) {
                useTime = (long) (2000 / displaySubList.size());
            }
        }

        binding.scanView.setSpeed(skip);
        binding.scanView.playAnimation();
        binding.statusText.setText(getString(R.string.close_cpu_consumers));
        coolAnimator = ValueAnimator.ofFloat(0, 2f);
        float startLocation = binding.iconView.getX();
        coolAnimator.addUpdateListener((animation) -> updateIconAnimation(startLocation, animation));
        coolAnimator.setDuration(useTime);
        coolAnimator.setRepeatMode(ValueAnimator.RESTART);
        int repeatCount = ValueAnimator.INFINITE;
        coolAnimator.setRepeatCount(repeatCount);
        if (displaySubList.size() > 0) {
            binding.iconView.setImageDrawable(displaySubList.get(index++).icon);
        }
        coolAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isFinishing()) {
                    return;
                }
                FrameLayout adContainerView = findViewById(R.id.ad_container);
                AppPrefs3.getInstance().setCoolFinishTime(System.currentTimeMillis());
                AppPrefs3.getInstance().setLastOptimizeTime(System.currentTimeMillis());
                AdManager2.getInstance().recordView(10);
                int viewCount = AppPrefs3.getInstance().getOptimizeCount() + 1;
                AppPrefs3.getInstance().setOptimizeCount(viewCount);
                ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(adContainerView, StringDecoder.decode(""),
                        -ScreenUtils.dpToPx(CpuCoolActivity.this, 200));
                ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(adContainerView, StringDecoder.decode(""), 1f, 0f);
                translateAnimator.setDuration(500);
                fadeAnimator.setDuration(500);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(translateAnimator).with(fadeAnimator);
                animatorSet.start();

                String optimizeSuccess = getResources().getString(R.string.optimized);
                showResult(optimizeSuccess);
                AdLoader.getInstance().
                        requestAd(CpuCoolActivity.this, null,
                                ConfigKeys2.getConfig().getSlotId(),
                                StringDecoder.decode(""));
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                if (index < displaySubList.size()) {
                    binding.iconView.setImageDrawable(displaySubList.get(index++).icon);
                    if (index >= displaySubList.size() - 1) {
                        coolAnimator.setRepeatCount(1);
                    }
                } else {
                    coolAnimator.cancel();
                }

            }

        });
        coolAnimator.start();

        float optTemp = Float.parseFloat(TempFormatter.formatTemperature(this, temperature)) / 2.0f;
        float after = (float) (optTemp + Math.random() * (optTemp / 2.0));
        AppPrefs3.getInstance().setCooledDegree(after);
    }

    private void updateIconAnimation(float startLocation, ValueAnimator animation) {
        if (isFinishing()) {
            return;
        }
        float animatedValue = (float) animation.getAnimatedValue();
        float iconAlpha = animatedValue > 1f ? 2f - animatedValue : animatedValue;
        binding.iconView.setScaleX(0.4f + 0.6f * iconAlpha);
        binding.iconView.setScaleY(0.4f + 0.6f * iconAlpha);
        binding.iconView.setAlpha(0.2f + iconAlpha);
        binding.iconView.setX(startLocation - (binding.getRoot().getMeasuredWidth() * animatedValue - binding.iconView.getWidth()) * 0.2f);
    }

    private void scanApps() {
        appList.clear();
        candidateList.clear();
        appList.addAll(AppTaskUtils.getInstance(getApplicationContext())
                .getInstalledAppsExcludingPrivileged(getApplicationContext(), false));
        Set<String> whiteList = AppPrefs3.getInstance().getStringSetDefault();
        for (AppEntry appInfo : appList) {
            if (!whiteList.contains(appInfo.packageName)) {
                candidateList.add(appInfo);
            }
        }
        scanDone.set(true);
    }

    private void startScan() {
        if (scanStarted.compareAndSet(false, true)) {
            ThreadManager.executeBackground(this::scanApps);
        }
    }

    private void startCooling() {
        AdLoader.getInstance().loadAdNoCallback(this, ConfigKeys2.getConfig().getSlotId(), null,
                StringDecoder.decode(""), true);

        boolean isUnderCool = (System.currentTimeMillis() - AppPrefs3.getInstance().getLastCoolTime()) < 300000;
        if (isUnderCool) {
            showResult("");
            AdLoader.getInstance().loadAdForView(this, ConfigKeys2.getConfig().getSlotId(), null, false,
                    StringDecoder.decode(""), null);
            return;
        }
        temperature = TemperatureHistory.getInstance().latestSample();
        binding.coolAnimView.playAnimation();
        handler.sendEmptyMessageDelayed(MSG_COOL_DONE, 500);

        binding.coolAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                if (isFinishing()) {
                    return;
                }
                if (scanDone.get()) {
                    binding.coolAnimView.cancelAnimation();
                    if (isFinishing()) {
                        return;
                    }
                    if (appList == null || appList.size() == 0) {
                        String candNone = getResources().getString(R.string.optimized);
                        showResult(candNone);
                        return;
                    }
                    AppPrefs3.getInstance().setScanFinishTime(System.currentTimeMillis());
                    EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
                    binding.scanView.setVisibility(View.VISIBLE);
                    binding.coolAnimView.setVisibility(View.INVISIBLE);
                    finishCooling();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (isFinishing()) {
                    return;
                }
                startScan();
            }
        });
    }

    private void showResult(String candNone) {
        cooled = true;
        onResultShown();
        String coolDurStr = source;
        Analytics.reportPair(StringDecoder.decode(""), coolDurStr);
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        float coolDegree = AppPrefs3.getInstance().getCooledDegree();
        String coolDegStr = TempFormatter.formatTemperature(this, coolDegree);
        String language = Locale.getDefault().getLanguage().toLowerCase();
        String tempUnit = TempFormatter.getTemperatureUnit(this);
        String cooledStr = coolDegStr + tempUnit;
        if (language.equals(StringDecoder.decode("")) || language.equals(StringDecoder.decode(""))) {
            cooledStr = tempUnit + coolDegStr;
        }
        applyStatusBarColor(2);
        binding.resultContainer.setVisibility(View.VISIBLE);
        String encourageStr = getString(R.string.cooled_str, cooledStr);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (candNone.isEmpty()) {
            resultFragment = ResultFragment.newInstance(false,
                    false, true, true,
                    getResources().getString(R.string.cpu_cool_already),
                    "", getResources().getString(R.string.try_other_special_function),
                    StringDecoder.decode(""), R.drawable.ic_cpu_cool_result,
                    getResources().getString(R.string.cpu_cooler),
                    getResources().getColor(R.color.
                            similar_pic_title_bar_color));
        } else {
            resultFragment = ResultFragment.newInstance(false,
                    false, true, true,
                    encourageStr, cooledStr, getResources().getString(R.string.cpu_cool_result_tip),
                    StringDecoder.decode(""), R.drawable.ic_cpu_cool_result,
                    getResources().getString(R.string.cpu_cooler),
                    getResources().getColor(R.color.
                            similar_pic_title_bar_color));
        }
        transaction.add(R.id.result_container, resultFragment);
        transaction.commitAllowingStateLoss();
    }

    private void applyStatusBarColor(int colorState) {
        switch (colorState) {
            case 0:
                getWindow().setStatusBarColor(getResources().getColor(R.color.color_DC4B4B));
                break;
            case 1:
                animateStatusBarColors(getResources().getColor(R.color.
                        color_DC4B4B), getResources().getColor(R.color.color_76DC4B));
                break;
            case 2:
                getWindow().setStatusBarColor(getResources().getColor(R.color.
                        similar_pic_title_bar_color));
                binding.titleBar.getRoot().setBackgroundColor(getResources().getColor(R.color.
                        similar_pic_title_bar_color));
                break;
            default:
                break;
        }
    }

    private void cancelNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(StringDecoder.decode(""));
        manager.cancel(10086);
    }

    private void finishCooling() {
        AppPrefs3.getInstance().setCoolStartTemperature(TemperatureHistory.getInstance().maxRecent());
        startIconAnimation();
        applyStatusBarColor(1);
    }

    private void init() {
        binding.titleBar.titleText.setText(getResources().getString(R.string.cpu_cooler));
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        Intent intent = getIntent();
        source = intent.getStringExtra(StringDecoder.decode(""));
        startCooling();
        String notificationId = intent.getStringExtra(StringDecoder.decode(""));
        if (notificationId != null && notificationId.equals(StringDecoder.decode(""))) {
            cancelNotification();
        }
    }

    private void onBackClick(View backView) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppTaskUtils.applyTaskDescription(this);
        binding = CoolBinding.inflate(getLayoutInflater());
        applyStatusBarColor(0);
        setContentView(binding.getRoot());
        init();
    }

    private void animateStatusBarColors(int... colors) {
        colorAnimator = ValueAnimator.ofArgb(colors);
        colorAnimator.addUpdateListener((animation) -> updateBackgroundColor(animation));
        colorAnimator.setDuration((long) colors.length * 1000L);
        colorAnimator.setInterpolator(new LinearInterpolator());
        colorAnimator.start();
    }

    private void updateBackgroundColor(ValueAnimator animation) {
        int colorCurrent = (int) animation.getAnimatedValue();
        getWindow().setStatusBarColor(colorCurrent);
        binding.getRoot().setBackgroundColor(colorCurrent);
    }

    public void showExitDialog() {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setContext(this);
        dialogConfig.setTitle(getResources().getString(R.string.cpu_exit_hint_title));
        dialogConfig.setMessage(getResources().getString(R.string.cpu_exit_hint_desc));
        dialogConfig.setPositiveText(getResources().getString(R.string.cpu_exit_hint_goon));
        dialogConfig.setNegativeText(getResources().getString(R.string.cpu_exit_hint_stop));
        dialogConfig.setPositiveAction(null);
        dialogConfig.setNegativeAction(() -> {
            try {
                quitCooling();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        exitDialog = DialogFactory.showCancelDialog(dialogConfig);
        exitDialog.show();
    }

    private void quitCooling() throws Exception {
        Analytics.getInstance(this).recordValue(
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        AdLoader.getInstance().requestAd(this,
                null,
                ConfigKeys2.getConfig().getSlotId(),
                StringDecoder.decode(""));
        AppPrefs3.getInstance().setCoolCancelled(true);
        finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_right_enter, R.anim.activity_left_exit);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_left_enter, R.anim.activity_right_exit);
    }

    @Override
    public void onDestroy() {
        binding.coolAnimView.cancelAnimation();
        binding.scanView.cancelAnimation();
        binding.iconView.clearAnimation();
        if (coolAnimator != null) {
            coolAnimator.cancel();
            coolAnimator = null;
        }
        if (colorAnimator != null) {
            colorAnimator.cancel();
            colorAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (cooled) {
            if (resultFragment != null && resultFragment.consumesBack()) {
                return;
            }
        } else {
            showExitDialog();
            return;
        }
        if (binding.scanView.isAnimating()) {
            binding.scanView.pauseAnimation();
            binding.scanView.cancelAnimation();
        }
        super.onBackPressed();
        if (cooled) {
            EventTracker.getInstance().trackEventWithParams(StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""), TAG);
        }
        Intent broadInent = new Intent();
        broadInent.setAction(getPackageName() + StringDecoder.decode(""));
        sendBroadcast(broadInent);
    }

    public static class CoolHandler extends Handler {

        private final WeakReference<CpuCoolActivity> activityRef;

        public CoolHandler(CpuCoolActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CpuCoolActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (msg.what == MSG_COOL_DONE) {
                if (activity.binding.coolAnimView.isAnimating()) {
                    return;
                }
                if (activity.isFinishing()) {
                    return;
                }
                activity.startScan();
                if (activity.scanDone.get()) {
                    activity.binding.coolAnimView.cancelAnimation();
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (activity.appList == null || activity.appList.size() == 0) {
                        String candNone = activity.getResources().getString(R.string.optimized);
                        activity.showResult(candNone);
                    } else {
                        AppPrefs3.getInstance().setScanFinishTime(System.currentTimeMillis());
                        EventTracker.getInstance().trackEvent(StringDecoder.decode(""));
                        activity.binding.scanView.setVisibility(View.VISIBLE);
                        activity.binding.coolAnimView.setVisibility(View.INVISIBLE);
                        activity.finishCooling();
                    }
                    return;
                }

                FrameLayout adContainerView = activity.findViewById(R.id.ad_container);
                AppPrefs3.getInstance().setCoolFinishTime(System.currentTimeMillis());
                AppPrefs3.getInstance().setLastOptimizeTime(System.currentTimeMillis());
                AdManager2.getInstance().recordView(10);
                int viewCount = AppPrefs3.getInstance().getOptimizeCount() + 1;
                AppPrefs3.getInstance().setOptimizeCount(viewCount);
                ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(adContainerView, StringDecoder.decode(""),
                        -ScreenUtils.dpToPx(activity, 200));
                ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(adContainerView, StringDecoder.decode(""), 1f, 0f);
                translateAnimator.setDuration(500);
                fadeAnimator.setDuration(500);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(translateAnimator).with(fadeAnimator);
                animatorSet.start();

                String optimizeSuccess = activity.getResources().getString(R.string.optimized);
                activity.showResult(optimizeSuccess);
                AdLoader.getInstance().
                        requestAd(activity, null,
                                ConfigKeys2.getConfig().getSlotId(),
                                StringDecoder.decode(""));
            }
        }

    }

}
