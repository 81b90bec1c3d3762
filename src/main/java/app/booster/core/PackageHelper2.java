package app.booster.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.DisplayMetrics;

import com.app.booster.utils.StorageUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

public class PackageHelper2 {
    
    private static final boolean DEBUG = false;
    private final static String spareTextOne = StringDecoder.decode("");
    private final static String spareTextTwo = StringDecoder.decode("");
    private final static String spareTextThree = StringDecoder.decode("");
    private final static String spareTextFour = StringDecoder.decode("");
    private final static String spareTextFive = StringDecoder.decode("");
    private final static String spareTextSix = StringDecoder.decode("");
    private static final String TAG = PackageHelper2.class.getSimpleName();
    private static Field versionCodeField;
    private static Class<?> packageParserClass;
    private static Class<?> userHandleClass;
    private static Constructor<?> packageParserConstructor;
    private static Method parsePackageMethod;
    private static Method collectCertificatesMethod;
    private static Method getPackageSizeInfoMethod;
    private static Method freeStorageMethod;
    private static Field signaturesField;
    private static Field codePathField;
    private static Field applicationInfoField;
    private static Class<?> serviceManagerClass;
    private static Method getServiceMethod;
    private static Method getVersionMethod;
    
    
    static {
        try {
            versionCodeField = PackageInfo.class.getField(StringDecoder.decode(""));
        } catch (SecurityException | NoSuchFieldException e1) {
            versionCodeField = null ;
        }
        
        try {
            packageParserClass = Class.forName(StringDecoder.decode(""), false, Thread.currentThread()
                    .getContextClassLoader());
            userHandleClass = Class.forName(StringDecoder.decode(""), false, Thread.currentThread()
                    .getContextClassLoader());
            
            Class<?>[] packageParserParams = {
                    String.class
            };
            
            Class<?>[] parsePackageParams;
            
            if (Build.VERSION.SDK_INT >= 21) {
                parsePackageParams = new Class[]{
                        File.class, int.class
                };
            } else {
                parsePackageParams = new Class[]{
                        File.class,
                        String.class,
                        DisplayMetrics.class,
                        int.class
                };
                
                packageParserConstructor = packageParserClass.getConstructor(packageParserParams);
            }
            
            parsePackageMethod = packageParserClass.getDeclaredMethod(StringDecoder.decode(""),
                    parsePackageParams);
            try {
                collectCertificatesMethod = packageParserClass.getDeclaredMethod(StringDecoder.decode(""),
                        userHandleClass, int.class);
            } catch (Exception e) {
                
            }
            
            getPackageSizeInfoMethod = PackageManager.class.getMethod(StringDecoder.decode(""),
                    String.class, IPackageStatsObserver.class);
            freeStorageMethod = PackageManager.class.getMethod(StringDecoder.decode(""), long.class, IPackageDataObserver.class);
            
            signaturesField = userHandleClass.getField(StringDecoder.decode(""));
            codePathField = userHandleClass.getField(StringDecoder.decode(""));
            applicationInfoField = userHandleClass.getField(StringDecoder.decode(""));
            
        } catch (ClassNotFoundException e) {
            packageParserClass = null;
        } catch (NoSuchMethodException e) {
            packageParserConstructor = null;
            parsePackageMethod = null;
            getPackageSizeInfoMethod = null;
            freeStorageMethod = null;
        } catch (NoSuchFieldException e) {
            applicationInfoField = null;
            codePathField = null;
        }
        
        try {
            serviceManagerClass = Class.forName(StringDecoder.decode(""));
            getServiceMethod = Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode(""), IBinder.class);
        } catch (Exception e1) {
            serviceManagerClass = null;
            getServiceMethod = null;
        }
        
