package com.app.booster.view.indeterminatable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * "Select all" check box with a third, indeterminate state for a partial selection, drawn as a bar over the box.
 */
public class IndeterminateCheckBox extends AppCompatCheckBox {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean indeterminate;

    public IndeterminateCheckBox(Context context) {
        this(context, null);
    }

    public IndeterminateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(getCurrentTextColor());
    }

    public void setIndeterminate(boolean indeterminate) {
        if (this.indeterminate != indeterminate) {
            this.indeterminate = indeterminate;
            invalidate();
        }
    }

    /** All selected (true), none (false) or some (null). */
    public void setState(Boolean state) {
        if (state == null) {
            setIndeterminate(true);
        } else {
            setIndeterminate(false);
            setChecked(state);
        }
    }

    public Boolean getState() {
        return indeterminate ? null : isChecked();
    }

    @Override
    public void toggle() {
        if (indeterminate) {
            indeterminate = false;
            setChecked(true);
        } else {
            super.toggle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indeterminate) {
            // The box sits at the start of the view, as tall as the button drawable
            int size = getButtonDrawable() != null ? getButtonDrawable().getIntrinsicWidth() : getHeight();
            float top = (getHeight() - size) / 2f;
            float cy = top + size / 2f;
            float bar = size / 8f;
            canvas.drawRect(getPaddingLeft() + size * 0.25f, cy - bar, getPaddingLeft() + size * 0.75f, cy + bar, barPaint);
        }
    }
}
