package app.booster.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * File utilities: listing, deletion, sizing, case normalization, and storage queries.
 */
public class FileUtils2 {
    private static final String TAG = StringDecoder.decode("");
    private static boolean indexEnabled = true;
    public static final int MAX_DEPTH = 20;
    public static final int DEFAULT_DEPTH = 4;

    public static void deleteAll(File path) {
        deleteFiltered(path, new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return true;
            }
        });
    }

    // Iterative depth-first deletion; a directory is removed once its children have been handled.
    private static void deleteFiltered(File root, FilenameFilter filter) {
        if (root == null || filter == null)
            return;

        if (!root.exists())
            return;

        if (root.isFile()) {
            if (
                filter.accept(root.getParentFile(), root.getName())
            ) {
                root.delete();
            }
            return;
        }

        List<File> dirs = new ArrayList<>();
        Stack<File> stack = new Stack<>();
        File curDir = root;
        stack.push(curDir);

        while (!stack.isEmpty()) {
            File top = stack.peek();
            if (dirs.contains(top)) {
                top.delete();
                stack.pop();
                dirs.remove(top);
                continue;
            }

            if (top.isFile()) {
                top.delete();
                stack.pop();
                continue;
            }

            if (top.isDirectory()) {
                File[] files = top.listFiles();
                if (files != null && files.length != 0) {
                    for (int i = 0; i < files.length; i++) {
                        File child = files[i];
                        if (child.isDirectory()) {
                            stack.push(child);
                        }
                        else {
                            if (
                                filter.accept(top, child.getName())
                            ) {
                                child.delete();
                            }
                        }
                    }
                }
                if (top == stack.peek()) {
                    top.delete();
                    stack.pop();
                } else {
                    dirs.add(top);
                }
                continue;
            } else {
                top.delete();
                stack.pop();
                continue;
            }
        }
    }

    public static void deleteExceptSuffix(File path, final String suffix) {
        if (path == null || suffix == null)
            return;

        deleteFiltered(path, new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return !name.endsWith(suffix);
            }
        });
    }

    public static boolean removeFileOrRecord(File file, String dbPath) {
        if (file == null || !file.exists())
            return false;

        if (file.isFile()) {
            return file.delete();
        }
        CacheService service = (CacheService) AppContextProvider.getInstance().getService(CacheService.class);
        return service.deleteDirectory(file.getAbsolutePath(), dbPath);

    }

    @SuppressLint("NewApi")
    public static String[] getStorageVolumes(Context context) {
        String[] paths = null;

        if (Build.VERSION.SDK_INT >= 9) {
            try {
                StorageManager sm = (StorageManager) context
                        .getSystemService(StringDecoder.decode(""));
                Method method = StorageManager.class.getMethod(
                        StringDecoder.decode(""), new Class[0]);
                method.setAccessible(true);
                paths = (String[]) method.invoke(sm);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        if (paths == null && StringDecoder.decode("").equals(Environment.getExternalStorageState())) {
            File file = Environment.getExternalStorageDirectory();
            if (file.exists()) {
                paths = new String[]{file.getAbsolutePath()};
            }
        }

        ArrayList<String> volumes = new ArrayList<>();
        if (paths != null && paths.length > 0) {
            for (String path: paths) {
                File dir = new File(path);
                if (dir.isDirectory()) {
                    String[] files = dir.list();
                    if (
                        files != null && files.length > 0
                    ) {
                        volumes.add(
                            path
                        );
                    }
                }
            }
        }

        if (volumes.isEmpty()) {
            paths = null;
        }
        else {
            String[] results = new String[volumes.size()];
            paths = volumes.toArray(results);
        }
        return paths;
    }

    private static long[] measureFileStats(File path, int depth, int limit) {
        long files = 0;
        long size = 0;

        if (
            path == null || !path.exists()
        ) {
            return new long[2];
        }

        if (path.isFile()) {
            files = 1;
            size = path.length();
        }
        else {
            depth++;
            if (depth < limit) {
                files = 0;
                size = 0;

                File[] filePath = path.listFiles();
                if (filePath != null) {
                    long[] stats = null;
                    for (File f : filePath) {
                        if (f.isFile()) {
                            files++;
                            size += f.length();
                        } else {
                            stats = measureFileStats(
                                f, depth, limit
                            );
                            files += stats[0];
                            size += stats[1];
                        }
                    }
                }
                else {
                    files = 0;
                }
            }
            else {
                files = 0;
            }
        }

        return new long[] {files, size};
    }

    public static long[] getFileStats(File path, int depth) {
        if (depth <= 0) {
            return new long[2];
        }
        if (isIndexAvailable()) {
            return getIndexedStats(path, depth);
        }
        else {
            return measureFileStats(path, 0, depth);
        }
    }

    public static long[] getIndexedStats(File path, int depth) {
        if (path == null || !path.exists()) {
            return new long[]{0, 0};
        }
        long[] result = new long[2];
        if (path.isFile()) {
            result = new long[] { 1, path.length() };
        } else {
            CacheService fdb = (CacheService) AppContextProvider.getInstance().getService(CacheService.class);
            DirStats stats = fdb.getDirStats(path.getAbsolutePath(), depth);
            if (stats != null) {
                result = new long[2];
                result[0] = stats.getFileCount();
                result[1] = stats.getFileSize();
            }
        }
        return result;
    }

    public static ArrayList<String> listFilePaths(File path, int current, int limit,
                                                  String[] suffixes, boolean limitBigFile) {
        String need;
        ArrayList<String> paths = new ArrayList<>();
        if (path.isFile()) {
            need = path.getAbsolutePath();
            if (
                    limitBigFile && path.length() > 10 * 1024 * 1024
            ) {
                paths.add(need);
            }
            else if (suffixes != null) {
                for (String suffix : suffixes) {
                    if (need.endsWith(suffix)) {
                        paths.add(need);
                        break;
                    }
                }
            } else {
                paths.add(need);
            }
        } else {
            current++;
            if (current < limit) {
                File[] files = null;
                try {
                    files = path.listFiles();
                } catch (Throwable e) {
                }
                if (files != null && files.length > 0) {
                    for (File f : files) {
                        if (f.isFile()) {
                            need = f.getAbsolutePath();
                            if (
                                limitBigFile && f.length() > 10 * 1024 * 1024
                            ) {
                                paths.add(need);
                            }
                            else if (suffixes != null) {
                                for (String suffix : suffixes) {
                                    if (need.endsWith(suffix)) {
                                        paths.add(need);
                                        break;
                                    }
                                }
                            } else {
                                paths.add(need);
                            }
                        } else {
                            paths.addAll(listFilePaths(f, current, limit, suffixes, limitBigFile));
                        }
                    }
                }
            }
        }

        return paths;
    }

    private static long sumFileSize(File path, int current, int limit) {
        long size = 0;
        if (path == null || !path.exists()) {
            return size;
        }
        if (path.isDirectory()) {
            current++;
            if (current < limit) {
                File[] files = path.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f.isDirectory()) {
                            size += sumFileSize(f, current, limit);
                        } else if (f.isFile()) {
                            size += f.length();
                        }
                    }
                }
            }
        }
        else if (path.isFile()) {
            size += path.length();
        }

        return size;
    }

    public static long getDirectorySize(File path) {
        return sumFileSize(path, 0, DEFAULT_DEPTH);
    }

    public static long getDirectorySizeToDepth(File path, int depth) {
        if (depth <= 0) {
            return 0L;
        }
        return sumFileSize(path, 0, depth);
    }

    public static List<String> getCacheNames() {
        List<AppInfo4> list = CacheRegistry.getAllPackages();
        List<String> names = new ArrayList<>();
        for (AppInfo4 info: list) {
            if (StringDecoder.decode("").equals(info.name)) {
                continue;
            }
            names.add(info.name);
        }
        return names;
    }

    public static String formatFileSize(long bytes) {
        float size = bytes;
        String unit = StringDecoder.decode("");
        if (size > 900) {
            unit = StringDecoder.decode("");
            size = size / 1024;
        }
        if (size > 900) {
            unit = StringDecoder.decode("");
            size = size / 1024;
        }
        if (size > 900) {
            unit = StringDecoder.decode("");
            size = size / 1024;
        }
        if (size > 900) {
            unit = StringDecoder.decode("");
            size = size / 1024;
        }
        if (size < 10) {
            if (Float.compare(size, 0) == 0) {
                return String.format(StringDecoder.decode(""), 0.0F, unit);
            }
            return String.format(StringDecoder.decode(""), size, unit);
        } else if (size < 100) {
            return String.format(StringDecoder.decode(""), size, unit);
        } else {
            return String.format(StringDecoder.decode(""), size, unit);
        }

    }

    // Lower-cases the path, leaving the first matching prefix untouched.
    public static String normalizeCase(String path, String[] prefixes) {
        String prefixMatch = null;
        if (path == null) {
            return null;
        }
        if (prefixes == null) {
            return path.toLowerCase();
        } else if (path.isEmpty()) {
            return path;
        }

        for (String pattern: prefixes) {
            if (pattern != null && !pattern.isEmpty()) {
                if (path.startsWith(pattern)) {
                    prefixMatch = pattern;
                    break;
                }
            }
        }

        if (prefixMatch != null) {
            int patternLen = prefixMatch.length();
            int pathLen = path.length();

            if (patternLen == pathLen) {
                return path;
            } else {
                String[] pair = {
                        path.substring(0, patternLen),
                        path.substring(patternLen, pathLen)
                };

                if (pair[1].isEmpty())
                    return path;

                String need = pair[1].toLowerCase();
                if (need.equals(pair[1]))
                    return path;

                return pair[0] + need;
            }
        } else {
            return path.toLowerCase();
        }
    }

    private static long[] getStorageSpace(StatFs stats) {
        long blockSize = stats.getBlockSize();
        long blockCount = stats.getBlockCount();
        long availableCount = stats.getAvailableBlocks();

        long[] space = new long[2];
        space[0] = blockCount * blockSize;
        space[1] = availableCount * blockSize;

        return space;
    }

    public static boolean hasFiles(String[] pathArr) {
        if (pathArr == null)
            return false;
        File[] files;
        for (String path: pathArr) {
            files = new File(path).listFiles();
            if (files != null && files.length > 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isIndexAvailable() {
        return indexEnabled && AppContextProvider.isReady();
    }

    public static String[] listSubDirectories(File root) {
        if (FileUtils2.isIndexAvailable()) {
            return listDirsFromIndex(root);
        }
        else {
            return listDirsFromFs(root);
        }
    }

    public static DirInfo getDirEntry(File path) {
        if (path == null || !path.exists())
            return null;

        CacheService fdb = (CacheService) AppContextProvider.getInstance().getService(CacheService.class);
        return fdb.getDirInfo(
            path.getAbsolutePath(), 3
        );
    }

    private static String[] listDirsFromFs(File root) {
        if (root == null || !root.exists())
            return null;

        return root.list(
            new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    File file = new File(dir, name);
                    return file.isDirectory();
                }
            }
        );
    }

    private static String[] listDirsFromIndex(File root) {
        if (root == null || !root.exists()) {
            return null;
        }

        CacheService fdb = (CacheService) AppContextProvider.getInstance().getService(CacheService.class);
        DirInfo inf = fdb.getDirInfo(
            root.getAbsolutePath(), 1
        );
        return inf == null ? null : inf.getDirArray();
    }
}
