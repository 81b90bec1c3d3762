package app.booster.core;

import android.content.Context;

public abstract class ItemBase {
    public static final int TYPE_ONE=1;
    public static final int TYPE_TWO=2;
    public static final int TYPE_THREE=3;

    public static final String KEY = StringDecoder.decode("");

    public void onItemClick() {

    }

    public abstract int getViewType();
    public abstract Card getModel();

    public abstract String getTitle(Context context);

}
