package app.booster.core;

import android.content.Context;

public class ResultCardProvider extends ItemBase {

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public InfoCard getModel() {
        return new ProcessCleanTask();
    }

    @Override
    public String getTitle(Context context) {
        return context == null ? StringDecoder.decode("JyUA") : StringDecoder.decode("JyUA");
    }
}
