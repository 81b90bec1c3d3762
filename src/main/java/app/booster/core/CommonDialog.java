package app.booster.core;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;
import com.app.booster.ui.similar_image.ThreeCountDownView;

import java.text.NumberFormat;
import java.util.Timer;
import java.util.TimerTask;

public class CommonDialog extends AppCompatDialog {

    private static final String TAG = StringDecoder.decode("");

    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_SUGGESTIVE = 1;
    public static final int STYLE_WARNING = 2;

    private static final int DEFAULT_STYLE = STYLE_SUGGESTIVE;

    public static final int POS_POSITIVE = 1;
    public static final int POS_NEUTRAL = 2;
    public static final int POS_CANCEL = 3;

    private final Context context;
    /**
     * content Text Scroll
     */
    private final ScrollView contentScroll;
    /**
     * Content Body Container
     */
    private final LinearLayout bodyContainer;
    /**
     * Custom Content Body Container
     */
    private final LinearLayout customContainer;
    /**
     * Button Panel
     */
    private final View buttonPanel;
    private final TextView okButton;
    private final RelativeLayout adContainer;
    public TextView titleView;
    private ThreeCountDownView cancelCountDownView;
    private ProgressBar progressBar;
    private TextView percentView;
    private NumberFormat percentFormat;
    private final View bottomBackground;
    private final View settingButton;
    private final View closeButton;

    private TextView pressedView;

    private final Handler handler = new DialogHandler(this);
    private Timer countdownTimer;
    private ProgressListener listener;
    private int remainingSeconds;

    /**
     * Constructor
     */
    public CommonDialog(Context context) {
        super(context);
        setContentView(R.layout.common_dialog);
        contentScroll = findViewById(R.id.content_holder);
        bodyContainer = findViewById(R.id.content_holder2);
        customContainer = findViewById(R.id.content_holder3);
        buttonPanel = findViewById(R.id.btn_panel);
        okButton = findViewById(R.id.ok_btn);
        titleView = findViewById(com.xyz.dom.R.id.title);
        adContainer = findViewById(R.id.load_ad);
        bottomBackground = findViewById(R.id.dialog_bkg_bottom);
        settingButton=findViewById(R.id.dialog_setting);
        closeButton=findViewById(R.id.dialog_close);
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    private void ensureProgressBar() {
        if (progressBar == null) {
            View progressPanel = findViewById(R.id.progress_panel);
            progressPanel.setVisibility(View.VISIBLE);
            progressBar = findViewById(R.id.progress_bar);
        }
    }

    public static class DialogHandler extends WeakHandler<CommonDialog> {
        public DialogHandler(CommonDialog owner) {
            super(owner);
        }

        @Override
        public void onTargetMessage(CommonDialog target, Message msg) {
            if (msg.what == 1) {
                target.listener.onCountdownTick(msg.arg1);
            }
        }
    }

    public interface ProgressListener {
        void onCountdownTick(int remainingSeconds);
    }

    private void applyButtonStyle(TextView btn, int style) {
        if (style == STYLE_WARNING) {
            btn.setTextColor(context.getResources().getColorStateList(R.color.dx_public_warning_button_color));
            btn.setBackgroundResource(R.drawable.v2_public_warning_button);
        } else if (style == STYLE_SUGGESTIVE) {
            btn.setTextColor(context.getResources().getColorStateList(R.color.dx_public_suggestive_button_color));
            btn.setBackgroundResource(R.drawable.v2_suggestive_public_button);
        } else {
            btn.setTextColor(context.getResources().getColorStateList(R.color.dx_public_button_color));
            btn.setBackgroundResource(R.drawable.v2_public_button);
        }
    }

    public void showCloseButton(View.OnClickListener settingListener,View.OnClickListener closeListener){
        closeButton.setVisibility(View.VISIBLE);
        settingButton.setOnClickListener(settingListener);
        closeButton.setOnClickListener(closeListener);
    }

    /**
     * Show ListView
     */
    public ListView showList(ListAdapter adapter) {
        contentScroll.setVisibility(View.GONE);

        ListView listView = findViewById(R.id.list);
        listView.setVisibility(View.VISIBLE);

        listView.setAdapter(adapter);
        return listView;
    }

    public ListView showChoiceList(ListAdapter adapter, int checkedItem) {
        ListView listView = showList(adapter);
        if (adapter instanceof SimpleAdapter) {
            SimpleAdapter simpleAdapter = (SimpleAdapter) adapter;
            if (simpleAdapter.getViewBinder() == null) {
                SimpleAdapter.ViewBinder binder = new SimpleAdapter.ViewBinder() {
                    @Override
                    public boolean setViewValue(View view, Object data, String textRepresentation) {
                        if (view instanceof TextView && data instanceof String) {
                            TextView text = (TextView) view;
                            text.setText((String) data);
                            return true;
                        }
                        return false;
                    }
                };
                simpleAdapter.setViewBinder(binder);
            }
        }

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (checkedItem >= 0) {
            listView.setItemChecked(checkedItem, true);
        }
        return listView;
    }

    /**
     * Show List Header Text
     */
    public void setListHeader(int resId) {
        TextView headerView = findViewById(R.id.list_header);
        headerView.setText(resId);
        headerView.setVisibility(View.VISIBLE);
    }

    /**
     * Show List Header Text
     */
    public void setListHeader(Spanned text) {
        TextView headerView = findViewById(R.id.list_header);
        headerView.setText(text);
        headerView.setVisibility(View.VISIBLE);
    }

    /**
     * Show List Header Text
     */
    public void setListHeader(Spanned text, Typeface typeface) {
        TextView headerView = findViewById(R.id.list_header);
        headerView.setTypeface(typeface);
        headerView.setText(text);
        headerView.setVisibility(View.VISIBLE);
    }

    /**
     * Show Message
     */
    public void setMessageRes(int resId) {
        TextView messageView = findViewById(com.xyz.dom.R.id.message);
        messageView.setText(resId);
        messageView.setVisibility(View.VISIBLE);
    }

    //内容使用颜色，居左显示
    public void setMessageWithColor(CharSequence message,@ColorRes int colorId){
        TextView messageView = findViewById(com.xyz.dom.R.id.message);
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)messageView.getLayoutParams();
        layoutParams.gravity=Gravity.START| Gravity.LEFT;

        messageView.setLayoutParams(layoutParams);
        messageView.setText(message);
        int focus_color = ContextCompat.getColor(messageView.getContext(), colorId);
        messageView.setTextColor(focus_color);
        messageView.setVisibility(View.VISIBLE);
    }

