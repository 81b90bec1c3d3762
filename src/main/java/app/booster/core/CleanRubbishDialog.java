package app.booster.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.xyz.dom.R;
import com.xyz.dom.widget.RippleTextView;

public class CleanRubbishDialog extends BaseAdFragment {
    private static final long COUNTDOWN_INTERVAL_MILLIS = 1000;
    private static final long COUNTDOWN_MILLIS = 3000;
    private static final long SIZE_MIN_BYTES = 50;
    private static final long SIZE_THRESHOLD_BYTES = 51200;
    public static final String ARG_APP_NAME = StringDecoder.decode("");
    private String appName;
    private RippleTextView confirmButton;
    private TextView contentText;
    private ViewGroup adContainer;
    private TextView titleText;

    private final CountDownTimer countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, COUNTDOWN_INTERVAL_MILLIS) {
        public String countdownText;

        @Override
        public void onFinish() {
            AdReporter.reportDefault(CleanRubbishDialog.this.adPosition + StringDecoder.decode(""));
            CleanRubbishDialog.this.runPendingCallback();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            this.countdownText = CleanRubbishDialog.this.getString(R.string.clean_rubbish_dialog_confirm, Long.valueOf((millisUntilFinished / CleanRubbishDialog.COUNTDOWN_INTERVAL_MILLIS) + 1));
            CleanRubbishDialog.this.confirmButton.setText(this.countdownText);
        }
    };

    public static CleanRubbishDialog newInstance(String appName) {
        CleanRubbishDialog cleanRubbishDialog = new CleanRubbishDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_APP_NAME, appName);
        cleanRubbishDialog.setArguments(bundle);
        return cleanRubbishDialog;
    }

    private void bindContent(String sizeStr) {
        this.countDownTimer.start();
        String string = getString(R.string.clean_rubbish_dialog_content, this.appName, sizeStr);
        SpannableString spannableString = new SpannableString(string);
        int indexOf = string.indexOf(sizeStr);
        int length = sizeStr.length() + indexOf;
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_EB3223)), indexOf, length, 33);
        if (!TextUtils.isEmpty(this.appName)) {
            int indexOf2 = string.indexOf(this.appName);
            int length2 = this.appName.length() + indexOf2;
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOf2, length2, 33);
        }
        this.contentText.setText(spannableString);
        this.titleText.getPaint().setFakeBoldText(true);
        this.titleText.setText(getString(R.string.clean_rubbish_dialog_title, this.appName));
    }

    private void initViews(View contentView) {
        this.contentText = (TextView) contentView.findViewById(R.id.tv_dialog_content);
        this.titleText = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        this.confirmButton = (RippleTextView) contentView.findViewById(R.id.tv_dialog_confirm);
        this.adContainer = (ViewGroup) contentView.findViewById(R.id.ad_container);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.iv_dialog_close);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CleanRubbishDialog.this.onConfirmClick(view);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CleanRubbishDialog.this.onCancelClick(view);
            }
        });
        bindContent(buildSizeText());
    }

    private void onConfirmClick(View view) {
        Logger2.log(this.logTag, StringDecoder.decode("") + this.adPosition);
        runPendingCallback();
    }

    private void onCancelClick(View view) {
        Logger2.log(this.logTag, StringDecoder.decode("") + this.adPosition);
        runPendingCallback();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (SettingsManager.getInstance().getAdStyle() != 1) {
            showNativeAd(AdManager.getInstance(requireActivity()).getAdInfo().nativeAdId, this.adContainer, this.adPosition);
        } else {
            showBannerAd(AdManager.getInstance(requireActivity()).getAdInfo().bannerAdId, this.adContainer, this.adPosition);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.adPosition = StringDecoder.decode("");
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.appName = arguments.getString(ARG_APP_NAME);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_package_del_dialog, container, false);
        initViews(inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.countDownTimer.cancel();
    }

    @Override
    public void runPendingCallback() {
        this.countDownTimer.cancel();
        super.runPendingCallback();
    }

    public String buildSizeText() {
        return MemoryUtils.randomSizeString(SIZE_THRESHOLD_BYTES, SIZE_MIN_BYTES);
    }
}
