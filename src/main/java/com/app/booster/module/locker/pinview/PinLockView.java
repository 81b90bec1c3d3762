/*
 * Feeds the adapter's digit and delete callbacks into one PIN string. Every change goes through
 * setPin, which refreshes the attached dots and notifies the listener. Digits beyond the PIN
 * length are dropped. The complete PIN is reported once, when the last digit arrives, right after
 * the change callback for that digit. The dots and the listener are both optional and can be
 * attached at any time; attachIndicatorDots syncs the dots to the current length and input.
 */
package com.app.booster.module.locker.pinview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booster.core.CardStyle;
import app.booster.core.NumberPadAdapter;

/**
 * PIN pad: a 3-column grid of digit keys and a delete key (a {@link NumberPadAdapter}); collects the digits up to the
 * PIN length, shows them on the attached {@link IndicatorDots} and reports the complete PIN.
 */
public class PinLockView extends RecyclerView {

    /** Told about the PIN as it is typed. */
    public interface PinLockListener {
        void onComplete(String pin);

        void onEmpty();

        void onPinChange(int pinLength, String intermediatePin);
    }

    private final NumberPadAdapter adapter;
    private String pin = "";
    private int pinLength = 4;
    private IndicatorDots indicatorDots;
    private PinLockListener pinLockListener;

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int keySize = dp(64);
        adapter = new NumberPadAdapter(context);
        adapter.setStyle(new CardStyle(0xFF333333, 0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26, getResources().getDisplayMetrics()),
                keySize, true, ContextCompat.getDrawable(context, android.R.drawable.ic_input_delete), dp(28)));
        // the pad binds the delete key's listeners only when its delete mode is on
        adapter.setDeleteMode(1);
        adapter.setNumberListener(this::onDigit);
        adapter.setDeleteListener(new NumberPadAdapter.DeleteListener() {
            @Override
            public void onDeleteClick() {
                if (!pin.isEmpty()) {
                    // Drops the last digit only; removing the single remaining digit leaves an
                    // empty PIN, so setPin reports onEmpty.
                    setPin(pin.substring(0, pin.length() - 1));
                }
            }

            @Override
            public void onDeleteLongClick() {
                // A long press on delete clears the whole entry at once.
                resetPinLockView();
            }
        });
        // Three columns lay the keys out in rows of three.
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(adapter);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void onDigit(int digit) {
        // Once the entry is full, further digits are ignored until delete or a reset shortens it.
        if (pin.length() >= pinLength) {
            return;
        }
        setPin(pin + digit);
        // With length 4, the fourth digit first triggers onPinChange(4, pin) inside setPin, and
        // then onComplete with the same PIN.
        if (pin.length() == pinLength && pinLockListener != null) {
            pinLockListener.onComplete(pin);
        }
    }

    private void setPin(String newPin) {
        pin = newPin;
        if (indicatorDots != null) {
            indicatorDots.updateDot(pin.length());
        }
        if (pinLockListener != null) {
            // An empty entry is reported as onEmpty, not as onPinChange(0, "").
            if (pin.isEmpty()) {
                pinLockListener.onEmpty();
            } else {
                pinLockListener.onPinChange(pin.length(), pin);
            }
        }
    }

    public void setPinLockListener(PinLockListener pinLockListener) {
        this.pinLockListener = pinLockListener;
    }

    public void setPinLength(int pinLength) {
        // Digits already typed are kept; only the limit and the dot row change.
        this.pinLength = pinLength;
        if (indicatorDots != null) {
            indicatorDots.setPinLength(pinLength);
        }
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
        indicatorDots.setPinLength(pinLength);
        indicatorDots.updateDot(pin.length());
    }

    /** Clears the digits typed so far. */
    public void resetPinLockView() {
        setPin("");
    }
}