    public void showMidButton(int resId, final View.OnClickListener onClickListener) {
        setMidButton(resId,onClickListener,STYLE_DEFAULT);
    }

    public void setMidButton(int resId, final View.OnClickListener onClickListener,int style) {
        TextView btn = findViewById(R.id.mid_btn);
        btn.setVisibility(View.VISIBLE);
        applyButtonStyle(btn,style);

        if (resId > 0) {
            btn.setText(resId);
        }

        if (onClickListener != null) {
            btn.setOnClickListener(new DismissClickListener(onClickListener));
        } else {
            btn.setOnClickListener(new CancelClickListener());
        }
    }

    /**
     * Show Notification Text
     */
    public void setNotificationTitle(int id) {
        TextView headerView = findViewById(R.id.notitition_title);
        headerView.setText(id);
        headerView.setVisibility(View.VISIBLE);
    }

    /**
     * Show Notification Text
     */
    public void setNotificationTitle(CharSequence title) {
        TextView headerView = findViewById(R.id.notitition_title);
        headerView.setText(title);
        headerView.setVisibility(View.VISIBLE);
    }

    /**
     * Show Positive (Submit,confirm?) Button
     */
    public void showPositiveButton(int resId, final View.OnClickListener l) {
        setPositiveButton(resId,l,STYLE_DEFAULT);
    }

    /**
     * Show Positive (Submit,confirm?) Button
     */
    public void setPositiveButton(int resId, final View.OnClickListener l,int style) {
        String title=null;
        if (resId != 0) {
            title = BoostApplication.getInstance().getResources().getString(resId);
        }
        setPositiveButton(title,l,style);
    }

    /**
     * Show Positive (Submit,confirm?) Button
     */
    public void showPositiveButton(String text, final View.OnClickListener l) {
        setPositiveButton(text,l,STYLE_DEFAULT);
    }

    /**
     * Show Positive (Submit,confirm?) Button
     */
    public void setPositiveButton(String text, final View.OnClickListener l,int style) {
        buttonPanel.setVisibility(View.VISIBLE);
        TextView btn = okButton;
        btn.setVisibility(View.VISIBLE);
        applyButtonStyle(btn, style);
        if (text != null) {
            btn.setText(text);
        }
        if (l != null) {
            btn.setOnClickListener(new DismissClickListener(l));
        } else {
            btn.setOnClickListener(new CancelClickListener());
        }
    }

