package app.booster.core;

import android.content.Context;
import android.text.TextUtils;

public class FileDeleteTask extends CacheItem {

    private Context context;

    public FileDeleteTask(Context context) {
        this.context = context;
    }

    @Override
    public void clean() {
        this.cleaned = true;
        if (!TextUtils.isEmpty(this.name)) {
            PackageUtils3.killAppProcess(this.context, this.name);
        }
    }
}
