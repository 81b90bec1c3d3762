package app.booster.core;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;
import com.app.booster.ui.activity.JGSMainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackDialog extends Dialog implements View.OnClickListener {

    public ImageView iv_close;
    public EditText et_connect;
    public EditText et_feedback;
    public TextView tx_submit;
    public LinearLayout ll_root;

    public LinearLayout ll_content;
    private final String eventName = StringDecoder.decode("");
    private final String keyConnect = StringDecoder.decode("");
    private final String keyFeedback = StringDecoder.decode("");
    private final String switchCode = StringDecoder.decode("");
    private final String switchPassword = StringDecoder.decode("");
    private final String logSwitchPassword = StringDecoder.decode("");

    public FeedbackDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    private void restartApp() {
        Application app = BoostApplication.getInstance();
        Intent intentBuild = new Intent(StringDecoder.decode(""));
        intentBuild.setPackage(app.getPackageName());
        app.sendBroadcast(intentBuild);
        cancel();
        Intent intent = new Intent(getContext(), JGSMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(0x00008000);
        getContext().startActivity(intent);
    }

    private void bindViews() {
        ll_root = findViewById(R.id.ll_root);
        ll_root.setOnClickListener(this);
        ll_content = findViewById(R.id.ll_content);
        ll_content.setOnClickListener(this);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        tx_submit = findViewById(R.id.tx_submit);
        tx_submit.setOnClickListener(this);
        et_connect = findViewById(R.id.et_connect);
        et_feedback = findViewById(R.id.et_feedback);
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    tx_submit.setTextColor(getContext().getResources().getColor(R.color.color_BABABA));
                    tx_submit.setBackgroundColor(getContext().getResources().getColor(R.color.color_DEDFE0));
                } else {
                    tx_submit.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                    tx_submit.setBackgroundColor(getContext().getResources().getColor(R.color.color_FF3187E4));
                }
            }
        });
    }

    private void handleCredentials() {
        String connect = et_connect.getText().toString();
        String feedback = et_feedback.getText().toString();
        if (switchCode.equals(connect) && switchPassword.equals(feedback)) {
            if (BoostApplication.shouldShowAd()) {
                ToastHelper.show(getContext().getResources().getString(R.string.switch_to_not_ibu_user));
                AppPrefs4.setUserMode(1);
                AppPrefs4.setNotIbuUser(true);
                AppLog.enabled = false;
                CommonFlags.enabled = false;
                AppPrefs3.getInstance().setLogEnabled(false);
                AppPrefs3.getInstance().setLogSaveEnabled(false);
            } else {
                ToastHelper.show(getContext().getResources().getString(R.string.switch_to_ibu_user));
                PageTracker.register(new FileLogger2(BoostApplication.getInstance()));
                PageTracker.register(new FileLogTree(BoostApplication.getInstance()));
                AppPrefs4.setUserMode(0);
                AppPrefs4.setNotIbuUser(false);
                AppLog.enabled = true;
                CommonFlags.enabled = true;
                AppPrefs3.getInstance().setLogEnabled(true);
                AppPrefs3.getInstance().setLogSaveEnabled(true);
            }
            // 重启app
            restartApp();
        } else if (switchCode.equals(connect) && logSwitchPassword.equals(feedback)) {
            if (BoostApplication.shouldShowAd()) {
                ToastHelper.show(getContext().getResources().getString(R.string.switch_not_ibu_log_fail));
                cancel();
                return;

            } else if (AppPrefs3.getInstance().isLogSaveEnabled()) {
                // 关闭日志保存
                AppPrefs3.getInstance().setLogSaveEnabled(false);
                ToastHelper.show(getContext().getResources().getString(R.string.switch_to_not_ibu_log_close));
            } else {
                AppPrefs3.getInstance().setLogSaveEnabled(true);
                ToastHelper.show(getContext().getResources().getString(R.string.switch_to_not_ibu_log_open));
            }

            if (AppPrefs3.getInstance().isLogEnabled()) {
                // 关闭日志使能
                AppPrefs3.getInstance().setLogEnabled(false);
            } else {
                AppPrefs3.getInstance().setLogEnabled(true);
            }
            cancel();
        } else if (!TextUtils.isEmpty(feedback)) {
            JSONObject map = new JSONObject();
            try {
                map.put(keyConnect, connect);
                map.put(keyFeedback, feedback);
            } catch (JSONException e) {

            }
            Analytics.getInstance(BoostApplication.getInstance()).sendEvent(eventName, map);
            ToastHelper.showMessage(StringDecoder.decode(""));
            cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.ll_root: {
                cancel();
                break;
            }
            case R.id.tx_submit:
                EventTracker.getInstance().logEvent(StringDecoder.decode(""));
                handleCredentials();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feed_back);
        bindViews();
    }
}
