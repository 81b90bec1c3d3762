package app.booster.core;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.app.booster.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdTrashGroup extends CheckableGroup {
    private static final String defaultGroupName = StringDecoder.decode("");
    private static HashMap<String, String> nameToGroup = new Gson().fromJson(StringDecoder.decode(""), new TypeCapture<HashMap<String, String>>() {
    }.getType());
    private InstalledAppCache helper;

    public AdTrashGroup(){
        super(null);
        helper = InstalledAppCache.getInstance(context);
    }


    @Override
    public void collectEntries(Map<ScanType, List<ScanTask>> entriesByType) {
        List<ScanTask> adTrashFiles = entriesByType.get(ScanType.AD_FILE);

        if(adTrashFiles==null||adTrashFiles.isEmpty())
            return;

        // Ad files are grouped by the name mapped from their trimmed path, or the default group name
        Map<String, ArrayList<ScanTask>> appGroupToPathsMap = new HashMap<>();

        for (ScanTask adTrash : adTrashFiles) {
            String appGroup = defaultGroupName;
            String trimmedPackagePath = adTrash.path.replaceAll(StringDecoder.decode(""), "");

            if(nameToGroup.containsKey(trimmedPackagePath))
                appGroup = nameToGroup.get(trimmedPackagePath);

            ArrayList<ScanTask> groupList;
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

    public static class AdTrashDirectory extends AgeGroup.JunkSubgroup{
        private String groupName;

        public AdTrashDirectory(String groupName, CheckableGroup parent, ArrayList<ScanTask> items){
            super(parent);

            this.groupName = groupName;
            this.expanded = true;
            this.checked = true;

            for(ScanTask scanTask : items)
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
        public void collectEntries(Map<ScanType, List<ScanTask>> entriesByType) {}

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

        public AdTrashFile(ScanTask adItem) {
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
