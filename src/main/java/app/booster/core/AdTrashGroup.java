package app.booster.core;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.app.booster.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdTrashGroup extends CheckableGroup {
    private static final String defaultGroupName = StringDecoder.decode("");
    private static HashMap<String, String> nameToGroup = new Gson().fromJson(StringDecoder.decode(""), new TypeToken<HashMap<String, String>>() {
    }.getType());
    private InstalledAppCache helper;

    public AdTrashGroup(){
        super(null);
        helper = InstalledAppCache.getInstance(context);
    }


    @Override
    public void collectEntries(Map<CacheType, List<CacheItem>> entriesByType) {
        List<CacheItem> adTrashFiles = entriesByType.get(CacheType.AD_FILE);

        if(adTrashFiles==null||adTrashFiles.isEmpty())
            return;

        // Ad files are grouped by the name mapped from their trimmed path, or the default group name
        Map<String, ArrayList<CacheItem>> appGroupToPathsMap = new HashMap<>();

        for (CacheItem adTrash : adTrashFiles) {
            String appGroup = defaultGroupName;
            String trimmedPackagePath = adTrash.path.replaceAll(StringDecoder.decode(""), "");

            if(nameToGroup.containsKey(trimmedPackagePath))
                appGroup = nameToGroup.get(trimmedPackagePath);

            ArrayList<CacheItem> groupList;
            if(!appGroupToPathsMap.containsKey(appGroup)) {
                groupList = new ArrayList<>();
                appGroupToPathsMap.put(appGroup, groupList);
            }else{
                groupList = appGroupToPathsMap.get(appGroup);
            }

            groupList.add(adTrash);
        }

        for(String appGroup : appGroupToPathsMap.keySet())
            addChild(new AdTrashDirectory(appGroup, this, appGroupToPathsMap.get(appGroup)));

        refreshCheckState();
        Collections.sort(children);
    }

    @Override
    public Drawable getIcon() {
        return ContextCompat.getDrawable(context, R.drawable.icon_trash_clean_ad_item);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.ad_trash_item);
    }

    public AdTrashGroup(CheckableGroup parent){
        super(parent);
    }

    public static class AdTrashDirectory extends CheckableGroup{
        private String groupName;

        public AdTrashDirectory(String groupName, CheckableGroup parent, ArrayList<CacheItem> items){
            super(parent);

            this.groupName = groupName;
            this.expanded = true;
            this.checked = true;

            for(CacheItem scanTask : items)
                addChild(new CheckableItem2(scanTask, this){
                    @Override
                    public Drawable getIcon() {
                        return ContextCompat.getDrawable(AdTrashDirectory.this.context, R.drawable.icon_trash_clean_ad_item);
                    }

                    @Override
                    public String getTitle() {
                        return scanTask.appPath;
                    }
                });

            this.refreshCheckState();
            Collections.sort(children);
        }

        @Override
        public void collectEntries(Map<CacheType, List<CacheItem>> entriesByType) {}

        @Override
        public Drawable getIcon() {
            return context.getDrawable(R.drawable.icon_ad_trash_dir);
        }

        @Override
        public String getTitle() {
            return this.groupName;
        }
    }



    public class AdTrashFile extends CheckableItem2 {

        public AdTrashFile(CacheItem adItem) {
            super(adItem, AdTrashGroup.this);
        }

        @Override
        public Drawable getIcon() {
            return ContextCompat.getDrawable(AdTrashGroup.this.context, R.drawable.icon_trash_clean_ad_item);
        }

        @Override
        public String getTitle() {
            return item.appPath;
        }
    }

}
