package app.booster.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.booster.R;

public class WelcomeDialog extends Dialog implements View.OnClickListener {

   
    private final Activity activity;
    private DialogInterface.OnClickListener rejectListener;
    private DialogInterface.OnClickListener approveListener;
    private final long startTime=-1;
    private static final int DEFAULT_DELAY = 2000;

    public void setRejectListener(DialogInterface.OnClickListener rejectListener) {
        this.rejectListener = rejectListener;
    }

    public void setApproveListener(DialogInterface.OnClickListener approveListener) {
        this.approveListener = approveListener;
    }

    public WelcomeDialog(@NonNull Activity context) {
        super(context, R.style.DialogTheme);
        this.activity = context;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }

        switch (v.getId()) {
            /**
             * 拒绝同意协议
             */
            case R.id.welcome_btn_not_approve:
                int rejectCount = AppPrefs3.getInstance().getRejectCount();
                AppPrefs3.getInstance().setRejectCount(rejectCount +1);
                dismiss();
                if (rejectListener != null) {
                    rejectListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                }
                break;

            case R.id.welcome_btn_approve:
                AppPrefs3.getInstance().setAgreed(true);
                AppPrefs3.getInstance().setPrivacyConfirmed(true);



                if (approveListener != null) {
                    approveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                    View.SYSTEM_UI_FLAG_IMMERSIVE);


        setContentView(R.layout.activity_channel_welcome);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        //设置一些view，以及点击事件
        setupViews();


        int showCount = AppPrefs3.getInstance().getShowCount();
        AppPrefs3.getInstance().setShowCount(showCount + 1);
    }

  
    private void setupViews() {
        findViewById(R.id.welcome_btn_not_approve).setOnClickListener(this);
        findViewById(R.id.welcome_btn_approve).setOnClickListener(this);

        TextView tip2 = findViewById(R.id.welcome_conceal_text);
        String conceal = getContext().getResources().getString(R.string.welcome_conceal_text);
        SpannableString ss = new SpannableString(activity.getResources().getString(R.string.welcome_conceal_text));
        String value = ss.toString();
        String st2 = getContext().getString(R.string.welcome_agreement_start);
        String st3 = getContext().getString(R.string.welcome_policy_start);

        int start1 = value.indexOf(st2);
        int end1 = start1 + st2.length();
        int start2 = value.indexOf(st3);
        int end2 = start2 + st3.length();

        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_07B856)), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_07B856)), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip2.setText(ss);

        //设置点击事件
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ///跳转协议页面
                WebPageActivity.launchWithDetails(activity,StringDecoder.decode(""), activity.getResources().getString(R.string.user_agreement), "");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                WebPageActivity.launchWithDetails(activity, StringDecoder.decode(""),
                        activity.getResources().getString(R.string.privacy_policy), "");

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tip2.setMovementMethod(LinkMovementMethod.getInstance());
        tip2.setText(ss);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ClickUtils.reset();
    }
}
