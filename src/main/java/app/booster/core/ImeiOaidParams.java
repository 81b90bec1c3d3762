package app.booster.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fire.phoenix.FPIdParams;

import java.util.List;

public class ImeiOaidParams extends FPIdParams {
    private final Context context;

    public ImeiOaidParams(Context context) {
        this.context = context;
    }

    @Override
    public List<String> getImeiList() {
        if (ContextCompat.checkSelfPermission(this.context, StringDecoder.decode("")) != 0) {
            return null;
        }
        return DeviceIdHelper.getImeiList(this.context);
    }

    @Override
    public String getOaid() {
        return DeviceIdHelper.getOaid(this.context);
    }
}
