package com.app.booster.module.locker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.app.booster.R;

/**
 * Number lock keyboard (root of view_lock_number): the ten digit keys append to the input, the left arrow key deletes
 * the last digit and the right arrow key submits the input.
 */
public class NumberInputView extends LinearLayout {

    /** Told about the input as it changes and when it is submitted. */
    public interface OnNumberInputListener {
        void onInputChanged(String input);

        void onSubmit(String input);
    }

    private static final int[] DIGIT_IDS = {R.id.numlock_b0, R.id.numlock_b1, R.id.numlock_b2, R.id.numlock_b3,
            R.id.numlock_b4, R.id.numlock_b5, R.id.numlock_b6, R.id.numlock_b7, R.id.numlock_b8, R.id.numlock_b9};

    private final StringBuilder input = new StringBuilder();
    private OnNumberInputListener listener;

    public NumberInputView(Context context) {
        super(context);
    }

    public NumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int digit = 0; digit < DIGIT_IDS.length; digit++) {
            View key = findViewById(DIGIT_IDS[digit]);
            final int value = digit;
            key.setOnClickListener(v -> {
                input.append(value);
                notifyChanged();
            });
        }
        findViewById(R.id.numlock_bLeft).setOnClickListener(v -> {
            if (input.length() > 0) {
                input.deleteCharAt(input.length() - 1);
                notifyChanged();
            }
        });
        findViewById(R.id.numlock_bRight).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSubmit(input.toString());
            }
        });
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onInputChanged(input.toString());
        }
    }

    /** Empties the input. */
    public void clear() {
        input.setLength(0);
        notifyChanged();
    }
}