    /**
     * Set Positive Button with a plain listener
     */
    public void setPositiveButton(int res, final View.OnClickListener l) {
        buttonPanel.setVisibility(View.VISIBLE);
        TextView btn = okButton;
        btn.setVisibility(View.VISIBLE);
        if (res > 0) {
            btn.setText(res);
        }
        btn.setOnClickListener(l);
    }

    /**
     * Show ProgressBar Percent
     */
    public void setProgressPercent(int progress) {
        ensureProgressBar();

        if (percentView == null) {
            percentView = findViewById(R.id.progress_percent);
            percentView.setVisibility(View.VISIBLE);
            percentFormat = NumberFormat.getPercentInstance();
        }

        double percent = (double) progress / progressBar.getMax();
        String tmp = percentFormat.format(percent);
        percentView.setText(tmp);
    }

    /**
     * Set ProgressBar Value
     */
    public void setProgressValue(int progress) {
        ensureProgressBar();
        progressBar.setProgress(progress);
    }

    /**
     * Set ProgressBar Max Value
     */
    public void setMaxProgressValue(int max) {
        ensureProgressBar();
        progressBar.setMax(max);
    }

    /**
     * Set Secondary ProgressBar Value
     */
    public void setSecondaryProgressValue(int progress) {
        ensureProgressBar();
        progressBar.setSecondaryProgress(progress);
    }

    /**
     * Dialog Title
     */
    public void setTitleText(String text) {
        titleView.setText(text.toUpperCase());
    }

    public void setTitleBackground(int id) {
        titleView.setBackgroundResource(id);
    }

    public static ProgressListener getListener(CommonDialog dialog) {
        return dialog.listener;
    }

    public static int getRemainingSeconds(CommonDialog dialog) {
        return dialog.remainingSeconds;
    }

    public static int decrementRemainingSeconds(CommonDialog dialog) {
        return --dialog.remainingSeconds;
    }

    public static Handler getHandler(CommonDialog dialog) {
        return dialog.handler;
    }

    public static Timer getTimer(CommonDialog dialog) {
        return dialog.countdownTimer;
    }

    /**
     * Show the dialog and count down,
     * dismissing it when the count reaches zero
     */
    public void startCountdown(int totalCdSecond, ProgressListener listener) {
        if(isShowing()){
            return;
        }

        if (totalCdSecond > 0) {
            remainingSeconds = totalCdSecond;
            this.listener = listener;

            countdownTimer = new Timer();
            countdownTimer.scheduleAtFixedRate(new TimerTask() {

                @Override
                public void run() {
                    --remainingSeconds;

                    if (getListener(CommonDialog.this) != null) {
                        Message msg = getHandler(CommonDialog.this)
                                .obtainMessage(1,
                                        getRemainingSeconds(CommonDialog.this),
                                        0);
                        msg.sendToTarget();
                    }

                    if (getRemainingSeconds(CommonDialog.this) == 0) {
                        getTimer(CommonDialog.this).cancel();
                        CommonDialog.this.dismiss();
                    }
                }
            }, 1000, 1000);

            super.show();
        }
    }

    public void disableCancelButton() {
        cancelCountDownView.setEnabled(false);
        cancelCountDownView.startCountDown();
    }

    /**
     * Clean Custom Views
     */
    public void clearCustomViews() {
        customContainer.removeAllViews();
    }

    /**
     * Dispatch KeyEvent
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getKeyCode();
        if (action == KeyEvent.KEYCODE_SEARCH) {
            return true;
        }

        if (action == KeyEvent.KEYCODE_BACK) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void dismiss() {
        Timer timer = countdownTimer;
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
    }

    /**
     * Dispatch Dialog Touch Event
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (pressedView != null) {
            pressedView.setSelected(false);
            pressedView = null;
        }
        return super.dispatchTouchEvent(event);
    }

    public void addBodyView(View child) {
        bodyContainer.addView(child);
    }

    public void addCustomView(View child) {
        customContainer.addView(child);
    }

    public void addBodyViewAt(View child, int index) {
        if (index < 0) {
            addBodyView(child);
            return;
        }

        bodyContainer.addView(child, index);
    }

    public String formatTrashDetail(String text) {
        return context.getResources().getString(
                R.string.trash_detail_color_text, text);
    }

    public void stopCancelCountdown() {
        cancelCountDownView.stopCountDown();
    }

    /**
     * A Listener for supporting OnClick and Dialog.dismiss()
     */
    public class DismissClickListener implements View.OnClickListener {
        private final View.OnClickListener listener;

        /**
         * Constructor With Listener
         */
        public DismissClickListener(View.OnClickListener l) {
            listener = l;
        }

