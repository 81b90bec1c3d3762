package app.booster.core;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.xyz.dom.R;

public class CleanRubbishActivity extends ConfirmDialogActivity {

    public static final String EXTRA_APP_NAME =StringDecoder.decode("");

    private static final String TAG = CleanRubbishActivity.class.getSimpleName();

    private String appName;
    private String sizeText;

    private static final long COUNTDOWN_MILLIS = 3000;
    private static final long COUNTDOWN_INTERVAL = 1000;

    private CountDownTimer countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, COUNTDOWN_INTERVAL) {
        public String lastText;

        @Override
        public void onTick(final long millisUntilFinished) {
            lastText = getString(R.string.clean_rubbish_dialog_confirm, (millisUntilFinished / 1000) + 1);
            confirmButton.setText(lastText);
        }

        @Override
        public void onFinish() {
            AdReporter.reportDefault(getAdScene() + StringDecoder.decode(""));
            showResultPage();
        }
    };
    private boolean resumed = false;

    private void setupViews() {
        dialogCloseIcon.setOnClickListener(this::onCloseClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void bindViews() {
        getDialogTitle();
        adContainer = findViewById(R.id.ad_container);
        dialogLayout.setVisibility(View.GONE);
        showDialogContent(getDialogTitle());

    }

    private void showResultPage() {
        contentLayout.setVisibility(View.GONE);
        dialogLayout.setVisibility(View.VISIBLE);
        if (isFragment) {
            requestShowAdDelayed(autoCloseDelayMs);
        } else {
            requestShowFragmentDelayed(autoCloseDelayMs);
        }
    }

    private void onCloseClick(View view) {
        AdReporter.reportKeyOnly(getAdScene());
        countDownTimer.cancel();
        if (isFragment) {
            requestShowAd();
        } else {
            requestShowFragment();
        }
    }

    private void onConfirmClick(View view) {
        countDownTimer.cancel();
        AdReporter.reportDefault(getAdScene()+StringDecoder.decode(""));
        showResultPage();
    }

    private void showDialogContent(String Size) {
        countDownTimer.start();

        String contentSizeString = getString(R.string.clean_rubbish_dialog_content, appName, Size);
        SpannableString contentString = new SpannableString(contentSizeString);
        // 找到contentString中Size的位置,设置颜色
        int start = contentSizeString.indexOf(Size);
        int end = start + Size .length();
        contentString.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.color_EB3223)
        ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(appName)){
            // 找到contentString中appName的位置,设置字体加粗
            int appBegin = contentSizeString.indexOf(appName);
            int appEnd = appBegin + appName.length();
            contentString.setSpan(new StyleSpan(Typeface.BOLD),
                    appBegin, appEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        dialogContent.setText(contentString);

        // 标题设置为粗体
        dialogTitle.getPaint().setFakeBoldText(true);
        dialogTitle.setText(getString(R.string.clean_rubbish_dialog_title, appName));

        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public String getAdScene() {
        return StringDecoder.decode("");
    }

    @Override
    public String getFragmentTitle() {
        return StringDecoder.decode("");
    }

    @Override
    public Fragment createFragment() {
        return PackageDelFragment.newInstance(appName, getDialogTitle(), isFragment);
    }

    @Override
    public String getPrimaryText() {
        String primaryText = AdManager.getInstance(getApplication()).getAdInfo().primaryText;
        return primaryText;
    }

    @Override
    public String getDialogTitle() {
        if (sizeText == null) {
            sizeText = getSizeText();
        }
        return sizeText;
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean isPremium() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (isTransitioning) {
            return;
        }

        countDownTimer.cancel();
        if (isFragment) {
            requestShowAd();
        } else {
            requestShowFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            DeviceHelper.finishWithTransition(this);
        }

        Intent intent = getIntent();
        if (intent != null) {
            appName = intent.getStringExtra(EXTRA_APP_NAME);
        }

        bindViews();
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!resumed) {
            AdReporter.reportDefault(sceneId);
            resumed = true;
        }
    }
}
