package app.booster.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
    private final WeakReference<T> referent;

    public WeakHandler(T owner) {
        this.referent = new WeakReference<>(owner);
    }

    public abstract void onTargetMessage(T owner, Message msg);

    @Override
    public void handleMessage(Message msg) {
        T owner = this.referent.get();
        if (owner != null) {
            Activity activity = null;
            if (owner instanceof Fragment) {
                Fragment fragment = (Fragment) owner;
                activity = fragment.getActivity();
                if (activity == null || fragment.isDetached() || fragment.isRemoving()) {
                    return;
                }
            } else if (owner instanceof Activity) {
                activity = (Activity) owner;
            }
            if (activity != null && activity.isFinishing()) {
                return;
            }
            onTargetMessage(owner, msg);
        }
    }
}
