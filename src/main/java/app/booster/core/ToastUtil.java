package app.booster.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

public class ToastUtil {

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        return createToast(context, text, duration);
    }

    private static Toast createToast(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
        TextView textView = view.findViewById(com.xyz.dom.R.id.text);
        textView.setText(text);
        toast.setView(view);
        if (Build.VERSION.SDK_INT <= 25) {
            wrapToastHandler(toast);
        }
        return toast;
    }

    public static Toast makeToastFromResId(Context context, int resId, int duration) {
        return makeToastOnMainThread(context, context.getText(resId), duration);
    }

    public static Toast makeToastOnMainThread(Context context, CharSequence text, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            final Toast[] toast = new Toast[1];
            ThreadManager.postMain(new Runnable() {
                @Override
                public void run() {
                    toast[0] = makeToast(BoostApplication.getInstance(), text, duration);
                    countDownLatch.countDown();
                }
            });

            boolean interrupted = false;
            while (true) {
                try {
                    countDownLatch.await();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }

            return toast[0];
        } else {
            return makeToast(context, text, duration);
        }
    }

    public static Toast makeToastWithYOffset(Context context, CharSequence text, int duration, int yOffset) {
        Toast toast = makeToastOnMainThread(context, text, duration);
        toast.setGravity(Gravity.TOP, 0, yOffset);
        return toast;
    }

    /**
     * 在屏幕中部 Toast
     */
    public static Toast makeCenteredToast(Context context, CharSequence text, int duration) {
        Toast toast = makeToastOnMainThread(context, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    private static void wrapToastHandler(Toast toast) {

        try {
            Field tnField = Toast.class.getDeclaredField(StringDecoder.decode(""));
            tnField.setAccessible(true);
            Field handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(""));
            handlerField.setAccessible(true);

            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeToastHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
		}
    }

    public static class SafeToastHandler extends Handler {
        private Handler delegate;

        public SafeToastHandler(Handler delegate) {
            this.delegate = delegate;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            delegate.handleMessage(msg);
        }
    }
}
