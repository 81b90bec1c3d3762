package app.booster.core;

import org.greenrobot.eventbus.EventBus;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.app.booster.R;
import com.app.booster.app.BoostApplication;
import com.app.booster.utils.AppTaskUtils;
import com.fl.ad.FLAdLoader;
import com.xyz.dom.widget.RippleTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CleanActivity extends BaseActivity3 implements View.OnClickListener, ScanListener2, TaskListener2, JunkAdapter.Callback {
    private static final int MSG_SHOW_ANIM = 20002;

    private static final int REQUEST_CODE_PERMISSION = 20001;

    private static final String defaultSizeText = StringDecoder.a("");

    private static final int REQUEST_CODE_SETTINGS = 101;
    private static final String TAG = CleanActivity.class.getSimpleName();
    private RelativeLayout mainContent;
    private RelativeLayout headerLayout;
    private ExpandableListView expandableList;
    private JunkAdapter adapter;
    private AppPrefs3 config;
    private TextView trashSizeView;

    private List<CheckableGroup> junkGroups = new ArrayList<>();

    private HashMap<Integer, Boolean> expandedStates;
    private JunkCleaner scanController;
    private Dispatcher scanFactory;
    private ConstraintLayout lottieLayout;
    private LottieAnimationView scanAnimation;
    private LottieAnimationView cacheScanAnimation;
    private ConstraintLayout cleanLayout;
    private RippleTextView cleanButton;
    private TextView trashSizeText;
    private long totalSize;
    private int animDuration = 3000;
    private long accumulatedSize;
    private String sourceTag;
    private boolean scanStarted = false;
    private ValueAnimator sizeAnimator;
    private ConstraintLayout emptyLayout;
    private ValueAnimator colorAnimator;
    private long pendingSize = 0L;
    private JunkItem pendingItem;
    private JunkItem currentItem = new JunkItem("", 0L, 0);
    private TextView scanningDataText;
    private long selectedSize;
    private String sizeUnit;
    private boolean resultShown = false;
    private ResultFragment resultFragment;
    private ArrayList<GroupInfo> groups;
    private ArrayList<Long> groupSizes;
    private boolean[][] checkedChildren;
    private ScanHandler handler = new ScanHandler(this);

    private long lastSize = 0L;
    private long previousSize = 0L;
    private ColorHelper headerColorHelper = new ColorHelper(new ColorHelper.ColorListener() {
        @Override
        public void onColorChanged(int color) {
            getLottieLayout(CleanActivity.this).setBackgroundColor(color);
            getWindow().setStatusBarColor(color);
        }
    });
    private long scannedTotal;

    public static LottieAnimationView getCacheScanAnimation(CleanActivity cleanActivity) {
        return cleanActivity.cacheScanAnimation;
    }

    public static JunkCleaner getScanController(CleanActivity cleanActivity) {
        return cleanActivity.scanController;
    }

    public static AppPrefs3 getConfig(CleanActivity cleanActivity) {
        return cleanActivity.config;
    }

    public static long getLastSize(CleanActivity cleanActivity) {
        return cleanActivity.lastSize;
    }

    public static JunkItem getPendingItem(CleanActivity cleanActivity) {
        return cleanActivity.currentItem;
    }

    public static void onCleanFinished(CleanActivity cleanActivity) {
        cleanActivity.showCleanResultPage();
    }

    public static LottieAnimationView getScanAnimation(CleanActivity cleanActivity) {
        return cleanActivity.scanAnimation;
    }

    public static long getPreviousSize(CleanActivity cleanActivity) {
        return cleanActivity.previousSize;
    }

    public static void onScanIntroEnd(CleanActivity cleanActivity) {
        cleanActivity.checkStoragePermission();
    }

    public static long getSelectedSize(CleanActivity cleanActivity) {
        return cleanActivity.selectedSize;
    }

    public static long setResultSize(CleanActivity cleanActivity, long j) {
        cleanActivity.scannedTotal = j;
        return j;
    }

    public static ConstraintLayout getLottieLayout(CleanActivity cleanActivity) {
        return cleanActivity.lottieLayout;
    }

    public static void animateItem(CleanActivity cleanActivity, JunkItem junkItem) {
        cleanActivity.animateJunkSize(junkItem);
    }

    public static FrameLayout getResultContainer(CleanActivity cleanActivity) {
        return cleanActivity.findViewById(R.id.cleanResultContainer);
    }

    private void onSettingsClick(DialogInterface dialogInterface, int i) {
        startActivityForResult(PackageUtils3.createAppDetailsIntent(getPackageName()), REQUEST_CODE_SETTINGS);
    }

    private void onCancelPermissionClick(DialogInterface dialogInterface, int i) {
        finish();
    }

    private void updateScanProgress(String path, long size) {
        scanningDataText.setText(path);
        lastSize = size;
        currentItem = pendingItem;

        if (previousSize < size) {
            if (scanAnimation.isAnimating()) {
                animateJunkSize(pendingItem);
            }
        }
    }

    private void cancelColorAnimator() {
        if (colorAnimator != null) {
            colorAnimator.cancel();
            colorAnimator = null;
        }
    }

    private void showConfirmDialog(@StringRes int i, String str, @StringRes int i2, DialogInterface.OnClickListener onClickListener, @StringRes int i3, DialogInterface.OnClickListener onClickListener2) {
        new AlertDialogBuilder(this).setCancelable(false).setTitle(i).setMessage(str).setPositiveButton(i2, onClickListener).setNegativeButton(i3, onClickListener2).show();
    }

    private void animateJunkSize(JunkItem junkItem) {
        long newSize = junkItem.getSize();
        final TextView scanningTrash = findViewById(R.id.scanning_trash);
        scanningTrash.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.a("")));


        Pair<String, String> newSizeStr = SizeFormatter2.splitSize(newSize);

        String newText = newSizeStr.first;
        String unit = newSizeStr.second;


        String previousText = SizeFormatter2.formatSize(previousSize);

        if (unit == null) {
            return;
        }

        if (previousSize == 0 || (extractUnit(previousText).equals(unit) && StringDecoder.a("").equals(unit))) {
            int previousNumber = previousSize != 0 ? (int) Float.parseFloat(previousText.substring(0,previousText.length() - 2)) : 0;
            int targetNumber = (int) Float.parseFloat(newText);
            StringBuilder sb = new StringBuilder();
            ValueAnimator valueAnim = ValueAnimator.ofInt(previousNumber, targetNumber);
            valueAnim.setDuration(2000);
            valueAnim.addUpdateListener(animation -> {
                int animValue = (int) animation.getAnimatedValue();
                sb.delete(0, sb.length());
                sb.append(animValue);
                sb.append(unit);
                scanningTrash.setText(sb.toString());


            });
            valueAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if(isFinishing()){
                        return;
                    }
                    if (getLastSize(CleanActivity.this) > getPreviousSize(CleanActivity.this) && junkItem.getType() != 100) {
                        animateItem(CleanActivity.this, getPendingItem(CleanActivity.this));
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            valueAnim.start();
        } else {
            scanningTrash.setText(newText + unit);
        }

        previousSize = newSize;
    }

    private void applyCleanLayout(Pair<String, String> sizeInfo, int color1, int color2) {
        cleanLayout = findViewById(com.xyz.dom.R.id.clean_layout);
        cleanLayout.setVisibility(View.VISIBLE);
        if(sizeInfo == null){
            return;
        }
        if (StringDecoder.a("").equals(sizeInfo.second)) {
            cleanLayout.setBackgroundColor(color1);
            animateBackgroundColors(color1, getColorCompat(R.color.color_FC7734), getColorCompat(R.color.color_FF9E30), color2);
        } else if (StringDecoder.a("").equals(sizeInfo.second)) {
            float value = Float.parseFloat(sizeInfo.first);
            if (value < 1) {
                // 数值小于1，随后再变绿处理
                cleanLayout.setBackgroundColor(getColorCompat(R.color.color_FF9E30));
                animateBackgroundColors(getColorCompat(R.color.color_FF9E30), getColorCompat(R.color.color_76DC4B));
            } else if (value < 100) {
                // 数值小于100，橙色
                cleanLayout.setBackgroundColor(getColorCompat(R.color.color_FC7734));
                animateBackgroundColors(getColorCompat(R.color.color_FC7734), getColorCompat(R.color.color_FF9E30), getColorCompat(R.color.color_76DC4B));
            } else {
                // 直接作为橙红色
                cleanLayout.setBackgroundColor(color1);
                animateBackgroundColors(color1, getColorCompat(R.color.color_FC7734), getColorCompat(R.color.color_FF9E30), color2);
            }
        } else {
            cleanLayout.setBackgroundColor(getColorCompat(R.color.color_FF9E30));
            animateBackgroundColors(getColorCompat(R.color.color_FF9E30), getColorCompat(R.color.color_76DC4B));
        }
    }

    public static class ScanHandler extends Handler {
        private final WeakReference<CleanActivity> activity;

        public ScanHandler(CleanActivity cleanActivity) {
            activity = new WeakReference<>(cleanActivity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            CleanActivity cleanActivity = this.activity.get();
            if (cleanActivity == null) {
                return;
            }else if (message.what == CleanActivity.MSG_SHOW_ANIM) {
                if (!getScanAnimation(cleanActivity).isAnimating()) {
                    onScanIntroEnd(cleanActivity);
                    getCacheScanAnimation(cleanActivity).cancelAnimation();
                }
            }
        }
    }

    private void applyAnimatedColor(ValueAnimator animator) {
        int color = (int) animator.getAnimatedValue();
        cleanLayout.setBackgroundColor(color);
        ScreenUtils2.setStatusBarColor(CleanActivity.this, color);
    }

    private void onDelayedPermissionCheck() {
        checkPermissions();
    }

    private String formatCount(String str) {
        if (str.length() == 1) {
            return Integer.parseInt(str) + StringDecoder.a("");
        }
        return str;
    }

    private String extractUnit(String str) {
        String unit = StringDecoder.a("");
        if (str.endsWith(StringDecoder.a(""))) {
            return StringDecoder.a("");
        }
        return  str.endsWith(StringDecoder.a("")) ? StringDecoder.a("") : str.endsWith(StringDecoder.a("")) ? StringDecoder.a("") : StringDecoder.a("");
    }
    
    private void animateBackgroundColors(int... colors) {
        colorAnimator = ValueAnimator.ofArgb(colors);
        colorAnimator.addUpdateListener(anim -> {
            applyAnimatedColor(anim);
        });

        colorAnimator.setDuration(3800);
        colorAnimator.setInterpolator(new LinearInterpolator());
        colorAnimator.start();
    }

    private int getColorCompat(@ColorRes int colorRes) {
        return ContextCompat.getColor(BoostApplication.getInstance(), colorRes);
    }

    private void startScan() {
        if (scanStarted) {
            return;
        }

        scanStarted = true;

        // Delay showing scan finished layout
        ThreadManager.postMainDelayed(() -> {
            showScanFinishedLayout();
        }, 100);

        SizeTracker cacheInfo = scanController.getInfo();
        scannedTotal = cacheInfo.getTotalSize();

        ThreadManager.postMain(() -> updateHeaderColor());

        cacheInfo.markAllSynced();

        List<Integer> invalidGroups = new ArrayList<>();
        for (int i = 0; i < junkGroups.size(); i++) {

            junkGroups.get(i).collectEntries(cacheInfo.getItemsMap());

            if (!junkGroups.get(i).hasSize()) {
                invalidGroups.add(i);
            }
        }

        int maxChildren = checkedChildren.length > 0 ? checkedChildren[0].length : 0;
        for (CheckableGroup group : junkGroups) {
            maxChildren = Math.max(maxChildren, group.getChildren().size());
        }
        checkedChildren = new boolean[junkGroups.size()][maxChildren];

        if (!invalidGroups.isEmpty()) {
            List<CheckableGroup> filteredGroups = new ArrayList<>(junkGroups);
            for (int idx = invalidGroups.size() - 1; idx >= 0; idx--) {
                filteredGroups.remove(invalidGroups.get(idx).intValue());
            }

            if (filteredGroups.size() == 0) {
                ThreadManager.postMain(() -> showNoTrash());
            }

            adapter = new JunkAdapter(this, filteredGroups, groups, expandedStates, true, groupSizes, checkedChildren);
            adapter.setCallback(CleanActivity.this);
            for (int i = 0; i < filteredGroups.size(); i++) {
                for (int j = 0; j < filteredGroups.get(i).getChildren().size(); j++) {
                    checkedChildren[i][j] = ((CheckableItem) filteredGroups.get(i).getChildren().get(j)).isChecked();
                }
            }
        } else {
            adapter = new JunkAdapter(this, junkGroups, groups, expandedStates, true, groupSizes, checkedChildren);
            adapter.setCallback(CleanActivity.this);
            for (int i = 0; i < junkGroups.size(); i++) {
                for (int j = 0; j < junkGroups.get(i).getChildren().size(); j++) {
                    checkedChildren[i][j] = ((CheckableItem) junkGroups.get(i).getChildren().get(j)).isChecked();
                }
            }
        }

        String formattedSize = SizeFormatter2.formatSize(adapter.getTotalSize());

        ThreadManager.postMain(() -> showScanResult(formattedSize));

        // Final refresh after delay
        ThreadManager.postMainDelayed(() -> refreshList(), 1500);
    }

    private void loadAd() {
        new FLAdLoader.Builder(this)
                .setExpressHeight(ScreenUtils.getExpressHeight())
                .setSlotId("")
                .setSource(StringDecoder.a(""))
                .build()
                .loadAd2();
    }

    private void initData() {
        groups = new ArrayList<GroupInfo>();
        expandedStates = new HashMap<>();
        scanFactory = Dispatcher.getInstance();

        junkGroups.clear();
        junkGroups.add(new AppMemoryGroup());
        junkGroups.add(new AppTrashGroup());
        junkGroups.add(new SystemCacheTrashItem());
        junkGroups.add(new UselessApkTrash());
        junkGroups.add(new MiscJunkGroup());
        junkGroups.add(new AdTrashGroup());


        groupSizes = new ArrayList<>();


        checkedChildren = new boolean[junkGroups.size()][1000];

        for (int i = 0; i < junkGroups.size(); i++) {
            GroupInfo groupInfo = new GroupInfo();
            groups.add(groupInfo);
            expandedStates.put(i, true);
        }
    }

    private void checkStoragePermission() {
        setStatusBarStyle(0, null);
        PermissionHelper helper = PermissionHelper.getInstance(this);

        if (helper.hasPermission(this, StringDecoder.a("")) && helper.hasPermission(this, StringDecoder.a(""))) {
            initScanList();
        } else {
            new Handler().postDelayed(this::onDelayedPermissionCheck, 200L);
        }
    }

    private void initScanList() {
        scanController = (JunkCleaner) scanFactory.create(this, false, false);
        loadAd();

        adapter = new JunkAdapter(this, junkGroups, groups, expandedStates, false, groupSizes, checkedChildren);
        adapter.setCallback(CleanActivity.this);
        expandableList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        initListView(expandableList, StringDecoder.a(""), StringDecoder.a(""));

        expandableList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition);
            } else {
                parent.expandGroup(groupPosition, false);
            }
            return true;
        });
    }

    private void checkPermissions() {
        PermissionHelper permHelper = PermissionHelper.getInstance(this);
        String readPerm = StringDecoder.a("");
        String writePerm = StringDecoder.a("");
        List<String> missingPerms = new ArrayList<>();

        if (!permHelper.hasPermission(this, readPerm)) {
            missingPerms.add(readPerm);
        }

        if (!permHelper.hasPermission(this, writePerm)) {
            missingPerms.add(writePerm);
        }

        if (missingPerms.isEmpty()) {
            initScanList();
        } else if (AppPrefs3.getInstance().isStoragePermissionDenied()) {
            DialogInterface.OnClickListener settingsListener = (dialog, which) -> onSettingsClick(dialog, which);
            DialogInterface.OnClickListener cancelListener = (dialog, which) -> onCancelPermissionClick(dialog, which);

            showConfirmDialog(R.string.scan_clean_permission, getString(R.string.access_storage_go_setting_message), R.string.to_setting, settingsListener, R.string.no_and_cancel, cancelListener);
        } else {
            ActivityCompat.requestPermissions(this, missingPerms.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        }
    }

    private void cleanAndFinish() throws Exception {
        scanController.stop(true);
        scanAnimation.pauseAnimation();
        scanAnimation.cancelAnimation();
        AdLoader.getInstance().requestAd(this, null, ConfigKeys2.getInstance().getAdId(), StringDecoder.a(""));
        AppPrefs3.getInstance().setScanInterrupted(true);
        finish();
    }

    private void startCleaning() {
        cleanButton.setEnabled(false);

        mainContent.setVisibility(View.GONE);

        trashSizeText = cleanLayout.findViewById(R.id.trash_size);
        Typeface cleanTypeface = Typeface.createFromAsset(getAssets(), StringDecoder.a(""));
        trashSizeText.setTypeface(cleanTypeface);

        selectedSize = adapter.getSelectedSize();

        if (selectedSize == 0) {
            selectedSize = totalSize;
        }

        scanController.clean(this, adapter.getSelectedItems());
        showResultAnimation();
    }

    private void animateResultSize(Pair<String, String> sizeInfo) {
        sizeUnit = sizeInfo.second;
        String numberPart = sizeInfo.first;

        config.setToken(numberPart + sizeUnit);

        sizeAnimator = ValueAnimator.ofFloat(0, Float.parseFloat(numberPart));
        sizeAnimator.addUpdateListener(this::updateSizeText);
        sizeAnimator.addListener(new Animator.AnimatorListener() {
            boolean cancelled = false;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            private void finishClean() {
                if (cancelled) {
                    setResultSize(CleanActivity.this, getScanController(CleanActivity.this).getInfo().getTotalSize());
                    return;
                } else {
                    if(isFinishing()){
                        return;
                    }
                    AppPrefs3 appPrefs3DataSize = AppPrefs3.getInstance();
                    appPrefs3DataSize.setCleanCount(appPrefs3DataSize.getCleanCount() + 1);
                    AppPrefs3 appDataSize = AppPrefs3.getInstance();
                    appDataSize.setJunkCleanCount(appDataSize.getJunkCleanCount() + 1);
                    getConfig(CleanActivity.this).setToken(SizeFormatter2.formatSize(getSelectedSize(CleanActivity.this)));
                    getConfig(CleanActivity.this).setTotalCleanedSize(getConfig(CleanActivity.this).getTotalCleanedSize() + getSelectedSize(CleanActivity.this));
                    onCleanFinished(CleanActivity.this);
                    AdLoader.getInstance().requestAd(CleanActivity.this, null, ConfigKeys2.getInstance().getAdId(), StringDecoder.a(""));
                }
                EventBus.getDefault().post(new ScanStateEvent(false));
            }

            @Override
            public void onAnimationEnd(Animator animator1) {
                ThreadManager.postMainDelayed(() -> finishClean(), 400);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        sizeAnimator.setDuration(animDuration + 800);
        sizeAnimator.start();
        AdLoader.getInstance().loadAdNoCallback(this, ConfigKeys2.getInstance().getAdId(), null, StringDecoder.a(""), true);
    }

    private void refreshList() {
        adapter.notifyDataSetChanged();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (adapter.getGroup(i) != null) {
                try {
                    expandableList.expandGroup(i);
                } catch (Exception e) {
                }
            }
        }
    }

    private void showScanFinishedLayout() {
        lottieLayout.setVisibility(View.GONE);
        mainContent.setVisibility(View.VISIBLE);
        scanAnimation.pauseAnimation();
        scanAnimation.cancelAnimation();

        Analytics.reportEvent(StringDecoder.a(""));
    }

    private void updateHeaderColor() {
        headerLayout.setBackgroundColor(headerColorHelper.colorForSize(scannedTotal));
        getWindow().setStatusBarColor(headerColorHelper.colorForSize(scannedTotal));
    }

    private void showNoTrash() {
        expandableList.setVisibility(View.GONE);
        cleanButton.setText(getResources().getString(R.string.ok));
        cleanButton.setEnabled(true);

        RelativeLayout junkFoundLayout = findViewById(R.id.junk_found);
        junkFoundLayout.setVisibility(View.GONE);

        RelativeLayout noTrashLayout = findViewById(R.id.no_trash_content);
        noTrashLayout.setVisibility(View.VISIBLE);
    }

    private void showScanResult(String formattedSize) {
        expandableList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (expandableList.getVisibility() != View.GONE) {
            updateCleanButton();
        }
        trashSizeView.setText(formattedSize);
    }

    private void updateSizeText(ValueAnimator animation) {
        String format = String.format(Locale.ENGLISH, StringDecoder.a(""), sizeAnimator.getAnimatedValue());
        trashSizeText.setText(format + " " + sizeUnit);
    }

    private void showResultAnimation() {
        Pair<String, String> sizeTokenParts = SizeFormatter2.splitSize(selectedSize);

        trashSizeText.setText(StringDecoder.a("") + (String) sizeTokenParts.second);

        setStatusBarStyle(1, sizeTokenParts);

        LottieAnimationView cleanAnimation = cleanLayout.findViewById(R.id.clean_animation);
        cleanAnimation.playAnimation();
        cleanAnimation.setSpeed(0.7f);
        cleanAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator2) {
                getResultContainer(CleanActivity.this).setVisibility(View.INVISIBLE);
            }
        });

        ThreadManager.postMainDelayed(() -> animateResultSize(sizeTokenParts), 1770);
    }

    private void setStatusBarStyle(int mode, Pair<String, String> sizeInfo) {
        switch (mode) {
            case 0:
                getWindow().setStatusBarColor(getResources().getColor(R.color.color_76DC4B));
                break;
            case 1:
                if (sizeInfo != null) {
                    applyCleanLayout(sizeInfo, getColorCompat(R.color.color_F43A19), getColorCompat(R.color.color_76DC4B));
                }
                break;
            case 2:
                getWindow().setStatusBarColor(getResources().getColor(R.color.color_76DC4B));
                findViewById(R.id.expandable_action_bar).setBackgroundColor(getResources().getColor(R.color.color_76DC4B));
                break;
            default:
                break;
        }
    }

    private void showCleanResultPage() {
        String totalSizeStr;
        String messageText;
        resultShown = true;
        onResultShown();


        Analytics.reportEvent(StringDecoder.a(""), sourceTag);
        if (scanAnimation != null) {
            if (scanAnimation.isAnimating()) {
                scanAnimation.pauseAnimation();
            }
        }

        totalSizeStr = config.getToken();

        messageText = getResources().getString(R.string.clean_reesult_tip);

        boolean animVisible = true;
        if (TextUtils.isEmpty(totalSizeStr) || defaultSizeText.equals(totalSizeStr)) {
            totalSizeStr = "";
            messageText = getResources().getString(R.string.no_trash);
            animVisible = false;
        }

        cleanLayout.setVisibility(View.GONE);
        expandableList.setVisibility(View.GONE);
        setStatusBarStyle(2, null);

        findViewById(R.id.cleanResultContainer).setVisibility(View.VISIBLE);

        //拼接清理大小
        String sizeStr = totalSizeStr.isEmpty() ? getString(R.string.no_trash) : getString(R.string.cleaned_str, totalSizeStr);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        resultFragment = ResultFragment.newInstance(false,false, true,
                animVisible, sizeStr, totalSizeStr, messageText,StringDecoder.a(""),
                R.drawable.ic_clean_result,getResources().getString(R.string.junk_clean),getResources().getColor(R.color.color_76DC4B));
        transaction.add(R.id.cleanResultContainer, resultFragment);
        transaction.commitAllowingStateLoss();

        // Resetting scanner and preferences


        long now = System.currentTimeMillis();
        config.setLastCleanTime(now);
        config.setLastJunkCleanTime(now);
        config.setHasCleaned(true);
        scannedTotal = 0L;

        config.setToken(defaultSizeText);
        config.setPendingJunkSize(0L);
    }

    private void onScanComplete() {
        if (pendingSize == 0L) {
            showCleanResultPage();
            AdLoader.getInstance().loadAdForView(this,ConfigKeys2.getInstance().getAdId(), null, false, StringDecoder.a(""),null);
        } else {
            startScan();
        }

        EventBus.getDefault().post(new ScanStateEvent(false, pendingSize));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_left_enter, R.anim.activity_right_exit);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_right_enter, R.anim.activity_left_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppTaskUtils.applyTaskDescription(this);
        setContentView(R.layout.activity_clean);
        config = AppPrefs3.getInstance();
        initData();
        initViews();
        Intent intent = getIntent();
        sourceTag = intent.getStringExtra(StringDecoder.a(""));
        String pushType = intent.getStringExtra(StringDecoder.a(""));
        if (pushType != null && pushType.equals(StringDecoder.a(""))) {
            cancelNotification();
        }
    }

    private void cancelNotification() {
        ((NotificationManager) this.getSystemService(StringDecoder.a(""))).cancel(10086);
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.back_btn) {
            onBackPressed();
        } else if (id == R.id.main_clean_button) {
            if (cleanButton.getText().toString().equals(getString(R.string.ok))) {// 无垃圾的按钮
                finish();
            } else {
                Analytics.reportEvent(StringDecoder.a(""));
                EventTracker.getInstance().logEvent(StringDecoder.a(""));
                startCleaning();
            }
        }
    }

    private void initViews() {
        scanningDataText = (TextView) findViewById(R.id.scanning_data);
        mainContent = (RelativeLayout) findViewById(R.id.main_content);
        headerLayout = mainContent.findViewById(R.id.rl_main_content_head);

        lottieLayout = (ConstraintLayout) findViewById(R.id.lottie_layout);
        scanAnimation = (LottieAnimationView) findViewById(R.id.scan_animation);
        cleanLayout = (ConstraintLayout) findViewById(com.xyz.dom.R.id.clean_layout);

        findViewById(R.id.back_btn).setOnClickListener(this);
        TextView titleText = (TextView) findViewById(R.id.title_text);

        titleText.setText(getResources().getString(R.string.junk_clean));

        scanAnimation.playAnimation();
        scanAnimation.setRepeatCount(-1);
        trashSizeView = (TextView) mainContent.findViewById(R.id.trash_size);

        Typeface numberTypeface = Typeface.createFromAsset(getAssets(), StringDecoder.a(""));
        trashSizeView.setTypeface(numberTypeface);
        ((TextView) findViewById(R.id.scanning_trash)).setTypeface(numberTypeface);

        cacheScanAnimation = (LottieAnimationView) findViewById(R.id.cache_scanning_animation);
        LottieAnimationView subdirCacheAnim = (LottieAnimationView) findViewById(R.id.residual_junk_files_scanning_animation);
        LottieAnimationView thumbnailAnim = (LottieAnimationView) findViewById(R.id.clean_more_scanning_animation);
        cacheScanAnimation.playAnimation();

        AdLoader.getInstance().loadAdNoCallback(this,ConfigKeys2.getInstance().getAdId(), null, StringDecoder.a(""), true);

        scanAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getCacheScanAnimation(CleanActivity.this).cancelAnimation();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                onScanIntroEnd(CleanActivity.this);

            }
        });
        // Delay before checking for permissions
        handler.sendEmptyMessageDelayed(MSG_SHOW_ANIM, 500L);
        subdirCacheAnim.playAnimation();
        thumbnailAnim.playAnimation();

        expandableList = mainContent.findViewById(R.id.expandablaListView);
        cleanButton = mainContent.findViewById(R.id.main_clean_button);
        mainContent = mainContent.findViewById(R.id.main_content);

        cleanButton.setEnabled(false);
        cleanButton.setTextColor(getResources().getColor(R.color.colorWhite));
        cleanButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
        }
        if (cleanButton != null) {
            cleanButton.release();
        }

        cancelColorAnimator();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                initScanList();
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, StringDecoder.a(""))) {
                    AppPrefs3.getInstance().setStoragePermissionDenied(true);
                }
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (i == REQUEST_CODE_SETTINGS) {
            if (ContextCompat.checkSelfPermission(this, StringDecoder.a("")) == -1) {
                finish();
            } else {
                initScanList();
            }
        } else {
            super.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onItemFound(String path, int type, long currentSize) {
        pendingSize = currentSize;
        String displayPath = path;

        pendingItem = new JunkItem();
        pendingItem.setPath(displayPath);
        pendingItem.setType(type);
        pendingItem.setSize(currentSize);
        ThreadManager.postMain(new Runnable() {
            @Override
            public void run() {
                updateScanProgress(displayPath, currentSize);
            }
        });
        headerColorHelper.postUpdate(currentSize);
    }

    @Override
    public void onCancel() {
        runOnUiThread(() -> onScanComplete());
    }

    @Override
    public void onError() {
        startScan();
    }

    @Override
    public void updateCleanButton() {
        String unit;
        float sizeValue;
        if ((totalSize = adapter.getSelectedSize()) == 0L) {
            cleanButton.setEnabled(false);
            unit = StringDecoder.a("");
            sizeValue = 0.0F;
        } else {
            cleanButton.setEnabled(true);
            Pair<String, String> sizeParts = SizeFormatter2.splitSize(totalSize);
            sizeValue = Float.parseFloat((String) sizeParts.first);
            unit = (String) sizeParts.second;
        }

        String buttonText = String.format(getResources().getString(R.string.clean_data), sizeValue, unit);
        cleanButton.setText(buttonText);

    }

    @Override
    public void onBackPressed() {
        if (resultFragment != null && resultFragment.handleBackPressed()) {
            return;
        }
        if (sizeAnimator != null && sizeAnimator.isRunning()) {
            sizeAnimator.pause();
            sizeAnimator.cancel();
        }

        if (scanAnimation.isAnimating()) {
            showExitDialog(this, formatCount(getResources().getString(R.string.cancel_scanning)), formatCount(getResources().getString(R.string.scanning_trash_files)));
        } else {

            super.onBackPressed();

            AdLoader.getInstance();
            AdLoader.destroyAd2(ConfigKeys2.getInstance().getAdId());

            if (resultShown) {
                EventTracker.getInstance().logEvent(StringDecoder.a(""),
                        StringDecoder.a(""),
                        StringDecoder.a(""),
                        TAG);
            }

            Intent intent = new Intent();
            intent.setAction(getPackageName() + StringDecoder.a(""));
            intent.setPackage(getPackageName());

            config.setPendingJunkSize(scannedTotal);

            sendBroadcast(intent);

        }
    }

    @Override
    public void onProgress(CacheType type, long size) {
        switch (type) {
            case APP_MEM:
                groups.get(0).setScanned(true);
                groups.get(0).setSize(size);
                break;
            case APP_TRASH_FILE:
                groups.get(1).setScanned(true);
                groups.get(1).setSize(size);
                break;
            case THUMBNAIL:
            case TEMP_FILE:
            case LOG_FILE:
            case EMPTY_FOLDER:
            case UNINSTALLED_APP:
                accumulatedSize += size;
                groups.get(2).setScanned(true);
                groups.get(2).setSize(accumulatedSize);
                break;
            case APK_FILE:
                groups.get(3).setScanned(true);
                groups.get(3).setSize(size);
                break;
            default:
                break;
        }
        ArrayList<GroupInfo> data = new ArrayList<>(groups);
        adapter = new JunkAdapter(this, junkGroups, data, expandedStates, false, groupSizes, checkedChildren);
        adapter.setCallback(CleanActivity.this);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onTaskEvent(int i, long j, CacheType cacheType) {

    }

    public void showExitDialog(Context context, String msg, String s) {
        DialogConfig dialogData = new DialogConfig();
        dialogData.setContext(context);
        dialogData.setTitle(msg);
        dialogData.setMessage(s);
        dialogData.setPositiveText(getResources().getString(R.string.app_clean_dialog_cancel));
        dialogData.setNegativeText(getResources().getString(R.string.common_cancel));
        dialogData.setPositiveAction(null);
        dialogData.setNegativeAction(() -> cleanAndFinish());
        DialogFactory.showCancelDialog(dialogData).show();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onProgress(long scannedSize) {

    }
}
