package app.booster.core;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UninstalledAppFinder {

    private final Context context;

    private final String packageName;
    private final String appKey;

    private String[] searchPaths;

    public UninstalledAppFinder(Context context, String packageName, String[] searchPaths) {
        this.context = context;
        this.packageName = packageName;
        this.appKey = StringHasher.hash(packageName);
        this.searchPaths = searchPaths;
    }



    public List<CleanItem> findUninstalledApps() {
        BoostDatabaseHelper database = BoostDatabaseHelper.getInstance();
        List<TrashEntry> cacheData = database.queryItemsByKey(appKey);
        if (cacheData == null || cacheData.isEmpty()) {
            return null;
        }

        String appName = cacheData.get(0).name;
        List<CleanItem> cleanItemList = new ArrayList<>();


        if (searchPaths == null || searchPaths.length == 0) {
            return null;
        }
        for (TrashEntry pair : cacheData) {
            for (String path : searchPaths) {
                File file = new File(path, pair.md5);
                if (file.exists()) {
                    CleanItem cleanItem = new CleanItem();
                    cleanItem.type = CacheType.UNINSTALLED_APP;
                    cleanItem.name = appName;
                    cleanItem.path = file.getAbsolutePath();

                    cleanItem.flag = pair.version;

                    cleanItemList.add(cleanItem);
                }
            }
        }


        return cleanItemList;
    }
}
