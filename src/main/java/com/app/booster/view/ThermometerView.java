/*
 * Scales every part from the view's width and height at draw time: a stroked tube and bulb
 * outline, a filled inner bulb, and a filled column rising from the bulb centre by the level
 * fraction.
 */
package com.app.booster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Thermometer drawn on the CPU result card: a tube and bulb filled to the level set (0..1). */
public class ThermometerView extends View {
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF tube = new RectF();
    private float level = 0.5f;

    public ThermometerView(Context context) {
        this(context, null);
    }

    public ThermometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline.setStyle(Paint.Style.STROKE);
        outline.setColor(Color.WHITE);
        fill.setColor(Color.WHITE);
    }

    /** Fill level of the tube, 0 (cold) to 1 (hot). */
    public void setLevel(float level) {
        this.level = Math.max(0f, Math.min(1f, level));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Skips drawing before layout gives the view a size.
        if (w <= 0 || h <= 0) {
            return;
        }
        float stroke = Math.max(2f, w / 12f);
        outline.setStrokeWidth(stroke);
        float bulbRadius = Math.min(w / 2f, h / 4f) - stroke;
        float cx = w / 2f;
        float bulbCy = h - bulbRadius - stroke;
        float tubeHalf = bulbRadius / 2f;
        tube.set(cx - tubeHalf, stroke, cx + tubeHalf, bulbCy);
        canvas.drawRoundRect(tube, tubeHalf, tubeHalf, outline);
        canvas.drawCircle(cx, bulbCy, bulbRadius, outline);
        canvas.drawCircle(cx, bulbCy, bulbRadius - stroke, fill);
        // The column spans from bulbCy up to the tube's rounded top; e.g. w 24, h 120 gives stroke
        // 2, bulb radius 10, bulbCy 108, tubeHalf 5, so top = 108 - 101 × level: 108 when empty, 7
        // when full.
        float top = bulbCy - (bulbCy - stroke - tubeHalf) * level;
        canvas.drawRect(cx - tubeHalf / 2f, top, cx + tubeHalf / 2f, bulbCy, fill);
    }
}
