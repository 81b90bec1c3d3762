package app.booster.core;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    private static final String EMPTY = "";

    public static void collectMatching(List<String> outList, String path,
                                        String keyword) {
        File root = new File(path);
        if (root.isDirectory()) {
            File[] children = root.listFiles();
            if (children != null && children.length > 0) {
                for (File child : children) {
                    collectMatching(outList, child.getPath(), keyword);
                }
            }
        } else {
            if (root.getPath().substring(root.getPath().length() - keyword.length())
                    .equals(keyword)) {
                outList.add(root.getPath());
            }
        }
    }

    public static long getLastModified(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File f = new File(path);
        return f.lastModified();
    }

    public static List<String> collectAll(String[] roots) {
        List<String> fileList = new ArrayList<>();
        for (String root : roots) {
            collectMatching(fileList, root, StringDecoder.decode(""));
        }
        return fileList;
    }
}
