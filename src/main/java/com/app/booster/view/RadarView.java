package com.app.booster.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.app.booster.R;

import java.util.ArrayList;

import app.booster.core.StringDecoder;

public class RadarView extends RelativeLayout {

    private static final int DEFAULT_STYLE = 0;
    private static final int DEFAULT_DURATION = 3000;
    private static final int DEFAULT_RIPPLE_COUNT = 6;
    private static final float DEFAULT_SCALE = 6.0f;

    private int rippleCount;
    private int duration;
    private int color;
    private float radius;
    private float strokeWidth;
    private float scale;
    private int style;
    private int delay;
    private ArrayList<RippleCircle> circleViews = new ArrayList<RippleCircle>();
    private AnimatorSet animatorSet;
    private LayoutParams layoutParams;
    private ArrayList<Animator> animators;
    private Paint paint;
    private boolean running = false;

    public class RippleCircle extends View {

        public RippleCircle(Context context) {
            super(context);
            this.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onDraw(Canvas canvas) {
            int radius = Math.min(getWidth(), getHeight());
            radius /= 2;
            canvas.drawCircle(radius, radius, radius
                    - RadarView.getRadius(RadarView.this), RadarView.getPaint(RadarView.this));
        }
    }

    public static float getRadius(RadarView rippleBackground) {
        return rippleBackground.strokeWidth;
    }

    public static Paint getPaint(RadarView rippleBackground) {
        return rippleBackground.paint;
    }

    public RadarView(Context context) {
        super(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        if (attrs == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground);
        this.color = typedArray.getColor(0, getResources().getColor(R.color.rippelColor));
        this.strokeWidth =
                typedArray.getDimension(5, getResources().getDimension(R.dimen.rippleStrokeWidth));
        this.radius = typedArray.getDimension(2, getResources().getDimension(R.dimen.rippleRadius));
        this.duration = typedArray.getInt(1, DEFAULT_DURATION);
        this.rippleCount = typedArray.getInt(3, DEFAULT_RIPPLE_COUNT);
        this.scale = typedArray.getFloat(4, DEFAULT_SCALE);
        this.style = typedArray.getInt(6, DEFAULT_STYLE);
        typedArray.recycle();

        this.delay = duration / rippleCount;

        paint = new Paint();
        paint.setAntiAlias(true);
        if (style == 0) {
            strokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        }
        paint.setColor(color);

        layoutParams =
                new LayoutParams((int) (2 * (radius + strokeWidth)), (int) (2 * (radius + strokeWidth)));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animators = new ArrayList<>();
        for (int i = 0; i < rippleCount; i++) {
            final RippleCircle rippleView = new RippleCircle(getContext());
            addView(rippleView, layoutParams);
            this.circleViews.add(rippleView);

            final ObjectAnimator firstGrowAnimator =
                    ObjectAnimator.ofFloat(rippleView, StringDecoder.decode(""), 1.0f, scale);
            firstGrowAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            firstGrowAnimator.setRepeatMode(ObjectAnimator.RESTART);
            firstGrowAnimator.setStartDelay(i * delay);
            animators.add(firstGrowAnimator);

            ObjectAnimator secondGrowAnimator =
                    ObjectAnimator.ofFloat(rippleView, StringDecoder.decode(""), 1.0f, scale);
            secondGrowAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            secondGrowAnimator.setRepeatMode(ObjectAnimator.RESTART);
            secondGrowAnimator.setStartDelay(i * delay);
            animators.add(secondGrowAnimator);

            ObjectAnimator toZeroAnimator =
                    ObjectAnimator.ofFloat(rippleView, StringDecoder.decode(""), 1.0f, 0f);
            toZeroAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            toZeroAnimator.setRepeatMode(ObjectAnimator.RESTART);
            toZeroAnimator.setStartDelay(i * delay);
            animators.add(toZeroAnimator);
        }
        animatorSet.playTogether(animators);
    }

    public boolean isRunning() {
        return running;
    }

    public void setRippleColor(int rippleColor) {
        paint.setColor(rippleColor);
        for (final RippleCircle rippleView : circleViews) {
            rippleView.invalidate();
        }
    }

    public void start() {
        if (!isRunning()) {
            for (final RippleCircle rippleView : circleViews) {
                rippleView.setVisibility(View.VISIBLE);
            }
            animatorSet.start();
            running = true;
        }
    }

    public void stop() {
        if (isRunning()) {
            animatorSet.end();
            running = false;
        }
    }

}
