package app.booster.core;

import android.content.Context;
import android.text.TextUtils;

public class AppTextProvider implements TextProvider{
    @Override
    public String[] getNames(Context context) {
        String[] names = new String[7];
        names[0] = StringDecoder.decode("");
        names[1] = StringDecoder.decode("");
        names[2] = StringDecoder.decode("");
        names[3] = StringDecoder.decode("");
        names[4] = StringDecoder.decode("");
        names[5] = StringDecoder.decode("");
        names[6] = StringDecoder.decode("");
        for (int i = 0; i < names.length; i++) {
            if (names[i].contains(StringDecoder.decode("")) &&
                    !TextUtils.isEmpty(ScanScheduler.getInstance(context).getPackageName())) {
                names[i] = names[i].replace(StringDecoder.decode(""), ScanScheduler.getInstance(context).getPackageName());
            }
        }
        return names;
    }
}
