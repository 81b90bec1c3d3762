package app.booster.core;

import org.greenrobot.eventbus.EventBus;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.app.booster.R;
import com.app.booster.app.BoostApplication;
import com.app.booster.ui.activity.JGSAntivirusResultActivity;
import com.app.booster.view.CustomTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AntivirusResultActivity2 extends BaseActivity2 implements View.OnClickListener {
    private final static String PAGE_NAME = StringDecoder.decode("");
    private String sourceTag;
    public ArrayList<Candidate> networkRisks;
    public ArrayList<Candidate> privacyRisks;
    private AlertDialog exitDialog;
    public ArrayList<String> contentTexts = new ArrayList<>();

    private void applyStatusBarColor(int mode) {
        if (mode == 0) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_F43A19));
        } else if (mode == 1) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_4979EF));
            findViewById(R.id.ll_contanier).setBackgroundColor(getResources().getColor(R.color.color_4979EF));
        }
    }

    private void addRiskSection(List<Candidate> riskItems, boolean isNetworkRisk, LinearLayout container) {
        FrameLayout sectionView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.item_antivirus_result, null, false);
        if (isNetworkRisk) {
            ImageView icon = (ImageView) sectionView.findViewById(com.xyz.dom.R.id.icon);
            icon.setImageResource(R.drawable.icon_antivirus_network_result);
            TextView tips = (TextView) sectionView.findViewById(R.id.tv_tips);
            tips.setText(R.string.privacy_tips);
            TextView count = (TextView) sectionView.findViewById(R.id.tv_privacy_nums);
            count.setText(String.format(getResources().getString(R.string.privacy_risk_nums), String.valueOf(riskItems.size())));
        } else {
            ImageView icon = (ImageView) sectionView.findViewById(com.xyz.dom.R.id.icon);
            icon.setImageResource(R.drawable.icon_privacy_result);
            TextView tips = (TextView) sectionView.findViewById(R.id.tv_tips);
            tips.setText(R.string.network_tips);
            TextView count = (TextView) sectionView.findViewById(R.id.tv_privacy_nums);
            count.setText(String.format(getResources().getString(R.string.network_risk_nums), String.valueOf(riskItems.size())));
        }
        LinearLayout contentList = (LinearLayout) sectionView.findViewById(R.id.ll_content);
        for (Candidate item : riskItems) {
            TextView riskText = new TextView(this);
            riskText.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            riskText.setText(item.label);
            riskText.setTextColor(getResources().getColor(R.color.notification_color));
            riskText.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_2), 0, getResources().getDimensionPixelSize(R.dimen.dp_2));
            contentList.addView(riskText);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.dp_8), 0, 0);
        container.addView(sectionView, layoutParams);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void finishRepair() throws Exception {
        String riskFoundStr = ConfigKeys2.getInstance().getPlacementId();
        AdLoader.getInstance().requestAd(this, null, riskFoundStr, StringDecoder.decode(""));
        AppPrefs3.getInstance().setExitWithoutFix(true);
        FlagHolder flagHolder = new FlagHolder(true);
        EventBus.getDefault().post(flagHolder);
        finish();
    }

    private void updateProgress(ProgressBar progressBar, ValueAnimator animatedValue) {
        float progress = (Float) animatedValue.getAnimatedValue();
        TextView tvPercent = (TextView) findViewById(R.id.tv_percent);
        tvPercent.setText(String.valueOf((int) progress));
        progressBar.setProgress((int) progress);
    }

    @SuppressLint("CheckResult")
    private void startRepair() {
        Flowable.interval(0L, (long) (2000 / this.contentTexts.size()), TimeUnit.MILLISECONDS).take((long) this.contentTexts.size()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {

            @Override
            public void accept(Long l) throws Exception {
                TextView tvContent = (TextView) AntivirusResultActivity2.this.findViewById(R.id.tv_content);
                tvContent.setText(AntivirusResultActivity2.this.contentTexts.get(Integer.parseInt(l.toString())));
                if (l > ((long) (AntivirusResultActivity2.this.networkRisks.size() - 1))) {
                    ImageView ivProgress = (ImageView) AntivirusResultActivity2.this.findViewById(R.id.iv_progress);
                    ivProgress.setImageResource(R.drawable.ic_icon_network_safe);
                }
            }

        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                ImageView ivProgress = (ImageView) AntivirusResultActivity2.this.findViewById(R.id.iv_progress);
                ivProgress.setImageResource(R.drawable.ic_icon_network_safe);
            }

        });
        applyStatusBarColor(1);
        findViewById(R.id.ll).setVisibility(View.GONE);
        findViewById(R.id.fl_repair).setVisibility(View.VISIBLE);
        LottieAnimationView ladScanning = (LottieAnimationView) findViewById(R.id.lad_fix_antivirus);
        ladScanning.playAnimation();
        CustomTextView tvPercent = (CustomTextView) findViewById(R.id.tv_percent);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        LottieAnimationView ladFixEnd = (LottieAnimationView) findViewById(R.id.lad_fix_end);
        ObjectAnimator randNumAnim = ObjectAnimator.ofFloat(tvPercent, StringDecoder.decode(""), new float[]{1.0f, 100.0f});
        randNumAnim.setDuration(2000L);
        randNumAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                AntivirusResultActivity2.this.findViewById(R.id.ll_fix_contanier).setVisibility(View.GONE);
                ladFixEnd.setVisibility(View.VISIBLE);
                ladFixEnd.playAnimation();
                ladFixEnd.addAnimatorListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        FlagHolder flagHolder = new FlagHolder(false);
                        EventBus.getDefault().post(flagHolder);
                        AppSettings2.getInstance().putString(StringDecoder.decode(""), "");
                        AppSettings2.getInstance().putInt(StringDecoder.decode(""), 0);
                        Intent intent = new Intent(AntivirusResultActivity2.this, JGSAntivirusResultActivity.class);
                        intent.putExtra(StringDecoder.decode(""), AntivirusResultActivity2.getSourceTag(AntivirusResultActivity2.this));
                        if (AntivirusResultActivity2.this.contentTexts.size() > 0) {
                            intent.putExtra(StringDecoder.decode(""), AntivirusResultActivity2.this.contentTexts.size());
                            intent.putExtra(StringDecoder.decode(""), true);
                        }
                        AntivirusResultActivity2.this.startActivity(intent);
                        if (AntivirusResultActivity2.getExitDialog(AntivirusResultActivity2.this) != null && AntivirusResultActivity2.getExitDialog(AntivirusResultActivity2.this).isShowing()) {
                            AntivirusResultActivity2.getExitDialog(AntivirusResultActivity2.this).dismiss();
                        }
                        AntivirusResultActivity2.this.finish();
                    }

                });
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

        });
        randNumAnim.addUpdateListener(animation -> updateProgress(progressBar, animation));
        randNumAnim.start();
    }

    public void showExitDialog() {
        DialogConfig config = new DialogConfig();
        config.setContext(this);
        config.setTitle(getResources().getString(R.string.dont_fix));
        config.setMessage(getResources().getString(R.string.exit_sure_tips));
        config.setPositiveText(getResources().getString(R.string.cancel));
        config.setNegativeText(getResources().getString(R.string.exit));
        config.setPositiveAction(null);
        config.setNegativeAction(() -> finishRepair());
        exitDialog = DialogFactory.showCancelDialog(config);
        exitDialog.show();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_repair) {
            if (!BoostApplication.clearUpgradeFlag()) {
                AdLoader.getInstance().loadAdNoCallback(this, ConfigKeys2.getInstance().getPlacementId(), null, StringDecoder.decode(""), true);
            }
            startRepair();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_has_antivirus);
        applyStatusBarColor(0);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackClicked(v));
        TextView titleTxt = (TextView) findViewById(R.id.title_text);
        titleTxt.setText(R.string.antivirus_scan);
        Intent intent = getIntent();
        sourceTag = intent.getStringExtra(StringDecoder.decode(""));
        networkRisks = (ArrayList<Candidate>) intent.getSerializableExtra(StringDecoder.decode(""));
        privacyRisks = (ArrayList<Candidate>) intent.getSerializableExtra(StringDecoder.decode(""));
        int networkCount = 0;
        int privacyCount = 0;
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        if (networkRisks != null && networkRisks.size() > 0) {
            addRiskSection(networkRisks, false, contentLayout);
            networkCount = networkRisks.size();
            for (Candidate item : networkRisks) {
                contentTexts.add(item.label);
            }
        }
        if (privacyRisks != null && privacyRisks.size() > 0) {
            addRiskSection(privacyRisks, true, contentLayout);
            privacyCount = privacyRisks.size();
            for (Candidate item : privacyRisks) {
                contentTexts.add(item.label);
            }
        }
        TextView countText = (TextView) findViewById(R.id.tv_antivirus_nums);
        countText.setText(String.format(getResources().getString(R.string.find_antivirus), String.valueOf(networkCount + privacyCount)));
        findViewById(R.id.tv_repair).setOnClickListener(this);
        Analytics.getInstance(getApplicationContext());
        Analytics.reportCategory(PAGE_NAME);
    }

    public static String getSourceTag(AntivirusResultActivity2 instance) {
        return instance.sourceTag;
    }

    public static AlertDialog getExitDialog(AntivirusResultActivity2 instance) {
        return instance.exitDialog;
    }
}
