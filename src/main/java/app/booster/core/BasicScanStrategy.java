package app.booster.core;

import android.content.Context;

public class BasicScanStrategy extends ItemBase {

    @Override
    public String getTitle(Context context) {
        return context != null ? StringDecoder.decode("") : StringDecoder.decode("");
    }

    @Override
    public InfoCard getModel() {
        return new SpeedUnitConverter();
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
