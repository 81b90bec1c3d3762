package app.booster.core;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A settings row added to a list: a title, a label for the current value, and a switch that reports its changes.
 */
public class ToggleRow {
    private static final int DIVIDER_COLOR = 0x1F000000;

    /** Told when the switch changes state, by a click or through {@link #setChecked}. */
    public interface OnCheckedListener {
        void onChecked(ToggleRow row, boolean checked);
    }

    public final LinearLayout view;
    public final TextView titleView;
    public final TextView labelView;
    public final SwitchCompat switchView;
    private final OnCheckedListener listener;

    private ToggleRow(Context context, int titleRes, OnCheckedListener listener) {
        this.listener = listener;
        int padding = dp(context, 16);
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, padding, padding, padding);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setText(titleRes);
        labelView = new TextView(context);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        texts.addView(titleView);
        texts.addView(labelView);
        view.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        switchView = new SwitchCompat(context);
        switchView.setClickable(false);
        switchView.setFocusable(false);
        view.addView(switchView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Builds a row, appends it (and a divider below it when asked) to parent, and sends its clicks to onClick. */
    public static ToggleRow create(LinearLayout parent, boolean withDivider, int titleRes,
                                   OnCheckedListener listener, View.OnClickListener onClick) {
        Context context = parent.getContext();
        ToggleRow row = new ToggleRow(context, titleRes, listener);
        row.view.setOnClickListener(onClick);
        parent.addView(row.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (withDivider) {
            View divider = new View(context);
            divider.setBackgroundColor(DIVIDER_COLOR);
            parent.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return row;
    }

    public void setLabelRes(int labelRes) {
        labelView.setText(labelRes);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    /** Sets the switch; the listener hears of it only when the state changes. */
    public void setChecked(boolean checked) {
        if (switchView.isChecked() == checked) {
            return;
        }
        switchView.setChecked(checked);
        if (listener != null) {
            listener.onChecked(this, checked);
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
