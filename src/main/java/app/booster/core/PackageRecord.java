package app.booster.core;

import java.util.ArrayList;
import java.util.List;

public class PackageRecord
{
    public String name = StringDecoder.decode("");
    public long time;
    public String packageName;
    public String version;
    public long size;
    public String path;
    public int flags;
    public int type;
    public String label;
    public int count;
    public String extra;
    public int status;
    public int level;
    public String id;
    public String title;
    public String summary;
    public String link;
    public String description;
    public String category;
    public String relativePath;
    public int languageId;
    public int rank;
    public int code;
    public int fileCount;
    public long updateTime;
    public long totalSize;
    public long timestamp;
    public List<Detail> details = new ArrayList<>();

    public Detail newDetail() {
        return new Detail();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        for(int i = 0;i < details.size();i++){
            StringBuffer line = new StringBuffer(StringDecoder.decode(""));
            Detail detail = details.get(i);
            buffer.append(line
                    .append(detail.label)
                    .append(StringDecoder.decode(""))
                    .append(detail.value)
                    .append(StringDecoder.decode(""))
            );
        }
        return StringDecoder.decode("")+
                this.name+
                StringDecoder.decode("")+
                 this.time+
                StringDecoder.decode("")+
                 this.packageName+
                StringDecoder.decode("")+
                 this.version+
                StringDecoder.decode("")+
                 this.type+
                StringDecoder.decode("")+
                 this.label+
                StringDecoder.decode("")+
                 this.count+
                StringDecoder.decode("")+
                 this.extra+
                StringDecoder.decode("")+
                 this.status+
                StringDecoder.decode("")+
                 this.level+
                StringDecoder.decode("")+
                 buffer
                ;
    }

    public class Detail
    {
        public String name;
        public String value;
        public String label;
    }
}
