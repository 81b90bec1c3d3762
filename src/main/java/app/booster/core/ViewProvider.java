package app.booster.core;

import android.app.Activity;
import android.view.View;

public abstract class ViewProvider {
    public View rootView;

    public abstract View createView(Activity ctx, BaseActivityHook ctxHook, int id, CardCallback callback);
}
