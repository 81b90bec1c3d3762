package app.booster.core;

import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class CleanItem extends CacheItem implements Serializable {
    private static final String TAG = StringDecoder.decode("");
    private static final long serialVersionUID = 1L;
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_FIVE = 5;
    public static final int LEVEL_SIX = 6;
    public static final int FLAG_ZERO = 0;
    public static final int FLAG_ONE = 1;

    public String description;
    public String version;
    public String iconRes;
    public int flag;
    public int level;
    public boolean usesPathList;
    public ArrayList<String> pathList;

    public CleanItem() {
    }

    /** A clean task of the rule table: its key and the name it shows. */
    public CleanItem(String name, String title) {
        this.name = name;
        this.title = title;
    }

    @Override
    public void clean() {
        if (this.usesPathList && this.pathList != null) {
            Iterator<String> it = this.pathList.iterator();
            while (it.hasNext()) {
                String path = it.next();
                if (!TextUtils.isEmpty(path)) {
                    if (FileUtils2.isIndexAvailable() && Build.VERSION.SDK_INT != 19) {
                        FileUtils2.removeFileOrRecord(new File(path), null);
                    } else {
                        FileUtils2.deleteAll(new FileDeleter(path));
                    }
                }
            }
            this.cleaned = true;
            return;
        }
        if (!this.usesPathList) {
            super.clean();
        } else {
            Logger.log(TAG, StringDecoder.decode(""));
        }
    }
}