        public void onClick(View v) {
            CommonDialog.this.dismiss();
            listener.onClick(v);
        }
    }

    /**
     * Listener used when a button has no listener -> Dialog.cancel()
     */
    public class CancelClickListener implements View.OnClickListener {
        public void onClick(View v) {
            CommonDialog.this.cancel();
        }
    }

    public TextView getListHeaderView() {
        return findViewById(R.id.list_header);
    }

    public void setBottomBackground(int res){
        bottomBackground.setBackgroundResource(res);
    }

    public void setButtonEnabled(int titleIndex, boolean enabled) {
        TextView btn = null;
        switch (titleIndex) {
            case 1:
                btn = okButton;
                break;
            case 2:
                btn = findViewById(R.id.mid_btn);
                break;
            case 3:
                btn = findViewById(R.id.cancel_btn);
                break;

        }
        if (btn != null) {
            btn.setEnabled(enabled);
        }
    }

    public void setButtonPanelPadding(int bottomMargin) {
        buttonPanel.setPadding(buttonPanel.getPaddingLeft(), buttonPanel.getPaddingTop(), buttonPanel.getPaddingRight(), bottomMargin);

    }

    public void setCancelButton(int resId, final View.OnClickListener l) {
        String title=null;
        if (resId != 0) {
            title = BoostApplication.getInstance().getResources().getString(resId);
        }

        setCancelButton(title,l);
    }

    public void setCancelButton(int resId, final View.OnClickListener l,int style) {
        String title=null;
        if (resId != 0) {
            title = BoostApplication.getInstance().getResources().getString(resId);
        }

        setCancelButton(title,l,style);
    }

    public void setCancelButton(String title, final View.OnClickListener l) {
        setCancelButton(title,l,STYLE_DEFAULT);
    }

    @Override
    public void setContentView(View view) {
        contentScroll.removeAllViews();
        contentScroll.addView(view);
    }

    /**
     * Set Message
     */
    public void setMessage(CharSequence text) {
        TextView messageView = findViewById(com.xyz.dom.R.id.message);
        messageView.setText(text);
        messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(getContext().getString(titleId).toUpperCase());
    }

    /**
     * Show Cancel Button
     */
    public void setCancelButton(String title, final View.OnClickListener l,int style) {
        buttonPanel.setVisibility(View.VISIBLE);
        cancelCountDownView = findViewById(R.id.cancel_btn);
        cancelCountDownView.setVisibility(View.VISIBLE);
        TextView cancelBtn = findViewById(R.id.cancel_btn);
        applyButtonStyle(cancelBtn, style);

        if (title != null) {
            cancelCountDownView.setText(title);
        }

        if (l != null) {
            cancelCountDownView.setOnClickListener(new DismissClickListener(l));
        } else {
            cancelCountDownView.setOnClickListener(new CancelClickListener());
        }
    }

    public CheckBox addCheckBox(boolean checked, int resId) {
        return addCheckBox(checked, context.getText(resId));
    }

    public CheckBox addCheckBox(boolean checked, CharSequence text) {
        return addCheckBox(checked, text, null);
    }

    public CheckBox addCheckBox(final boolean checked, CharSequence text,
                                CharSequence textWarn) {
        View parent = findViewById(R.id.checkbox_parent);
        final CheckBox checkBox = parent.findViewById(
                com.xyz.dom.R.id.checkbox);
        checkBox.setChecked(checked);
        TextView message = parent.findViewById(
                R.id.checkbox_message);
        message.setText(text);
        parent.setVisibility(View.VISIBLE);

        if (textWarn != null) {
            TextView warnMessage = parent.findViewById(
                    R.id.checkbox_message_warn);
            warnMessage.setText(textWarn);
            warnMessage.setVisibility(View.VISIBLE);
        }
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checkBox.toggle();
            }
        });

        return checkBox;
    }

    public void setContentHorizontalPadding(int paddingLeft){
        contentScroll.setPadding(paddingLeft,contentScroll.getPaddingTop(),paddingLeft,contentScroll.getPaddingBottom());
    }

    public void setContentPadding(int left,int top,int right,int bottom){
        contentScroll.setPadding(left,top,right,bottom);
    }

    public void setSelectedButton(int titleIndex) {
        if (titleIndex == 1) {
            pressedView = okButton;
        } else if (titleIndex == 2) {
            pressedView = findViewById(R.id.mid_btn);
        } else if (titleIndex == 3) {
            pressedView = findViewById(R.id.cancel_btn);
        } else {
            pressedView = null;
        }
        if (pressedView != null) {
            pressedView.setSelected(true);
        }
    }

}