        try {
            getVersionMethod = serviceManagerClass.getMethod(StringDecoder.decode(""));
        } catch (Exception e) {
        
        }
    }
    
    
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 1;
    public static final int RESULT_PENDING = 2;
    public static final int RESULT_UNKNOWN = -1;
    public static final int RESULT_LEGACY = 2;
    
    public static Object getServiceInterface(IBinder binder) {
        if (getServiceMethod != null) {
            try {
                return getServiceMethod.invoke(null, binder);
            } catch (IllegalAccessException | InvocationTargetException e) {
                return null;
            }
        }
        return null;
    }

    public static Object newPackageParser(String sourcePath) {
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                return packageParserClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if (packageParserConstructor != null) {
            try {
                return packageParserConstructor.newInstance(sourcePath);
            } catch (IllegalArgumentException
                    | InstantiationException
                    | IllegalAccessException
                    | InvocationTargetException e) {
                return null;
            }
        }
        return null;
    }

    public static void deleteRecursively(File fileOrDirectory) {
        List<File> allDirs = new LinkedList<File>();
        File[] files = fileOrDirectory.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    allDirs.add(f);
                } else {
                    deleteFile(f);
                }
            }
            List<File> allDirsDelete = new LinkedList<File>();
            while (!allDirs.isEmpty()) {
                File f = allDirs.remove(0);
                allDirsDelete.add(f);
                files = f.listFiles();
                if (files != null) {
                    for (File innerFile : files) {
                        if (innerFile.isDirectory()) {
                            allDirs.add(innerFile);
                        } else {
                            deleteFile(innerFile);
                        }
                    }
                }
            }
            // Directories are removed deepest first, after their files are gone.
            for (int i = allDirsDelete.size(); i > 0; i--) {
                File f = allDirsDelete.get(i - 1);
                if (!f.delete()) {
                    LogReporter.warn(TAG, StringDecoder.decode("") + f.getPath() + StringDecoder.decode(""));
                }
            }
            allDirs.clear();
            allDirsDelete.clear();

            if (!fileOrDirectory.delete()) {
                LogReporter.warn(TAG, StringDecoder.decode("") + fileOrDirectory.getPath() + StringDecoder.decode(""));
            }
        } else {
            deleteFile(fileOrDirectory);
        }
    }

    private static void deleteFile(File f) {
        if (!f.delete()) {
            LogReporter.error(TAG, StringDecoder.decode("") + f.getPath() + StringDecoder.decode(""));
        }
    }

    public static int getServiceVersion() {
        if (getVersionMethod != null) {
            try {
                Object packageManager = getServiceInterface(ServiceManagerLoader.getService(StringDecoder.decode("")));
                return (int) getVersionMethod.invoke(packageManager);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    public static Signature[] collectSignatures(Object packageParser, Object pkg) {
        if (pkg == null) {
            return null;
        }
        collectCertificates(packageParser, pkg, 0);
        return getSignatures(pkg);
    }

    public static Signature[] getApkSignatures(String sourcePath) {
        Object packageParserInstance = newPackageParser(sourcePath);
        if (packageParserInstance == null) {
            return null;
        }
        File sourceFile = new File(sourcePath);
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setToDefaults();
        Object pkg = parsePackage(packageParserInstance, sourceFile, sourcePath, metrics, 0);
        return collectSignatures(packageParserInstance, pkg);
    }

    private static void computeCacheSize(Context context, String packageName, IPackageStatsObserver observer) throws RemoteException {
        final List<String> roots = StorageUtils.getStorageRoots(context);
        long cacheSize = 0;
        for (String root : roots) {
            String cachePrefix = root
                    + StringDecoder.decode("")
                    + packageName
                    + StringDecoder.decode("");
            File cacheFile = new File(cachePrefix);
            if (!cacheFile.exists() ||
                    !cacheFile.isDirectory()) {
                continue;
            }
            
            long dirSize = FileUtils2.getDirectorySize(new File(cachePrefix));
            if (dirSize < 100 * 1024) {
                continue;
            }

            cacheSize += dirSize;
        }
        PackageStats stats = new PackageStats(packageName);
        stats.externalCacheSize = cacheSize;
        observer.onGetStatsCompleted(stats, true);
    }

    public static int getVersionCode(PackageInfo info) {
        if (versionCodeField != null) {
            try {
                return (int) versionCodeField.get(info);
            } catch (IllegalAccessException e) {
                return -1;
            }
        }
        return -1;
    }

    public static boolean freeStorage(Context context, long capacity, final IPackageDataObserver observer) {
        PackageManager pm = context.getPackageManager();
        if (freeStorageMethod != null) {
            try {
                freeStorageMethod.invoke(pm, capacity, observer);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }
    
    public static boolean getPackageSize(Context context, String packageName, IPackageStatsObserver observer) {
    
        boolean result = false;
        PackageManager pm = context.getPackageManager();
        try {
    
            if (Build.VERSION.SDK_INT >= 26) {

                computeCacheSize(context, packageName, observer);
            } else if (Build.VERSION.SDK_INT >= 24) {

                // the user id is derived from the app's uid
                Method getPackageSizeInfoMethod =
                        pm.getClass().getDeclaredMethod(StringDecoder.decode(""), String.class, int.class, IPackageStatsObserver.class);
                getPackageSizeInfoMethod.invoke(pm, packageName, android.os.Process.myUid() / 100000, observer);
            } else {

                Method getPackageSizeInfoMethod =
                        pm.getClass().getDeclaredMethod(StringDecoder.decode(""), String.class, int.class, IPackageStatsObserver.class);
                getPackageSizeInfoMethod.invoke(pm, packageName, android.os.Process.myUid() / 100000, observer);
            }
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public static Object collectCertificates(Object packageParser, Object pkg, int flag) {
        if (collectCertificatesMethod != null) {
            try {
                return collectCertificatesMethod.invoke(packageParser, pkg, flag);
            } catch (IllegalAccessException | InvocationTargetException e) {
                return null;
            }
        }
        return null;
    }

    public static Object parsePackage(Object packageParserInstance, File sourceFile, String sourcePath, DisplayMetrics metrics, int flag) {
        if (parsePackageMethod != null) {
            try {
                Object[] params;
                if (Build.VERSION.SDK_INT >= 21) {
                    params = new Object[]{
                            sourceFile, flag
                    };
                } else {
                    params = new Object[]{
                            sourceFile, sourcePath, metrics, flag
                    };
                }
                return parsePackageMethod.invoke(packageParserInstance, params);
            } catch (IllegalAccessException | InvocationTargetException e) {
                return null;
            }
        }
        return null;
    }

    public static ApplicationInfo getApplicationInfo(Object packageInstance) {
        if (applicationInfoField != null) {
            try {
                return (ApplicationInfo) applicationInfoField.get(packageInstance);
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    public static String getCodePath(Object packageInstance) {
        if (codePathField != null) {
            try {
                return (String) codePathField.get(packageInstance);
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    public static Signature[] getSignatures(Object packageInstance) {
        if (signaturesField != null) {
            try {
                return (Signature[]) signaturesField.get(packageInstance);
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
