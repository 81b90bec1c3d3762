package app.booster.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.bumptech.glide.load.engine.Resource;

public class ResourceRecycler {
    private boolean recycling;
    private final Handler mainHandler = new Handler(Looper.getMainLooper(), new RecycleCallback());

    public synchronized void recycleResource(Resource<?> resource, boolean isAnimating) {
        if (!recycling && !isAnimating) {
            recycling = true;
            resource.recycle();
            recycling = false;
            return;
        }

        mainHandler.obtainMessage(RecycleCallback.MESSAGE_RECYCLE, resource).sendToTarget();
    }

    public static final class RecycleCallback implements Handler.Callback {
        public static final int MESSAGE_RECYCLE = 1;

        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MESSAGE_RECYCLE) {
                Resource<?> resource = (Resource<?>) message.obj;
                resource.recycle();
                return true;
            }
            return false;
        }
    }
}
