package app.booster.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TaskInfo extends CacheItem {
    public String name2;

    public String path2;

    public int count = 0;

    public List<DownloadItem> items = new ArrayList<>();

    public TaskInfo() {
        //文件夹不能被删除
        deletable = false;
    }

    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void removeItems(Set<String> itemIds) {
        if (items == null || itemIds == null || itemIds.size() == 0) {
            return;
        }
        Iterator<DownloadItem> it = items.iterator();
        while (it.hasNext()) {
            DownloadItem ti = it.next();
            if (itemIds.contains(ti.filePath)) {
                this.totalSize -= ti.size;
                it.remove();
            }
        }
    }
}
