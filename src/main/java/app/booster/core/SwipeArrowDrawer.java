package app.booster.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;

import com.billy.android.swipe.SmartSwipeWrapper;

public class SwipeArrowDrawer extends SwipeItem {
    public final Paint fillPaint = new Paint();
    public final Paint strokePaint = new Paint();
    public final PointF startPoint = new PointF();
    public final PointF controlPoint1 = new PointF();
    public final PointF controlPoint2 = new PointF();
    public final PointF midPoint = new PointF();
    public final PointF controlPoint3 = new PointF();
    public final PointF controlPoint4 = new PointF();
    public final PointF endPoint = new PointF();
    public final Path fillPath = new Path();
    public int fillColor;
    public int strokeColor = -855310;
    public int arrowWidth;
    public float swipeDistance;
    public float lastDistance;
    public int arrowSize;
    public boolean alwaysVisible;
    public Rect bounds = new Rect();
    public final Path strokePath = new Path();


    public SwipeArrowDrawer() {
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(this.strokeColor);
        this.strokePaint.setStrokeWidth(4.0F);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onAttachToWrapper(SmartSwipeWrapper wrapper, SwipeParams params) {
        Context context = wrapper.getContext();
        if (this.arrowWidth == 0) {
            this.arrowWidth = DimenUtils.dpToPx(200, context);
        }

        if (this.arrowSize == 0) {
            this.arrowSize = DimenUtils.dpToPx(4, context);
        }

        if (this.edgeSize == 0) {
            this.edgeSize = DimenUtils.dpToPx(30, context);
        }

        super.onAttachToWrapper(wrapper, params);
    }

    @Override
    public void drawSwipe(Canvas canvas) {
        switch (this.direction) {
            case 1:
                this.midPoint.x = this.swipeDistance;
                this.controlPoint3.x = this.midPoint.x;
                this.controlPoint2.x = this.midPoint.x;
                break;
            case 2:
                this.midPoint.x = (float) this.width - this.swipeDistance;
                this.controlPoint3.x = this.midPoint.x;
                this.controlPoint2.x = this.midPoint.x;
                break;
            case 4:
                this.midPoint.y = this.swipeDistance;
                this.controlPoint3.y = this.midPoint.y;
                this.controlPoint2.y = this.midPoint.y;
                break;
            case 8:
                this.midPoint.y = (float) this.height - this.swipeDistance;
                this.controlPoint3.y = this.midPoint.y;
                this.controlPoint2.y = this.midPoint.y;
        }

        float alpha = getProgress();
        int alphaFill = (int) (DimenUtils.clamp(alpha, 0.2F, 0.8F) * 255.0F);
        this.fillPaint.setAlpha(alphaFill);
        this.fillPath.reset();
        this.fillPath.moveTo(this.startPoint.x, this.startPoint.y);
        this.fillPath.cubicTo(this.controlPoint1.x, this.controlPoint1.y, this.controlPoint2.x, this.controlPoint2.y, this.midPoint.x, this.midPoint.y);
        this.fillPath.cubicTo(this.controlPoint3.x, this.controlPoint3.y, this.controlPoint4.x, this.controlPoint4.y, this.endPoint.x, this.endPoint.y);
        canvas.drawPath(this.fillPath, this.fillPaint);
        this.drawArrow(canvas, this.strokePaint, this.swipeDistance, alpha);
    }

    public void drawArrow(Canvas canvas, Paint paint, float distance, float progress) {
        float alpha = DimenUtils.clamp(progress, 0.0F, 1.0F);
        // past half progress the arrow tips out by up to its own size
        float offset = 0.0F;
        if (!(alpha < 0.5D)) {
            offset = (alpha - 0.5F) * (float) this.arrowSize * 2.0F;
        }

        float tipPosition = distance / 2.0F;
        boolean reverse;
        float arrowStartX;
        float arrowEndX;
        float arrowX;
        float arrowY;
        float arrowStartY;
        float arrowEndY;
        if (this.direction != 1 && this.direction != 2) {
            if (this.direction != 4 && this.direction != 8) {
                return;
            }

            reverse = this.direction == 4;
            if (!reverse) {
                tipPosition = (float) this.height - tipPosition;
            }

            arrowX = this.midPoint.x;
            arrowY = tipPosition;
            arrowStartX = arrowX - (float) this.arrowSize;
            arrowEndX = arrowX + (float) this.arrowSize;
            arrowStartY = offset * (float) (reverse ? 1 : -1) + tipPosition;
            arrowEndY = arrowStartY;
        } else {
            reverse = this.direction == 1;
            if (!reverse) {
                tipPosition = (float) this.width - tipPosition;
            }

            arrowStartX = tipPosition + offset * (float) (reverse ? 1 : -1);
            arrowEndX = arrowStartX;
            arrowX = tipPosition;
            arrowY = this.midPoint.y;
            arrowStartY = arrowY - (float) this.arrowSize;
            arrowEndY = arrowY + (float) this.arrowSize;
        }

        this.strokePaint.setAlpha((int) (alpha * 255.0F));
        this.strokePath.reset();
        this.strokePath.moveTo(arrowStartX, arrowStartY);
        this.strokePath.lineTo(arrowX, arrowY);
        this.strokePath.lineTo(arrowEndX, arrowEndY);
        canvas.drawPath(this.strokePath, paint);
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    @Override
    public void onDisplayDistanceChanged(int scrolledX, int scrolledY, int scaledX, int scaledY) {
        if ((this.direction & 3) != 0) {
            this.swipeDistance = (float) Math.abs(scrolledX);
        } else {
            if ((this.direction & 12) == 0) {
                return;
            }

            this.swipeDistance = (float) Math.abs(scrolledY);
        }

        if (this.swipeDistance != this.lastDistance) {
            ViewRefresher.invalidate(this.wrapper);
        }

        this.lastDistance = this.swipeDistance;
    }

    public int getFillColor() {
        return this.fillColor;
    }

    public int getArrowWidth() {
        return this.arrowWidth;
    }

    public boolean isAlwaysVisible() {
        return this.alwaysVisible;
    }

    public SwipeArrowDrawer setStrokeColor(int color) {
        this.strokeColor = color;
        this.strokePaint.setColor(this.strokeColor);
        return this;
    }

    public SwipeArrowDrawer setAlwaysVisible(boolean alwaysVisible) {
        this.alwaysVisible = alwaysVisible;
        return this;
    }

    public SwipeArrowDrawer setFillColor(int color) {
        this.fillColor = color;
        this.fillPaint.setColor(this.fillColor);
        return this;
    }

    @Override
    public void onSwipeAccepted(int offsetX, boolean hasUserAction, float touchX, float touchY) {
        super.onSwipeAccepted(offsetX, hasUserAction, touchX, touchY);
        boolean reverseX = this.direction == 1;
        boolean reverseY = this.direction == 2;
        boolean reverse = this.direction == 4;
        boolean horizontal = reverseX || reverseY;
        int startSpacing = this.edgeSize;
        boolean isNotSnap = hasUserAction || this.isAlwaysVisible();
        int barHeight = Math.min(this.arrowWidth, horizontal ? this.height : this.width);
        int barHalfHeight = barHeight >> 1;
        int barQuarterHeight = barHalfHeight >> 2;
        float middleX;
        if (horizontal) {
            middleX = (float) (reverseX ? 0 : this.width);
        } else if (!isNotSnap) {
            middleX = DimenUtils.clamp(touchX, (float) barHalfHeight, (float) this.width - (float) barHalfHeight);
        } else {
            middleX = (float) (this.width >> 1);
        }

        float middleY;
        if (!horizontal) {
            middleY = (float) (reverse ? 0 : this.height);
        } else if (!isNotSnap) {
            middleY = DimenUtils.clamp(touchY, (float) barHalfHeight, (float) this.height - (float) barHalfHeight);
        } else {
            middleY = (float) (this.height >> 1);
        }

        this.startPoint.set(horizontal ? middleX : middleX - (float) barHalfHeight, horizontal ? middleY - (float) barHalfHeight : middleY);
        this.controlPoint1.set(horizontal ? middleX : middleX - (float) barQuarterHeight, horizontal ? middleY - (float) barQuarterHeight : middleY);
        this.controlPoint2.set(this.controlPoint1.x, this.controlPoint1.y);
        this.midPoint.set(middleX, middleY);
        this.controlPoint3.set(horizontal ? middleX : middleX + (float) barQuarterHeight, horizontal ? middleY + (float) barQuarterHeight : middleY);
        this.controlPoint4.set(this.controlPoint3.x, this.controlPoint3.y);
        this.endPoint.set(horizontal ? middleX : middleX + (float) barHalfHeight, horizontal ? middleY + (float) barHalfHeight : middleY);
        this.bounds.left = horizontal ? (reverseX ? 0 : this.width - startSpacing) : (int) this.startPoint.x;
        this.bounds.top = horizontal ? (int) this.startPoint.y : (reverse ? 0 : this.height - startSpacing);
        this.bounds.right = horizontal ? (reverseX ? startSpacing : this.width) : (int) this.endPoint.x;
        this.bounds.bottom = horizontal ? (int) this.endPoint.y : (reverse ? startSpacing : this.height);
    }

    public SwipeArrowDrawer setArrowSize(int arrowSize) {
        this.arrowSize = arrowSize;
        return this;
    }

    public SwipeArrowDrawer setArrowWidth(int arrowWidth) {
        this.arrowWidth = arrowWidth;
        return this;
    }
}
