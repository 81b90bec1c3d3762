package app.booster.core;

import android.content.Context;

public class PageItem extends ItemBase {
    @Override
    public InfoCard getModel() {
        return new InfoCardImpl();
    }

    @Override
    public String getTitle(Context context) {
        if (context != null) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
