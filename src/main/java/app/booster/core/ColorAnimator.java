package app.booster.core;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;

public class ColorAnimator {
    private static final int ANIMATION_DURATION = 1200;
    private static final String TAG = StringDecoder.decode("");
    public static final int TYPE_BACKGROUND = 1;
    public static final int TYPE_SHADER = 2;
    public static final int TYPE_INNER_CIRCLE = 3;
    public static final int DEFAULT_TYPE = TYPE_SHADER;
    // Integer.MIN_VALUE marks the colors as not loaded yet
    private static int blueBackground = Integer.MIN_VALUE;
    private static int greenBackground;
    private static int yellowBackground;
    private static int orangeBackground;
    private static int redBackground;
    private static int blueShader;
    private static int greenShader;
    private static int yellowShader;
    private static int orangeShader;
    private static int redShader;
    private static int blueInnerCircle;
    private static int greenInnerCircle;
    private static int yellowInnerCircle;
    private static int orangeInnerCircle;
    private static int redInnerCircle;
    private ColorAnimatorListener listener;
    private int currentValue;
    private int targetValue = Integer.MIN_VALUE;
    private long lastUpdateTime = 0L;
    private int pendingValue = Integer.MIN_VALUE;
    private static final int MSG_UPDATE = 0;
    public static final long FRAME_DELAY = 0x14L;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (MSG_UPDATE == msg.what) {
                long currentTime = System.currentTimeMillis();
                float animationProgress = (currentTime - lastUpdateTime) / ((float) ANIMATION_DURATION);
                if(currentTime < lastUpdateTime + ANIMATION_DURATION) {
                    listener.onValueChanged((Integer)evaluator.evaluate(animationProgress, currentValue, targetValue));
                    handler.sendEmptyMessageDelayed(MSG_UPDATE, FRAME_DELAY);
                } else {
                    listener.onValueChanged(targetValue);
                    currentValue = targetValue;
                    if(pendingValue != Integer.MIN_VALUE) {
                        if (pendingValue == targetValue) {
                            pendingValue = targetValue = Integer.MIN_VALUE;
                        } else {
                            targetValue = Integer.MIN_VALUE;
                            animateTo(pendingValue);
                            pendingValue = Integer.MIN_VALUE;
                        }
                    } else {
                        targetValue = Integer.MIN_VALUE;
                    }
                }

            }
        }
    };
    private ArgbEvaluator evaluator = new ArgbEvaluator();

    public ColorAnimator(int currentValue, final ColorAnimatorListener listener) {
        this.currentValue = currentValue;
        this.listener = listener;
    }

    public static int colorForMemory(Context context, long usedMemory, int animatorType) {
        if (blueBackground == Integer.MIN_VALUE) {
            ensureColors();
        }
        if (usedMemory >= 209715200L) {
            switch (animatorType) {
                case TYPE_BACKGROUND:
                    return redBackground;
                case TYPE_SHADER:
                    return redShader;
                case TYPE_INNER_CIRCLE:
                    return redInnerCircle;
                default:
                    return 0;
            }
        } else if (usedMemory >= 157286400L) {
            switch (animatorType) {
                case TYPE_BACKGROUND:
                    return orangeBackground;
                case TYPE_SHADER:
                    return orangeShader;
                case TYPE_INNER_CIRCLE:
                    return orangeInnerCircle;
                default:
                    return 0;
            }
        } else if (usedMemory >= 104857600L) {
            switch (animatorType) {
                case TYPE_BACKGROUND:
                    return yellowBackground;
                case TYPE_SHADER:
                    return yellowShader;
                case TYPE_INNER_CIRCLE:
                    return yellowInnerCircle;
                default:
                    return 0;
            }
        } else if (usedMemory >= 52428800L) {
            switch (animatorType) {
                case TYPE_BACKGROUND:
                    return greenBackground;
                case TYPE_SHADER:
                    return greenShader;
                case TYPE_INNER_CIRCLE:
                    return greenInnerCircle;
                default:
                    return 0;
            }
        } else {
            switch (animatorType) {
                case TYPE_BACKGROUND:
                    return blueBackground;
                case TYPE_SHADER:
                    return blueShader;
                case TYPE_INNER_CIRCLE:
                    return blueInnerCircle;
                default:
                    return 0;
            }
        }
    }

    private static void ensureColors() {
        Context context = BoostApplication.getInstance();
        redBackground = context.getResources().getColor(R.color.common_background_red);
        redShader = context.getResources().getColor(R.color.shader_red);
        redInnerCircle = context.getResources().getColor(R.color.inner_circle_red);
        orangeBackground = context.getResources().getColor(R.color.common_background_orange);
        orangeShader = context.getResources().getColor(R.color.shader_orange);
        orangeInnerCircle = context.getResources().getColor(R.color.inner_circle_orange);
        yellowBackground = context.getResources().getColor(R.color.common_background_yellow);
        yellowShader = context.getResources().getColor(R.color.shader_yellow);
        yellowInnerCircle = context.getResources().getColor(R.color.inner_circle_yellow);
        greenBackground = context.getResources().getColor(R.color.common_background_green);
        greenShader = context.getResources().getColor(R.color.shader_green);
        greenInnerCircle = context.getResources().getColor(R.color.inner_circle_green);
        blueBackground = context.getResources().getColor(R.color.common_background_blue);
        blueShader = context.getResources().getColor(R.color.shader_blue);
        blueInnerCircle = context.getResources().getColor(R.color.inner_circle_blue);
    }

    public void commitPendingValue() {
        handler.removeMessages(MSG_UPDATE);
        if (pendingValue != Integer.MIN_VALUE) {
            listener.onValueChanged(pendingValue);
            currentValue = pendingValue;
        } else if(targetValue != Integer.MIN_VALUE) {
            listener.onValueChanged(targetValue);
            currentValue = targetValue;
        }
        pendingValue = targetValue = Integer.MIN_VALUE;
    }

    public void reset(int value) {
        handler.removeMessages(MSG_UPDATE);
        currentValue = value;
        pendingValue = Integer.MIN_VALUE;
        targetValue = pendingValue;
    }

    public void animateTo(int destValue) {
        if(destValue != currentValue) {
            if(Integer.MIN_VALUE == targetValue) {
                lastUpdateTime = System.currentTimeMillis();
                targetValue = destValue;
                pendingValue = Integer.MIN_VALUE;
                handler.sendEmptyMessage(MSG_UPDATE);
            } else {
                pendingValue = destValue;
            }
        }
    }

    public interface ColorAnimatorListener {
        public void onValueChanged(int value);
    }
}
