package app.booster.core;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;

import java.lang.ref.WeakReference;

public class ColorHelper {
    private static final long ONE_MB = 1024 * 1024;
    private static final long ONE_HUNDRED_MB = ONE_MB * 100;

    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_CRITICAL = 4;

    private static final int MSG_UPDATE = 100001;

    private long duration;
    private ColorListener listener;
    private ValueAnimator colorAnimator;
    private int currentColor = resolveColor(R.color.color_07B856);
    private UpdateHandler handler = new UpdateHandler(this);
    private int level = LEVEL_LOW;

    public ColorHelper(ColorListener listener) {
        this(1000, listener);
    }

    public ColorHelper(long duration, ColorListener listener) {
        this.duration = duration;
        this.listener = listener;
    }

    public static void dispatchLevel(ColorHelper colorHelper, long value) {
        colorHelper.updateLevel(value);
    }
    
    private int resolveColor(@ColorRes int r) {
        return ContextCompat.getColor(BoostApplication.getInstance(), r);
    }
        
    public void animateToColor(@ColorRes int r) {
        if (colorAnimator != null) {
            colorAnimator.cancel();
        }
        colorAnimator = ValueAnimator.ofArgb(currentColor, resolveColor(r));
        colorAnimator.addUpdateListener(this::onAnimationUpdate);
        colorAnimator.setDuration(duration);
        colorAnimator.start();
    }

    private void updateLevel(long value) {
        if (value > 0 && level == LEVEL_LOW) {
            level = LEVEL_MEDIUM;
            animateToColor(R.color.color_FF9E30);
        }
        if (value > ONE_MB && level == LEVEL_MEDIUM) {
            level = LEVEL_HIGH;
            animateToColor(R.color.color_FC7734);
        }
        if (value > ONE_HUNDRED_MB && level == LEVEL_HIGH) {
            level = LEVEL_CRITICAL;
            animateToColor(R.color.color_F43A19);
        }
    }
    
    private void onAnimationUpdate(ValueAnimator animator) {
        currentColor = (int) animator.getAnimatedValue();
        if (listener != null) {
            listener.onColorChanged(currentColor);
        }
    }

    public int colorForSize(long value) {
        if (value >= ONE_HUNDRED_MB)
            return resolveColor(R.color.color_F43A19);
        if (value >= ONE_MB)
            return resolveColor(R.color.color_FC7734);
        if (value > 0)
            return resolveColor(R.color.color_FF9E30);

        return resolveColor(R.color.color_07B856);
    }

    public void postUpdate(long value) {
        Message msg = Message.obtain();
        msg.what = MSG_UPDATE;
        msg.obj = value;
        handler.sendMessage(msg);
    }
    
    public void cancel() {
        if (colorAnimator != null) {
            colorAnimator.cancel();
            colorAnimator = null;
        }

        if (listener != null) {
            listener = null;
        }
    }

    public interface ColorListener {
        void onColorChanged(int newColor);
    }

    public static class UpdateHandler extends Handler {
        private WeakReference<ColorHelper> ownerRef;

        public UpdateHandler(ColorHelper thiz) {
            super(Looper.getMainLooper());
            this.ownerRef = new WeakReference<>(thiz);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ColorHelper colorHelper = ownerRef.get();
            if (null == colorHelper) {
                return;
            }

            switch (msg.what) {
                case MSG_UPDATE:
                    dispatchLevel(colorHelper, (long) msg.obj);
                    break;
            }
        }
    }

}
