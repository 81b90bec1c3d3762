package app.booster.core;

import org.greenrobot.eventbus.EventBus;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.shoveller.wxclean.R;
import com.shoveller.wxclean.bean.TimeListBean;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信专清
 */
public class WxCleanActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final int REQUEST_PERMISSIONS = 20004;
    private static final int REQUEST_SETTINGS = 104;
    public static final String appSettingsAction = StringDecoder.decode("");
    public static final int TYPE_TRASH = 1;
    public static final int TYPE_EMOJI = 2;
    public static final int TYPE_OTHER = 3;
    public static final int TYPE_PYQ = 4;
    /**/
    private RelativeLayout titleBar;
    private ImageView titleLeftButton;
    private TextView titleText;
    /**/
    private ConstraintLayout animationLayout;
    private LottieAnimationView scanAnimation;//扫描动画
    private TextView scanSizeText;//扫描的垃圾大小
    private LottieAnimationView trashAnimation;
    private LottieAnimationView emojiAnimation;
    private LottieAnimationView otherAnimation;
    private LottieAnimationView pyqAnimation;
    /**/
    private ConstraintLayout mainLayout;
    private TextView totalSizeText;//可以清理的总大小
    private FrameLayout nativeAdLayout;//原生广告
    /**/
    private ConstraintLayout trashLayout;
    private TextView trashSizeText;//垃圾大小
    private ImageView trashIcon;//图标
    private CompoundButton trashCheck;//勾选
    /**/
    private ConstraintLayout emojiLayout;
    private TextView emojiSizeText;//表情大小
    private ImageView emojiIcon;//图标
    private CompoundButton emojiCheck;//勾选
    /**/
    private ConstraintLayout otherLayout;
    private TextView otherSizeText;//其他图片大小
    private ImageView otherIcon;//图标
    private CompoundButton otherCheck;//勾选
    /**/
    private ConstraintLayout pyqLayout;
    private TextView pyqSizeText;//朋友圈图片大小
    private ImageView pyqIcon;//图标
    private CompoundButton pyqCheck;//勾选
    /**/
    private TextView cleanButton;
    /**/
    private RelativeLayout cleanLayout;
    private LottieAnimationView cleanAnimation;
    private TextView cleanSizeText;
    /**/
    private FrameLayout adLayout;
    public Fragment adFragment;
    /**/
    private boolean scanStarted;//是否开启了扫描
    private boolean resultShown;//是否显示了结果
    private CompositeDisposable disposables;//扫描和清理任务的订阅
    private String fromSource;
    private int finishedScans = 0;//已经完成的扫描个数
    private int pendingCleans = 0;//等待删除的扫描
    private long selectedSize = 0;//勾选的需要删除微信垃圾大小，默认没有勾选的
    private long trashBytes = 0;//缓存大小
    private long emojiBytes = 0;//表情大小
    private long otherBytes = 0;//其他文件大小
    private long pyqBytes = 0;//朋友圈大小
    private ActivityHandler handler = new ActivityHandler(this);
    private AppConfig4.CleanConfig cleanConfig;
    private int nativeAdMode;
    private static final int MSG_START_SCAN = 50002;


    private static final String logTag = WxCleanActivity.class.getSimpleName();

    private final OnSizeSummed sizeListener = new OnSizeSummed() {
        @Override
        public void onSizeSummed(int type, boolean checked, long fileSize) {
            switch (type) {
                case TYPE_TRASH:
                    trashBytes = checked ? fileSize : 0;
                    trashSizeText.setText(PhotoCleanUtil.formatByteSize(fileSize));
                    refreshTotals();
                    break;
                case TYPE_EMOJI:
                    emojiBytes = checked ? fileSize : 0;
                    emojiSizeText.setText(PhotoCleanUtil.formatByteSize(fileSize));
                    refreshTotals();
                    break;
                case TYPE_OTHER:
                    otherBytes = checked ? fileSize : 0;
                    otherSizeText.setText(PhotoCleanUtil.formatByteSize(fileSize));
                    refreshTotals();
                    break;
                case TYPE_PYQ:
                    pyqBytes = checked ? fileSize : 0;
                    pyqSizeText.setText(PhotoCleanUtil.formatByteSize(fileSize));
                    refreshTotals();
                    break;
            }
        }
    };

    private void animateCleanSize() {
        if (pendingCleans == 0) {
            final Pair<Float, String> sizeAndUnit = PhotoCleanUtil.splitSizeAndUnit(selectedSize);
            ValueAnimator animator = ValueAnimator.ofFloat(0, sizeAndUnit.first);
            animator.setDuration(2000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    String text = formatSize((Float) animator.getAnimatedValue());
                    cleanSizeText.setText(text + sizeAndUnit.second);
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ThreadManager.postMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cleanAnimation.cancelAnimation();
                            cleanAnimation.pauseAnimation();
                            cleanLayout.setVisibility(View.GONE);
                            showAdFragment(true);
                        }
                    }, 0);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    private void showCleanResult() {
        if (finishedScans == 4) {
            updateAllCategories();
            if (selectedSize != 0) {
                final Pair<Float, String> sizeAndUnit = PhotoCleanUtil.splitSizeAndUnit(selectedSize);
                ValueAnimator animator = ValueAnimator.ofFloat(0, sizeAndUnit.first);//值动画从零变化到选中的大小
                animator.setDuration(3000);
                animator.addUpdateListener(animation -> updateScanSizeText(animator, sizeAndUnit, animation));
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ThreadManager.postMainDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (scanAnimation.isAnimating()) {
                                    scanAnimation.pauseAnimation();
                                    scanAnimation.cancelAnimation();
                                    trashAnimation.cancelAnimation();
                                    trashAnimation.pauseAnimation();
                                    emojiAnimation.cancelAnimation();
                                    emojiAnimation.pauseAnimation();
                                    otherAnimation.cancelAnimation();
                                    otherAnimation.pauseAnimation();
                                    pyqAnimation.cancelAnimation();
                                    pyqAnimation.pauseAnimation();
                                }
                                animationLayout.setVisibility(View.GONE);
                                mainLayout.setVisibility(View.VISIBLE);
                                bindNativeAd();
                                StatsLogger.logEvent(StringDecoder.decode(""));

                            }
                        }, 50);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            } else {
                if (scanAnimation.isAnimating()) {
                    scanAnimation.pauseAnimation();
                    scanAnimation.cancelAnimation();
                    trashAnimation.cancelAnimation();
                    trashAnimation.pauseAnimation();
                    emojiAnimation.cancelAnimation();
                    emojiAnimation.pauseAnimation();
                    otherAnimation.cancelAnimation();
                    otherAnimation.pauseAnimation();
                    pyqAnimation.cancelAnimation();
                    pyqAnimation.pauseAnimation();
                }
                animationLayout.setVisibility(View.GONE);
                showAdFragment(false);
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.similar_pic_title_bar_color));
                }
            }
        }
    }

    private String formatSize(float value) {
        return PhotoCleanUtil.formatDecimal(value);
    }

    private void bindNativeAd() {
        if (nativeAdMode == 0) {
            showNativeAd(nativeAdLayout, AppConfig4.getInstance().getCleanConfig().getAdIds().nativeAdId, true);
        } else {
            nativeAdLayout.setTag(StringDecoder.decode(""));
            showTaggedNativeAd(nativeAdLayout, AppConfig4.getInstance().getCleanConfig().getAdIds().altNativeAdId, StringDecoder.decode(""));
        }
    }

    private void updateScanSizeText(ValueAnimator animator, Pair<Float, String> sizeAndUnit, ValueAnimator update) {
        String text = formatSize((Float) animator.getAnimatedValue());
        scanSizeText.setText(text + sizeAndUnit.second);
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(appSettingsAction);
        Uri uri = Uri.fromParts(StringDecoder.decode(""), getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_SETTINGS);
    }

    private void exitOnCancel(DialogInterface dialog, int which) {
        finish();
    }

    private void refreshTotals() {
        selectedSize = trashBytes + emojiBytes + otherBytes + pyqBytes;
        totalSizeText.setText(PhotoCleanUtil.formatByteSize(selectedSize));
        if (selectedSize > 0) {
            cleanButton.setEnabled(true);
        } else {
            cleanButton.setEnabled(false);
        }
    }

    private void applyCleanEvent(CleanEvent event) {
        final long checkedSize = event.getCheckedSize();
        long remainingSize = event.getRemainingSize();// 剩下的大小
        switch (event.getType()) {
            case 1:
                emojiBytes = checkedSize;
                if (checkedSize > 0) {
                    setCategoryState(true, emojiLayout, emojiIcon, R.mipmap.ic_emoji_on, emojiSizeText, checkedSize, true, emojiCheck, true);
                } else {
                    if (remainingSize == 0) {
                        setCategoryState(false, emojiLayout, emojiIcon, R.mipmap.ic_emoji_off, emojiSizeText, remainingSize, true, emojiCheck, false);
                    } else {
                        setCategoryState(true, emojiLayout, emojiIcon, R.mipmap.ic_emoji_on, emojiSizeText, remainingSize, true, emojiCheck, false);
                    }
                }
                break;
            case 2:
                otherBytes = checkedSize;
                if (checkedSize > 0) {
                    setCategoryState(true, otherLayout, otherIcon, R.mipmap.ic_other_on, otherSizeText, checkedSize, true, otherCheck, true);
                } else {
                    if (remainingSize == 0) {
                        setCategoryState(false, otherLayout, otherIcon, R.mipmap.ic_other_off, otherSizeText, remainingSize, true, otherCheck, false);
                    } else {
                        setCategoryState(true, otherLayout, otherIcon, R.mipmap.ic_other_on, otherSizeText, remainingSize, true, otherCheck, false);
                    }
                }
                break;
            case 3:
                pyqBytes = checkedSize;
                if (checkedSize > 0) {
                    setCategoryState(true, pyqLayout, pyqIcon, R.mipmap.ic_pyq_on, pyqSizeText, checkedSize, true, pyqCheck, true);
                } else {
                    if (remainingSize == 0) {
                        setCategoryState(false, pyqLayout, pyqIcon, R.mipmap.ic_pyq_off, pyqSizeText, remainingSize, true, pyqCheck, false);
                    } else {
                        setCategoryState(true, pyqLayout, pyqIcon, R.mipmap.ic_pyq_on, pyqSizeText, remainingSize, true, pyqCheck, false);
                    }
                }
                break;
        }
        refreshTotals();
    }

    /**
     * 更新所有的类别
     */
    private void updateAllCategories() {
        final long trashSize = trashBytes;
        if (trashSize > 0) {
            setCategoryState(true, trashLayout, trashIcon, R.mipmap.ic_trash_on, trashSizeText, trashSize, false, trashCheck, true);
        } else {
            setCategoryState(false, trashLayout, trashIcon, R.mipmap.ic_trash_off, trashSizeText, trashSize, false, trashCheck, false);
        }
        final long emojiSize = emojiBytes;
        if (emojiSize > 0) {
            setCategoryState(true, emojiLayout, emojiIcon, R.mipmap.ic_emoji_on, emojiSizeText, emojiSize, false, emojiCheck, true);
        } else {
            setCategoryState(false, emojiLayout, emojiIcon, R.mipmap.ic_emoji_off, emojiSizeText, emojiSize, false, emojiCheck, false);
        }
        final long otherSize = otherBytes;
        if (otherSize > 0) {
            setCategoryState(true, otherLayout, otherIcon, R.mipmap.ic_other_on, otherSizeText, otherSize, false, otherCheck, true);
        } else {
            setCategoryState(false, otherLayout, otherIcon, R.mipmap.ic_other_off, otherSizeText, otherSize, false, otherCheck, false);
        }
        final long pyqSize = pyqBytes;
        if (pyqSize > 0) {
            setCategoryState(true, pyqLayout, pyqIcon, R.mipmap.ic_pyq_on, pyqSizeText, pyqSize, false, pyqCheck, true);
        } else {
            setCategoryState(false, pyqLayout, pyqIcon, R.mipmap.ic_pyq_off, pyqSizeText, pyqSize, false, pyqCheck, false);
        }
        refreshTotals();
    }

    private void setCategoryState(boolean boolState, ConstraintLayout itemLayout, ImageView icon, int iconRes, TextView sizeText, long fileSize, boolean eventValue, CompoundButton checkButton, boolean checkState) {
        if (boolState) {
            itemLayout.setEnabled(boolState);
            icon.setImageResource(iconRes);
            sizeText.setText(PhotoCleanUtil.formatByteSize(fileSize));
            checkButton.setVisibility(View.VISIBLE);
            checkButton.setChecked(checkState);
        } else {
            itemLayout.setEnabled(boolState);
            icon.setImageResource(iconRes);
            if (eventValue) {
                sizeText.setText(StringDecoder.decode(""));
            } else {
                sizeText.setText(StringDecoder.decode(""));
            }
            checkButton.setVisibility(View.INVISIBLE);
            checkButton.setChecked(false);
        }

    }

    private void showAdFragment(boolean hasCleaned) {
        StatsLogger.logPageEvent(StringDecoder.decode(""), fromSource);
        titleBar.setBackgroundColor(getResources().getColor(R.color.similar_pic_title_bar_color));
        showInterstitialAd(AppConfig4.getInstance().getCleanConfig().getAdIds().interstitialAdId, true);
        resultShown = true;
        if (adLayout.getVisibility() == View.GONE) {
            adLayout.setVisibility(View.VISIBLE);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            final FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            if (hasCleaned) {
                String cleanedSize = totalSizeText.getText().toString();
                String cleanedText = getResources().getString(R.string.cleaned_str, cleanedSize);
                adFragment = AppConfig4.getInstance().getCleanConfig().createCleanedFragment(true, cleanedText, cleanedSize, getResources().getString(R.string.WXClean_defalut_title_clean_wx), getResources().getColor(R.color.similar_pic_title_bar_color));
            } else {
                adFragment = AppConfig4.getInstance().getCleanConfig().createResultFragment(true, getResources().getString(R.string.WXClean_defalut_title_clean_wx), getResources().getColor(R.color.similar_pic_title_bar_color));
            }
            if (adFragment == null) {
                return;
            }
            beginTransaction.add(R.id.fl_ad, adFragment);
            beginTransaction.commitAllowingStateLoss();
            adShownTime = System.currentTimeMillis();
            StatsLogger.logEvent(StringDecoder.decode(""));
        }
    }

    /**
     * 显示确认提示框
     *
     * @param title           提示标题
     * @param message         内容
     * @param positiveText    确认按钮文本
     * @param clickListener   监听器
     * @param neText          取消按钮文本
     * @param neClickListener 取消按钮监听器
     */
    private void showConfirmDialog(@StringRes int title, String message, @StringRes int positiveText, DialogInterface.OnClickListener clickListener, @StringRes int neText, DialogInterface.OnClickListener neClickListener) {
        new AlertDialogBuilder(this).setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, clickListener)
                .setNegativeButton(neText, neClickListener)
                .show();
    }

    public void startClean() {
        if (mainLayout.getVisibility() == View.VISIBLE) {
            mainLayout.setVisibility(View.GONE);
            cleanLayout.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.similar_pic_title_bar_color));
            }
            cleanAnimation.playAnimation();
        }
        if (trashCheck.getVisibility() == View.VISIBLE) {//如果是可见
            if (trashCheck.isChecked()) {
                pendingCleans++;
                PhotoCleanUtil.deleteSelectedPhotos(disposables, CleanDataManager.getInstance().getTrashList(), new OnCleanFinished() {
                    @Override
                    public void onCleanFinished(long noCleanFileSize) {
                        pendingCleans--;
                        trashBytes = noCleanFileSize;
                        animateCleanSize();
                    }
                });
            }
        }
        if (emojiCheck.getVisibility() == View.VISIBLE) {//如果是可见
            if (emojiCheck.isChecked()) {
                pendingCleans++;
                PhotoCleanUtil.deleteSelectedPhotos(disposables, CleanDataManager.getInstance().getEmojiList(), new OnCleanFinished() {
                    @Override
                    public void onCleanFinished(long noCleanFileSize) {
                        pendingCleans--;
                        emojiBytes = noCleanFileSize;
                        animateCleanSize();
                    }
                });
            }
        }
        if (otherCheck.getVisibility() == View.VISIBLE) {//如果是可见
            if (otherCheck.isChecked()) {
                pendingCleans++;
                PhotoCleanUtil.deleteSelectedPhotos(disposables, CleanDataManager.getInstance().getOtherList(), new OnCleanFinished() {
                    @Override
                    public void onCleanFinished(long noCleanFileSize) {
                        pendingCleans--;
                        otherBytes = noCleanFileSize;
                        animateCleanSize();
                    }
                });
            }
        }
        if (pyqCheck.getVisibility() == View.VISIBLE) {//如果是可见
            if (pyqCheck.isChecked()) {
                pendingCleans++;
                PhotoCleanUtil.deleteSelectedPhotos(disposables, CleanDataManager.getInstance().getPyqList(), new OnCleanFinished() {
                    @Override
                    public void onCleanFinished(long noCleanFileSize) {
                        pendingCleans--;
                        pyqBytes = noCleanFileSize;
                        animateCleanSize();
                    }
                });
            }
        }
    }

    public void startScanAnimations() {
        scanAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                startScan();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        scanAnimation.playAnimation();
        handler.sendEmptyMessageDelayed(MSG_START_SCAN, 500);
        trashAnimation.playAnimation();
        trashAnimation.loop(true);
        emojiAnimation.playAnimation();
        emojiAnimation.loop(true);
        otherAnimation.playAnimation();
        otherAnimation.loop(true);
        pyqAnimation.playAnimation();
        pyqAnimation.loop(true);
    }

    public static class ActivityHandler extends Handler {

        private final WeakReference<WxCleanActivity> activityRef;

        public ActivityHandler(WxCleanActivity instance) {
            activityRef = new WeakReference<>(instance);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WxCleanActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_START_SCAN:
                    if (!activity.scanAnimation.isAnimating()) {
                        activity.startScan();
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SETTINGS) {
            if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) == PackageManager.PERMISSION_DENIED) {
                finish();
            } else {
                startScanAnimations();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (AppConfig4.getInstance().getCleanConfig().handleBackPressed(adFragment)) {
            return;
        }
        Intent localIntent = new Intent();
        localIntent.setAction(getPackageName() + StringDecoder.decode(""));
        sendBroadcast(localIntent);
        if (resultShown) {
            EventLogger.getInstance().trackEventWithValue(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), logTag);
        }
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == trashCheck) {
            PhotoCleanUtil.sumPhotoSizes(disposables, TYPE_TRASH, CleanDataManager.getInstance().getTrashList(), isChecked, sizeListener);
        } else if (buttonView == emojiCheck) {
            PhotoCleanUtil.sumPhotoSizes(disposables, TYPE_EMOJI, CleanDataManager.getInstance().getEmojiList(), isChecked, sizeListener);
        } else if (buttonView == otherCheck) {
            PhotoCleanUtil.sumPhotoSizes(disposables, TYPE_OTHER, CleanDataManager.getInstance().getOtherList(), isChecked, sizeListener);
        } else if (buttonView == pyqCheck) {
            PhotoCleanUtil.sumPhotoSizes(disposables, TYPE_PYQ, CleanDataManager.getInstance().getPyqList(), isChecked, sizeListener);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_title_left_button) {
            onBackPressed();
        } else if (v.getId() == R.id.cl_emoji) {
            StatsLogger.logClickEvent(StringDecoder.decode(""), StringDecoder.decode(""));//表情
            Intent toEmoji = new Intent(this, CategoryDetailActivity.class);
            toEmoji.putExtra(StringDecoder.decode(""), 0);
            startActivity(toEmoji);
        } else if (v.getId() == R.id.cl_other) {
            StatsLogger.logClickEvent(StringDecoder.decode(""), StringDecoder.decode(""));//其他
            Intent toOther = new Intent(this, CategoryDetailActivity.class);
            toOther.putExtra(StringDecoder.decode(""), 1);
            startActivity(toOther);
        } else if (v.getId() == R.id.cl_pyq) {
            StatsLogger.logClickEvent(StringDecoder.decode(""), StringDecoder.decode(""));//朋友圈
            Intent toOther = new Intent(this, CategoryDetailActivity.class);
            toOther.putExtra(StringDecoder.decode(""), 2);
            startActivity(toOther);
        } else if (v.getId() == R.id.bt_clean) {
            StatsLogger.logClickEvent(StringDecoder.decode(""), StringDecoder.decode(""));
            startClean();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.WXClean_color_FFF5A623));
        }
        fromSource = getIntent().getStringExtra(StringDecoder.decode(""));
        nativeAdMode = AppConfig4.getInstance().getCleanConfig().getAdMode(AppConfig4.getInstance().getCleanConfig().getAdIds().altNativeAdId);
        cleanConfig = AppConfig4.getInstance().getCleanConfig();
        preloadAd(AppConfig4.getInstance().getCleanConfig().getAdIds().interstitialAdId, true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        CleanDataManager.getInstance().clear();
        if (disposables != null && !disposables.isDisposed())
            disposables.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanAnimations();
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, StringDecoder.decode(""))) {
                        cleanConfig.setNeverAskAgain(true);
                    }
                    finish();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCleanEvent(CleanEvent cleanEvent) {
        applyCleanEvent(cleanEvent);
    }

    /**
     * 检查权限 开始扫描
     */
    public void checkPermissionsAndScan() {
        if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            // 已经授权
            startScanAnimations();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cleanConfig.isNeverAskAgain()) {
                DialogInterface.OnClickListener finishOnCancel = (dialog, which) -> exitOnCancel(dialog, which);
                DialogInterface.OnClickListener openAppSettings = (dialog, which) -> openAppSettings(dialog, which);
                showConfirmDialog(R.string.scan_wx_clean_permission, getString(R.string.access_storage_go_setting_message)
                        , R.string.to_setting, openAppSettings, R.string.no_and_cancel, finishOnCancel);
            } else {
                PermissionManager.with(this)
                        .addRequestCode(REQUEST_PERMISSIONS)
                        .permissions(StringDecoder.decode(""), StringDecoder.decode(""))
                        .request();
            }
        } else {
            startScanAnimations();
        }
    }

    /**
     * 开始扫描
     */
    public void startScan() {
        if (scanStarted) {
            return;
        }
        scanStarted = true;
        final ArrayList<File> photoFiles = new ArrayList<>();
        photoFiles.add(new File(FilePaths.trashCacheDir));
        photoFiles.add(new File(FilePaths.trashPictureDir));
        photoFiles.add(new File(FilePaths.trashExternalDir));
        final ArrayList<File> emojiFiles = new ArrayList<>();//微信表情
        ArrayList<File> otherPics = new ArrayList<>();
        otherPics.add(new File(FilePaths.otherPictureDir));
        ArrayList<File> pyqFiles = new ArrayList<>();//朋友圈的图片垃圾
        File[] fileFirst = new File(FilePaths.pyqRootDir).listFiles();//文件夹第一层
        if (fileFirst != null) {
            for (int i = 0; i < fileFirst.length; i++) {
                if (fileFirst[i].getName().length() == 32) {//判断文件名长度为32位
                    pyqFiles.add(new File(fileFirst[i].getAbsolutePath() + StringDecoder.decode("")));
                }
            }
        }
        fileFirst = new File(FilePaths.accountRootDir).listFiles();//第一层
        if (fileFirst != null) {
            for (int i = 0; i < fileFirst.length; i++) {//第二层
                if (fileFirst[i].getName().length() == 32) {//判断文件名长度为32位
                    photoFiles.add(new File(fileFirst[i].getAbsolutePath() + StringDecoder.decode("")));
                    emojiFiles.add(new File(fileFirst[i].getAbsolutePath() + StringDecoder.decode("")));
                    pyqFiles.add(new File(fileFirst[i].getAbsolutePath() + StringDecoder.decode("")));
                }
            }
        }
        /*扫描微信垃圾*/
        PhotoCleanUtil.scanFilesToGroups(disposables, photoFiles, 4, new OnPhotosScanned() {
            @Override
            public void onPhotosScanned(long totalSize, ArrayList<TimeListBean> timeListBeans) {
                finishedScans++;
                trashBytes = totalSize;
                CleanDataManager.getInstance().setTrashList(timeListBeans);
                showCleanResult();
            }
        });
         /*扫描表情垃圾*/
        PhotoCleanUtil.scanFilesToGroups(disposables, emojiFiles, 1, new OnPhotosScanned() {
            @Override
            public void onPhotosScanned(long totalSize, ArrayList<TimeListBean> timeListBeans) {
                finishedScans++;
                emojiBytes = totalSize;
                CleanDataManager.getInstance().setEmojiList(timeListBeans);
                showCleanResult();
            }
        });
        /*扫描其他图片*/
        PhotoCleanUtil.scanFilesToGroups(disposables, otherPics, 2, new OnPhotosScanned() {
            @Override
            public void onPhotosScanned(long totalSize, ArrayList<TimeListBean> timeListBeans) {
                finishedScans++;
                otherBytes = totalSize;
                CleanDataManager.getInstance().setOtherList(timeListBeans);
                showCleanResult();
            }
        });
        /*扫描朋友圈图片*/
        PhotoCleanUtil.scanFilesToGroups(disposables, pyqFiles, 3, new OnPhotosScanned() {
            @Override
            public void onPhotosScanned(long totalSize, ArrayList<TimeListBean> timeListBeans) {
                finishedScans++;
                pyqBytes = totalSize;
                CleanDataManager.getInstance().setPyqList(timeListBeans);
                showCleanResult();
            }
        });
    }

    @Override
    public void initData() {
        preloadAd(AppConfig4.getInstance().getCleanConfig().getAdIds().nativeAdId, true);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        disposables = new CompositeDisposable();
        /*开始检查和扫描*/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermissionsAndScan();
            }
        }, 200);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wxclean;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        titleLeftButton = findViewById(R.id.main_title_left_button);
        titleLeftButton.setOnClickListener(this);
        titleText = findViewById(R.id.main_title_text);
        titleText.setText(getResources().getString(R.string.WXClean_defalut_title_clean_wx));
        /**/
        animationLayout = findViewById(R.id.cl_animation);
        scanAnimation = findViewById(R.id.lav_scan);
        scanSizeText = findViewById(R.id.tv_scan_size);
        scanSizeText.setTypeface(Typeface.createFromAsset(getAssets(), StringDecoder.decode("")));
        trashAnimation = findViewById(R.id.lav_scan_trash);
        emojiAnimation = findViewById(R.id.lav_scan_emoji);
        otherAnimation = findViewById(R.id.lav_scan_other);
        pyqAnimation = findViewById(R.id.lav_scan_pyq);
        /**/
        mainLayout = findViewById(R.id.layout_main);
        totalSizeText = findViewById(R.id.tv_trash_all);
        nativeAdLayout = findViewById(R.id.fl_nativead);
        /**/
        trashLayout = findViewById(R.id.cl_trash);
        trashSizeText = findViewById(R.id.tv_trash_size);
        trashIcon = findViewById(R.id.iv_trash);
        trashCheck = findViewById(R.id.iv_trash_check);
        trashCheck.setOnCheckedChangeListener(this);
        /**/
        emojiLayout = findViewById(R.id.cl_emoji);
        emojiSizeText = findViewById(R.id.tv_emoji_size);
        emojiLayout.setOnClickListener(this);
        emojiIcon = findViewById(R.id.iv_emoji);
        emojiCheck = findViewById(R.id.iv_emoji_check);
        emojiCheck.setOnCheckedChangeListener(this);
        /**/
        otherLayout = findViewById(R.id.cl_other);
        otherSizeText = findViewById(R.id.tv_other_size);
        otherLayout.setOnClickListener(this);
        otherIcon = findViewById(R.id.iv_other);
        otherCheck = findViewById(R.id.iv_other_check);
        otherCheck.setOnCheckedChangeListener(this);
        /**/
        pyqLayout = findViewById(R.id.cl_pyq);
        pyqLayout.setOnClickListener(this);
        pyqSizeText = findViewById(R.id.tv_pyq_size);
        pyqIcon = findViewById(R.id.iv_pyq);
        pyqCheck = findViewById(R.id.iv_pyq_check);
        pyqCheck.setOnCheckedChangeListener(this);
        /**/
        cleanButton = findViewById(R.id.bt_clean);
        cleanButton.setOnClickListener(this);
        /**/
        cleanLayout = findViewById(R.id.layout_clean);
        cleanAnimation = findViewById(R.id.clean_animation);
        cleanSizeText = findViewById(R.id.trash_size);
        /**/
        adLayout = findViewById(R.id.fl_ad);

    }
}
