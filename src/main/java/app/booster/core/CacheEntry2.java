package app.booster.core;

import java.util.Comparator;

public class CacheEntry2 {
    public long uid;
    public String name;
    public long downloadBytes;
    public int type;
    public long uploadBytes;

    public CacheEntry2(long uid, String name, long downloadBytes, int type, long uploadBytes) {
        this.uid = uid;
        this.name = name;
        this.downloadBytes = downloadBytes;
        this.type = type;
        this.uploadBytes = uploadBytes;
    }

    public CacheEntry2(String name, long downloadBytes, long uploadBytes)
    {
        this.name=name;
        this.downloadBytes=downloadBytes;
        this.uploadBytes=uploadBytes;
    }



    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(this.uid);
        sb.append('\'');
        sb.append(StringDecoder.decode(""));
        sb.append(this.name);
        sb.append('\'');
        sb.append(StringDecoder.decode(""));
        sb.append(this.downloadBytes);
        sb.append(StringDecoder.decode(""));
        sb.append(this.type);
        sb.append(StringDecoder.decode(""));
        sb.append(this.uploadBytes);
        sb.append('}');
        return sb.toString();
    }

    public static final Comparator<CacheEntry2> BY_DOWNLOAD =
            (o1, o2) -> {
                if (o1.downloadBytes > o2.downloadBytes) {
                    return -1;
                } else if (o1.downloadBytes < o2.downloadBytes) {
                    return 1;
                } else {
                    return 0;
                }
            };

   public static final Comparator<CacheEntry2> BY_UPLOAD =
           (o1, o2) -> {
               if (o1.uploadBytes> o2.uploadBytes) {
                   return -1;
               } else if (o1.uploadBytes < o2.uploadBytes) {
                   return 1;
               } else {
                   return 0;
               }
           };

}
