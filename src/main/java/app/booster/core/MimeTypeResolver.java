package app.booster.core;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

public class MimeTypeResolver {

    public static final String LOOKUP_B = StringDecoder.decode("");
    public static final String LOOKUP_C = StringDecoder.decode("");
    public static final String LOOKUP_D = StringDecoder.decode("");
    public static final String LOOKUP_E = StringDecoder.decode("");
    public static final String LOOKUP_F = StringDecoder.decode("");
    public static final String LOOKUP_G = StringDecoder.decode("");
    public static final String LOOKUP_H = StringDecoder.decode("");
    public static final String LOOKUP_I = StringDecoder.decode("");
    public static final String LOOKUP_J = StringDecoder.decode("");
    public static final String LOOKUP_K = StringDecoder.decode("");
    public static final String LOOKUP_L = StringDecoder.decode("");
    public static final String LOOKUP_M = StringDecoder.decode("");


    private static MimeTypeResolver instance = new MimeTypeResolver();
    private Map<String, String> mimeOverrides;

    public static String getExtension(String path) {
        if (path == null) {
            return null;
        }
        int index = path.lastIndexOf(StringDecoder.decode(""));
        return index >= 0 ? path.substring(index) : "";
    }

    public synchronized static MimeTypeResolver getInstance() {
        if (instance == null) {
            instance = new MimeTypeResolver();
        }
        return instance;
    }

    private MimeTypeResolver() {
        initOverrides();
    }

    private void initOverrides() {
        mimeOverrides = new HashMap<>();
        mimeOverrides.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mimeOverrides.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }


    public String getMimeType(String url) {
        String ext = getExtension(url);
        if (!TextUtils.isEmpty(ext)) {
            ext = ext.toLowerCase();
            if (mimeOverrides.containsKey(ext)) {
                return mimeOverrides.get(ext);
            }
            String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.substring(1));
            if (mimetype != null) {
                return mimetype;
            }
        }
        return "";
    }
}
