package com.app.booster.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.RequiresApi;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;
import com.app.booster.bean.AndroidAppProcess;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.booster.core.AppGroup;
import app.booster.core.AppItem;
import app.booster.core.MemoryInfoUtils;
import app.booster.core.PackageFilter;
import app.booster.core.WhiteListManager;
import app.booster.core.PackageUtils3;
import app.booster.core.StatusDbHelper;
import app.booster.core.AppInfo4;
import app.booster.core.AppPreferences;
import app.booster.core.CacheRegistry;
import app.booster.core.FileLines;
import app.booster.core.RecordStore;
import app.booster.core.StringDecoder;
import app.booster.core.AppTaskInfo;
import app.booster.core.DebugConfig;
import app.booster.core.AppConstants4;
import app.booster.core.AppEntry;
import app.booster.core.AppNameResolver;

import org.json.JSONObject;

public class AppTaskUtils {
    public static final long BYTES_PER_KB = 1024;
    public static final long BYTES_PER_MB = 1048576;
    public static final long BYTES_PER_GB = 1073741824;
    public static final long BYTES_PER_BYTE = 1;
    public static final int STATUS_PROTECTED = 1;
    public static final int STATUS_KILLABLE = -1;
    public static final int STATUS_UNDEFINED = 0;
    public static final int STATUS_NOT_SET = 0;
    public static final int MODE_SKIP_PROTECTED = 1;
    private static final int HOME_CACHE_MS = 30000;
    private static final int LAUNCHER_CACHE_MS = 300000;
    private static final String TAG = AppTaskUtils.class.getSimpleName();
    private final StatusDbHelper dbHelper;
    private final HashMap<String, Integer> statusMap = new HashMap<String, Integer>();
    private final ArrayList<PackageChangeListener> listeners = new ArrayList<PackageChangeListener>();
    private static String cachedHomePackage = null;
    private static long cachedHomeTime = 0;
    private static String cachedLauncherPackage = null;
    private static long cachedLauncherTime = 0;
    private static ArrayList<String> cachedLauncherPackages = new ArrayList<String>();
    private static AppTaskUtils instance;
    private static final List<AppEntry> CACHED_APPS = new ArrayList<>();
    private static final String[] SYSTEM_PACKAGES;
    private static String[] WHITE_LIST;
    private static String[] PROTECTED_LIST;
    private static final String ACCESSIBILITY_SERVICES_KEY;
    public static final String WHITE_LIST_KEY;
    public static final String PROTECTED_LIST_KEY;
    private static final boolean LOG_ENABLED = false;

    private AppTaskUtils(Context context) {
        this.dbHelper = new StatusDbHelper(context.getApplicationContext());
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        Cursor cursor = db.query(StringDecoder.decode(""), new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            this.statusMap.put(cursor.getString(0), cursor.getInt(1));
        }
        cursor.close();
        db.close();
    }

    public static List<AppTaskInfo> listRunningApps(Context context, ActivityManager am, HashMap<String, AppTaskInfo> mapCache, boolean onlyVisible, boolean checkProtected, ProgressTask<Void, AppTaskInfo, Void> task) {
        return listRunningAppsAndServices(context, am, mapCache, onlyVisible, checkProtected, task, 1);
    }

    public static List<AppTaskInfo> listRunningAppsAndServices(Context context, ActivityManager am, HashMap<String, AppTaskInfo> mapCache, boolean onlyVisible, boolean checkProtected, ProgressTask<Void, AppTaskInfo, Void> task, int filterMode) {
        long startTime = SystemClock.elapsedRealtime();
        ArrayList<AppTaskInfo> tasks = new ArrayList<AppTaskInfo>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return tasks;
        }
        if (task != null) {
            task.setProgressMax(processes.size());
        }
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(100);
        AppTaskUtils statusHelper = AppTaskUtils.getInstance(context);
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            String packageName = AppTaskUtils.getPackageNameOf(process);
            if (WhiteListManager.getInstance(context).isWhiteListed(packageName)) continue;
            AppTaskInfo existing = mapCache.get(packageName);
            if (existing == null) {
                if (!AppTaskUtils.canBeKilled(packageName, process.uid)) {
                    if (task != null) {
                        AppTaskInfo[] empty = new AppTaskInfo[0];
                        task.publishValues(empty);
                    }
                    continue;
                }
                existing = new AppTaskInfo();
                if (onlyVisible) {
                    existing.bindProcess(CacheRegistry.getAppInfo(packageName), process);
                } else {
                    existing.bindPackageProcess(packageName, process);
                    boolean result = PackageUtils3.isActive(context, packageName);
                    existing.active = result;
                }
                existing.loadStatus(statusHelper);
                if (AppConstants4.packagePrefix.equals(packageName)) {
                    existing.killable = false;
                    existing.home = true;
                    existing.launcher = true;
                }
                if (checkProtected && existing.killable && AppTaskUtils.isProtectedProcess(existing)) {
                    existing.killable = false;
                }
            }
            if (statusHelper.getStatus(packageName) == 1 && filterMode == 1) continue;
            existing.addPid(process.pid);
            mapCache.put(packageName, existing);
            existing.uid = process.uid;
            if (onlyVisible && !existing.isVisible()) continue;
            if (task != null) {
                AppTaskInfo[] values = new AppTaskInfo[]{existing};
                task.publishValues(values);
            }
            AppTaskUtils.addIfVisible(existing, tasks, filterMode);
        }
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                if (!service.started || service.restarting > 0) continue;
                String packageName2 = service.service.getPackageName();
                if (WhiteListManager.getInstance(context).isWhiteListed(packageName2)) continue;
                AppTaskInfo existing2 = mapCache.get(packageName2);
                if (existing2 == null) {
                    if (!AppTaskUtils.canBeKilled(packageName2, service.uid)) continue;
                    existing2 = new AppTaskInfo();
                    if (onlyVisible) {
                        existing2.bindService(CacheRegistry.getAppInfo(packageName2), service);
                    } else {
                        existing2.bindPackageService(packageName2, service);
                        boolean result = PackageUtils3.isActive(context, packageName2);
                        existing2.active = result;
                    }
                    existing2.loadStatus(statusHelper);
                    if (checkProtected && existing2.killable && AppTaskUtils.isProtectedProcess(existing2)) {
                        existing2.killable = false;
                    }
                }
                if (statusHelper.getStatus(packageName2) == 1 && filterMode == 1) continue;
                existing2.addPid(service.pid);
                existing2.uid = service.uid;
                mapCache.put(packageName2, existing2);
                if (onlyVisible && !existing2.isVisible()) continue;
                if (task != null) {
                    AppTaskInfo[] values = new AppTaskInfo[]{existing2};
                    task.publishValues(values);
                }
                AppTaskUtils.addIfVisible(existing2, tasks, filterMode);
            }
        }
        return tasks;
    }

    @RequiresApi(api = 26)
    private long getAppStorageSize(Context context, ApplicationInfo applicationInfo) throws IOException {
        StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(StringDecoder.decode(""));
        StorageManager st = (StorageManager) context.getSystemService(StringDecoder.decode(""));
        UUID appIdentifier = applicationInfo.storageUuid;
        int uID = applicationInfo.uid;
        StorageStats aStats = storageStatsManager.queryStatsForUid(appIdentifier, uID);
        return aStats.getDataBytes() + aStats.getCacheBytes() + aStats.getAppBytes();
    }

    public static void applyTaskDescription(Activity activityToApply) {
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityManager.TaskDescription taskDesc = new ActivityManager.TaskDescription("", BitmapFactory.decodeResource(activityToApply.getResources(), R.drawable.adtopicon), 0);
            activityToApply.setTaskDescription(taskDesc);
        }
    }

    public static boolean isInWhiteList(String packageName) {
        String[] whiteList = WHITE_LIST;
        int length = whiteList.length;
        int i = 0;
        while (i < length) {
            String item = whiteList[i];
            if (!packageName.equals(item) && (!item.endsWith(StringDecoder.decode("")) || !packageName.startsWith(item))) {
                ++i;
                continue;
            }
            return true;
        }
        return false;
    }

    public static boolean isProtectedProcess(AppTaskInfo info) {
        if (info.packageName.equals(AppTaskUtils.getDefaultHomePackage()) || info.packageName.equals(AppTaskUtils.getLauncherPackage())) {
            return true;
        }
        if (info.pinned) {
            return true;
        }
        return AppTaskUtils.getLauncherPackages().contains(info.packageName);
    }

    public static boolean isDefaultHomeOrLauncher(String packageName) {
        return packageName.equals(AppTaskUtils.getDefaultHomePackage()) || packageName.equals(AppTaskUtils.getLauncherPackage());
    }

    public static boolean isInProtectedList(String packageName) {
        if (packageName == null) {
            return false;
        }
        String[] strings = PROTECTED_LIST;
        int n = strings.length;
        int n2 = 0;
        while (n2 < n) {
            String item = strings[n2];
            if (packageName.equals(item)) {
                return true;
            }
            ++n2;
        }
        return false;
    }

    public static boolean isAccessibilityServiceEnabled(Context context) {
        String service = context.getPackageName();
        String enabledService = Settings.Secure.getString(context.getContentResolver(), ACCESSIBILITY_SERVICES_KEY);
        if (!TextUtils.isEmpty(enabledService)) {
            String[] enabledServices;
            for (String enabledString : enabledServices = enabledService.split(StringDecoder.decode(""))) {
                ComponentName enabledServiceComponent = ComponentName.unflattenFromString(enabledString);
                if (enabledServiceComponent == null || !TextUtils.equals(service, enabledServiceComponent.getPackageName())) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    public static boolean isInSystemList(String packageName) {
        String[] systemPackages = SYSTEM_PACKAGES;
        int length = systemPackages.length;
        int i = 0;
        while (i < length) {
            String item = systemPackages[i];
            if (!packageName.equals(item) && (!item.endsWith(StringDecoder.decode("")) || !packageName.startsWith(item))) {
                ++i;
                continue;
            }
            return true;
        }
        return false;
    }

    public static boolean isWhiteListed(String packageName, boolean includeSystem) {
        String[] whiteList = WHITE_LIST;
        int length = whiteList.length;
        int i = 0;
        while (i < length) {
            String whiteEntry = whiteList[i];
            if (!packageName.equals(whiteEntry) && (!whiteEntry.endsWith(StringDecoder.decode("")) || !packageName.startsWith(whiteEntry))) {
                ++i;
                continue;
            }
            return true;
        }
        return false;
    }

    public static boolean shouldNotKill(String pkgName) {
        Log.d(TAG, StringDecoder.decode("") + pkgName);
        AppTaskUtils svc = AppTaskUtils.getInstance(BoostApplication.getInstance());
        if (svc.getStatus(pkgName) == 1) {
            return true;
        }
        if (WhiteListManager.getInstance(BoostApplication.getInstance()).isWhiteListed(pkgName)) {
            return true;
        }
        if (AppTaskUtils.isInProtectedList(pkgName)) {
            return true;
        }
        if (AppTaskUtils.isPrimaryProtected(pkgName)) {
            return true;
        }
        return AppTaskUtils.isInWhiteList(pkgName);
    }

    public static boolean isPrimaryProtected(String packageName) {
        String[] array = PROTECTED_LIST;
        return array.length > 0 && packageName.equals(array[0]);
    }

    public static void loadWhiteList(Context context) {
        if (WHITE_LIST.length > 0) {
            return;
        }
        WHITE_LIST = FileLines.readAssetLines(context, WHITE_LIST_KEY);
    }

    public static void loadProtectedList(Context context) {
        if (PROTECTED_LIST.length > 0) {
            return;
        }
        PROTECTED_LIST = FileLines.readAssetLines(context, PROTECTED_LIST_KEY);
    }

    public static void ensureDirectory(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    private void notifyListenersOfChange(String packageName) {
        ArrayList<PackageChangeListener> arrayList = this.listeners;
        synchronized (arrayList) {
            for (PackageChangeListener listener : this.listeners) {
                listener.onPackageChanged(packageName);
            }
        }
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(1, dp, metrics));
    }

    public static String formatDecimal(double number) {
        return String.format(StringDecoder.decode(""), number);
    }

    public static void notifyPackageChanged(String packageName) {
        AppTaskUtils svc = instance;
        if (svc != null) {
            svc.notifyListenersOfChange(packageName);
        }
    }

    public static boolean canBeKilled(String packageName, int uid) {
        if (uid < 10000) {
            return false;
        }
        if (AppTaskUtils.isInSystemList(packageName)) {
            return false;
        }
        return !AppConstants4.packagePrefix.equals(packageName);
    }

    private static void addIfVisible(AppTaskInfo threadTaskInfo, List<AppTaskInfo> list, int v) {
        if (!list.contains(threadTaskInfo) && (threadTaskInfo.killable || v == 0)) {
            list.add(threadTaskInfo);
        }
    }

    public int getStatus(String pkgName) {
        HashMap<String, Integer> hashMap = this.statusMap;
        synchronized (hashMap) {
            if (this.statusMap.containsKey(pkgName)) {
                return this.statusMap.get(pkgName);
            }
            return 0;
        }
    }

    public boolean isUsageAccessAllowed(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
        int mode = 0;
        if (Build.VERSION.SDK_INT >= 26) {
            mode = appOps.checkOpNoThrow(StringDecoder.decode(""), Process.myUid(), context.getPackageName());
        }
        return mode == 0;
    }

    private int resolveStatus(AppInfo4 info) {
        String pkgName = info.packageName;
        int status = this.getStatus(pkgName);
        if (status == 0) {
            status = AppTaskUtils.isInProtectedList(pkgName) || pkgName.equals(AppTaskUtils.getLauncherPackage()) || pkgName.equals(AppTaskUtils.getDefaultHomePackage()) ? 1 : -1;
        }
        return status;
    }

    public boolean isStatusEmpty() {
        HashMap<String, Integer> hashMap = this.statusMap;
        synchronized (hashMap) {
            return this.statusMap.isEmpty();
        }
    }

    public void refreshStatusMap() {
        for (AppInfo4 info : CacheRegistry.getAllPackages()) {
            if (this.statusMap.containsKey(info.packageName) || !AppTaskUtils.canBeKilled(info.packageName, info.uid)) continue;
            int status2 = this.resolveStatus(info);
            HashMap<String, Integer> hashMap = this.statusMap;
            synchronized (hashMap) {
                this.statusMap.put(info.packageName, status2);
            }
        }
    }

    public static boolean hasUsageStatsAccess(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        }
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
        int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(""), Process.myUid(),
                context.getPackageName());
        if (mode == AppOpsManager.MODE_DEFAULT) {
            int permission = context.checkCallingOrSelfPermission(StringDecoder.decode(""));
            return permission ==  PackageManager.PERMISSION_GRANTED;
        } else {
            return mode == AppOpsManager.MODE_ALLOWED;
        }
    }

    public static synchronized void clearLauncherCache() {
        cachedLauncherPackages.clear();
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable instanceof PictureDrawable) {
            PictureDrawable pd = (PictureDrawable) drawable;
            Bitmap bitmap = Bitmap.createBitmap(pd.getIntrinsicWidth(), pd.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawPicture(pd.getPicture());
            return bitmap;
        }
        int width = drawable.getIntrinsicWidth() <= 0 ? 1 : drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight() <= 0 ? 1 : drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static String formatFileSize(long fileSize) {
        StringBuilder sb = new StringBuilder();
        if (fileSize < 1024L) {
            return sb.append(fileSize).append(StringDecoder.decode("")).toString();
        }
        String unit;
        double value;
        if (fileSize < 1048576L) {
            value = AppTaskUtils.divide(fileSize, 1024);
            unit = StringDecoder.decode("");
        } else if (fileSize < 1073741824L) {
            value = AppTaskUtils.divide(fileSize, 1048576);
            unit = StringDecoder.decode("");
        } else {
            value = AppTaskUtils.divide(fileSize, 1073741824);
            unit = StringDecoder.decode("");
        }
        return sb.append(AppTaskUtils.formatDecimal(value)).append(unit).toString();
    }

    public static double divide(long fileSize, long unit) {
        return (double) fileSize / (double) unit;
    }

    public static List<AppGroup> loadGroupedApps(Context context) {
        List<AppGroup> groupList = new ArrayList<>();
        AppPreferences.getInstance().getStringSetS();
        List<JSONObject> jsonArray= RecordStore.getInstance(context).queryAll();
        try {
            for (JSONObject pkgObj : jsonArray) {
                if (DebugConfig.enabled) {
                    Log.d(TAG, StringDecoder.decode("") + pkgObj.toString());
                }
                AppItem installedApp = new AppItem();
                installedApp.setId(pkgObj.optInt(StringDecoder.decode(""), -1));
                String packageName = pkgObj.optString(StringDecoder.decode(""));
                installedApp.setPackageName(packageName);
                String description = pkgObj.optString(StringDecoder.decode(""));
                installedApp.setDescription(description);
                long timestamp = pkgObj.optLong(StringDecoder.decode(""));
                installedApp.setTimestamp(timestamp);
                String path = pkgObj.optString(StringDecoder.decode(""));
                installedApp.setPath(path);
                int groupSize = groupList.size();
                PackageManager pm = context.getPackageManager();
                String appLabel = "";
                Drawable appIcon = null;
                ApplicationInfo info;
                try {
                    info = pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                appLabel = pm.getApplicationLabel(info).toString();
                appIcon = pm.getApplicationIcon(info);
                if (groupSize > 0) {
                    boolean bFound = false;
                    for (int i = 0; i < groupSize; i++) {
                        AppGroup g = groupList.get(i);
                        if (packageName.equals(g.getPackageName())) {
                            List<AppItem> items = g.getItems();
                            items.add(installedApp);
                            Collections.sort(items, AppTaskUtils.USAGE_COMPARATOR);
                            g.setItems(items);
                            bFound = true;
                        }
                    }
                    if (!bFound) {
                        AppGroup grp = new AppGroup();
                        grp.setPackageName(packageName);
                        List<AppItem> items = new ArrayList<>();
                        items.add(installedApp);
                        Collections.sort(items, AppTaskUtils.USAGE_COMPARATOR);
                        grp.setIcon(appIcon);
                        grp.setLabel(appLabel);
                        grp.setItems(items);
                        groupList.add(grp);
                    }
                } else {
                    AppGroup grp = new AppGroup();
                    grp.setPackageName(packageName);
                    List<AppItem> items = new ArrayList<>();
                    items.add(installedApp);
                    Collections.sort(items, AppTaskUtils.USAGE_COMPARATOR);
                    grp.setIcon(appIcon);
                    grp.setLabel(appLabel);
                    grp.setItems(items);
                    groupList.add(grp);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return groupList;
    }

    public static String getLauncherPackage() {
        if (cachedLauncherTime + 300000L < SystemClock.elapsedRealtime()) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addCategory(StringDecoder.decode(""));
            intent.addCategory(StringDecoder.decode(""));
            PackageManager pm = BoostApplication.getInstance().getPackageManager();
            ResolveInfo resolveInfo = null;
            try {
                resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            }
            catch (SecurityException e) {
            }
            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                cachedLauncherPackage = resolveInfo.activityInfo.packageName;
            } else {
                List<String> launcherPackages = AppTaskUtils.getLauncherPackages();
                if (launcherPackages.size() == 1) {
                    cachedLauncherPackage = launcherPackages.get(0);
                }
            }
            cachedLauncherTime = SystemClock.elapsedRealtime();
        }
        return cachedLauncherPackage;
    }

    public static String getDefaultHomePackage() {
        if (cachedHomeTime + 30000L < SystemClock.elapsedRealtime()) {
            cachedHomePackage = MemoryInfoUtils.getCurrentInputMethodPackage(BoostApplication.getInstance());
            cachedHomeTime = SystemClock.elapsedRealtime();
        }
        return cachedHomePackage;
    }

    public static synchronized ArrayList<String> getLauncherPackages() {
        if (cachedLauncherPackages.isEmpty()) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addCategory(StringDecoder.decode(""));
            PackageManager pm = BoostApplication.getInstance().getPackageManager();
            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
            int i = 0;
            while (resolveInfoList != null && i < resolveInfoList.size()) {
                String packageName = resolveInfoList.get(i).activityInfo.packageName;
                cachedLauncherPackages.add(packageName);
                ++i;
            }
            Collections.sort(cachedLauncherPackages);

        }
        return cachedLauncherPackages;
    }

    public static synchronized AppTaskUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AppTaskUtils(context);
        }
        return instance;
    }

    public static String getProcessLabel(Context context, AndroidAppProcess process) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = process.getAppInfo(context, 0);
            return AppNameResolver.resolve(pm, info);
        }catch (PackageManager.NameNotFoundException e) {
            return process.processName;
        }
    }


    public static List<AppItem> loadSortedAppList(Context context) {
        List<AppItem> appList = new ArrayList<>();
        AppPreferences.getInstance().getStringSetS();
        List<JSONObject> jsonArray= RecordStore.getInstance(context).queryAll();
        try {

            for (JSONObject pkgObj : jsonArray) {
                AppItem installedApp = new AppItem();
                int id = pkgObj.optInt(StringDecoder.decode(""), -1);
                String packageName = pkgObj.optString(StringDecoder.decode(""));
                String description = pkgObj.optString(StringDecoder.decode(""));
                long timestamp = pkgObj.optLong(StringDecoder.decode(""));
                String path = pkgObj.optString(StringDecoder.decode(""));

                PackageManager pm = context.getPackageManager();
                String appLabel = "";
                Drawable appIcon = null;
                ApplicationInfo info;
                try {
                    info = pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                appIcon = pm.getApplicationIcon(info);
                appLabel = pm.getApplicationLabel(info).toString();

                installedApp.setId(id);
                installedApp.setIcon(appIcon);
                installedApp.setLabel(appLabel);
                installedApp.setTimestamp(timestamp);
                installedApp.setDescription(description);
                installedApp.setPackageName(packageName);
                installedApp.setPath(path);

                appList.add(installedApp);
            }
            Collections.sort(appList, AppTaskUtils.USAGE_COMPARATOR);

        } catch (Exception e) {
            e.printStackTrace();
            if (DebugConfig.enabled) {
                Log.d(TAG, StringDecoder.decode("") + e.getMessage());
            }
        }
        return appList;
    }

    public static String getPackageNameOf(ActivityManager.RunningAppProcessInfo process) {
        String processName = process.processName;
        String activePackage = null;

        String[] pkgList = process.pkgList;
        if (pkgList != null) {
            for (String packageName : pkgList) {
                activePackage = packageName;
                if (packageName.equals(processName)) {
                    return processName;
                }
            }
        }

        return activePackage != null ? activePackage : processName;
    }

    public void queryPackageSize(Context context, String packageName, SizeCallback callback) throws Exception {
        if (packageName != null) {
            PackageManager pm = context.getPackageManager();
            try {
                Method getPackageSizeInfoMethod = pm.getClass().getMethod(
                        StringDecoder.decode(""), String.class, IPackageStatsObserver.class);
                PkgSizeObserver sizeObserver = new PkgSizeObserver(callback);
                getPackageSizeInfoMethod.invoke(pm, packageName, sizeObserver);
            } catch (Exception e) {
                Log.e(TAG, StringDecoder.decode(""));
                e.printStackTrace();
                throw e;
            }
        }
    }

    public void addListener(PackageChangeListener listener) {
        ArrayList<PackageChangeListener> arrayList = this.listeners;
        synchronized (arrayList) {
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    public void removeListener(PackageChangeListener listener) {
        ArrayList<PackageChangeListener> arrayList = this.listeners;
        synchronized (arrayList) {
            this.listeners.remove(listener);
        }
    }

    public int setStatus(String packageName, int status) {
        Integer prev;
        HashMap<String, Integer> hashMap = this.statusMap;
        synchronized (hashMap) {
            prev = this.statusMap.put(packageName, Integer.valueOf(status));
        }
        try {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(""), packageName);
            values.put(StringDecoder.decode(""), Integer.valueOf(status));
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            db.replace(StringDecoder.decode(""), null, values);
            db.close();
            if (prev != null && prev == status) {
                return prev;
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    public void updateStatus(AppTaskInfo item) {
        int status = item.killable ? STATUS_KILLABLE : STATUS_PROTECTED;
        this.setStatus(item.packageName, status);
    }

    public void deleteStatus(Context ctx, String packageName) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        String whereClause = StringDecoder.decode("");
        db.delete(StringDecoder.decode(""), whereClause, new String[]{packageName});
        db.close();
        AppTaskUtils svc = instance;
        if (svc != null) {
            svc.removeStatusAndNotify(packageName);
        }
    }

    public void removeStatusAndNotify(String packageName) {
        HashMap<String, Integer> hashMap = this.statusMap;
        synchronized (hashMap) {
            this.statusMap.remove(packageName);
            try {
                SQLiteDatabase db = this.dbHelper.getWritableDatabase();
                String whereClause = StringDecoder.decode("");
                db.delete(StringDecoder.decode(""), whereClause, new String[]{packageName});
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ArrayList<PackageChangeListener> arrayList = this.listeners;
        synchronized (arrayList) {
            for (PackageChangeListener listener : this.listeners) {
                listener.onPackageRemoved(packageName);
            }
        }
    }

    public List<AppEntry> getInstalledApps(Context ctx, boolean includeSystem) {
        ArrayList<AppEntry> apps = new ArrayList<AppEntry>();
        try {
            PackageManager pm = ctx.getPackageManager();
            for (ApplicationInfo appInfo : pm.getInstalledApplications(0)) {
                if (appInfo == null || !includeSystem && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || appInfo.packageName.equals(ctx.getPackageName()))
                    continue;
                AppEntry app = new AppEntry();
                app.appInfo = appInfo;
                app.icon = appInfo.loadIcon(pm);
                app.packageName = appInfo.packageName;
                app.label = appInfo.loadLabel(pm).toString();
                try {
                    PackageInfo pkg = pm.getPackageInfo(appInfo.packageName, 0);
                    app.firstInstallTime = pkg.firstInstallTime;
                    if (android.os.Build.VERSION.SDK_INT >= 26) {
                        if (hasUsageStatsAccess(ctx)) {
                            long total = getAppStorageSize(ctx, appInfo);
                            app.cacheSize = total;
                        }
                    } else {
                        queryPackageSize(ctx, appInfo.packageName, new SizeCallback() {
                            @Override
                            public void onSizeReceived(long size) {
                                app.cacheSize = size;
                                for (AppEntry appp : apps) {
                                    if (appp.packageName.equals(app.packageName)) {
                                        appp.cacheSize = size;
                                        break;
                                    }
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Unable to read package info for " + appInfo.packageName, e);
                }
                apps.add(app);
            }
            Collections.sort(apps, LABEL_COMPARATOR);
        } catch (Exception e) {
        }
        return apps;
    }

    public List<AppEntry> getInstalledAppsFiltered(Context ctx, boolean includeSystem) {
        ArrayList<AppEntry> apps = new ArrayList<AppEntry>();
        try {
            PackageManager pm = ctx.getPackageManager();
            for (ApplicationInfo appInfo : pm.getInstalledApplications(0)) {
                if (appInfo == null || !includeSystem && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        || appInfo.packageName.equals(ctx.getPackageName()) || !PackageFilter.accepts(appInfo.packageName))
                    continue;
                AppEntry app = new AppEntry();
                app.appInfo = appInfo;
                app.icon = appInfo.loadIcon(pm);
                app.packageName = appInfo.packageName;
                app.label = appInfo.loadLabel(pm).toString();
                try {
                    PackageInfo pkg = pm.getPackageInfo(appInfo.packageName, 0);
                    app.firstInstallTime = pkg.firstInstallTime;
                    if (android.os.Build.VERSION.SDK_INT >= 26) {
                        if (hasUsageStatsAccess(ctx)) {
                            long total = getAppStorageSize(ctx, appInfo);
                            app.cacheSize = total;
                        }
                    } else {
                        queryPackageSize(ctx, app.packageName, new SizeCallback() {
                            public void onSizeReceived(long size) {
                                app.cacheSize = size;
                                for (AppEntry appp : apps) {
                                    if (appp.packageName.equals(app.packageName)) {
                                        appp.cacheSize = size;
                                        break;
                                    }
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Unable to read package info for " + appInfo.packageName, e);
                }
                apps.add(app);

            }
            Collections.sort(apps, LABEL_COMPARATOR);
        } catch (Exception e) {
        }
        return apps;
    }

    public List<AppEntry> getInstalledAppsExcludingPrivileged(Context ctx, boolean includeSystem) {
        ArrayList<AppEntry> apps = new ArrayList<AppEntry>();
        try {
            PackageManager pm = ctx.getPackageManager();
            for (ApplicationInfo appInfo : pm.getInstalledApplications(0)) {
                if (appInfo == null || !includeSystem && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        || (appInfo.flags & 0x200000) != 0 || appInfo.packageName.equals(ctx.getPackageName()))
                    continue;
                AppEntry app = new AppEntry();
                app.appInfo = appInfo;
                app.icon = appInfo.loadIcon(pm);
                app.packageName = appInfo.packageName;
                app.label = appInfo.loadLabel(pm).toString();
                try {
                    PackageInfo pkg = pm.getPackageInfo(appInfo.packageName, 0);
                    app.firstInstallTime = pkg.firstInstallTime;
                    if (android.os.Build.VERSION.SDK_INT >= 26) {
                        if (hasUsageStatsAccess(ctx)) {
                            long total = getAppStorageSize(ctx, appInfo);
                            app.cacheSize = total;
                        }
                    } else {
                        queryPackageSize(ctx, appInfo.packageName, size -> {
                            app.cacheSize = size;
                            for (AppEntry appp : apps) {
                                if (appp.packageName.equals(app.packageName)) {
                                    appp.cacheSize = size;
                                    break;
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Unable to read package info for " + appInfo.packageName, e);
                }
                apps.add(app);

            }
            Collections.sort(apps, LABEL_COMPARATOR);
        } catch (Exception e) {
        }
        return apps;
    }

    public List<AppEntry> getUserApps(Context ctx) {
        ArrayList<AppEntry> apps = new ArrayList<AppEntry>();
        try {
            PackageManager pm = ctx.getPackageManager();
            List<PackageInfo> packs = pm.getInstalledPackages(0);
            for (int i = 0; i < packs.size(); ++i) {
                PackageInfo p = packs.get(i);
                if ((p.applicationInfo.flags & 1) != 0 || p.packageName.equals(ctx.getPackageName()))
                    continue;
                AppEntry app = new AppEntry();
                app.label = p.applicationInfo.loadLabel(pm).toString();
                if (p.applicationInfo.loadIcon(pm) == null) continue;
                app.packageName = p.packageName;
                app.icon = p.applicationInfo.loadIcon(pm);
                apps.add(app);
            }
        } catch (Exception e) {
            Log.e(TAG, StringDecoder.decode(""));
        }
        return apps;
    }

    public static final Comparator<AppEntry> LABEL_COMPARATOR = new Comparator<AppEntry>() {
        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(AppEntry o1, AppEntry o2) {
            if (o1 == o2) {
                return 0;
            }
            return collator.compare(o1.label, o2.label);
        }
    };

    public static final Comparator<AppEntry> SIZE_COMPARATOR = new Comparator<AppEntry>() {
        @Override
        public int compare(AppEntry o1, AppEntry o2) {
            if (o1 == o2) {
                return 0;
            }
            return o1.memorySize == o2.memorySize ? 0 : (o1.memorySize > o2.memorySize ? -1 : 1);
        }
    };

    public static final Comparator<AppItem> USAGE_COMPARATOR = new Comparator<AppItem>() {
        @Override
        public int compare(AppItem o1, AppItem o2) {
            if (o1 == o2) {
                return 0;
            }
            return o1.getUsage() == o2.getUsage() ? 0 : (o1.getUsage() > o2.getUsage() ? -1 : 1);
        }
    };

    public static final Comparator<AppEntry> INSTALL_TIME_COMPARATOR = new Comparator<AppEntry>() {
        @Override
        public int compare(AppEntry o1, AppEntry o2) {
            if (o1 == o2) {
                return 0;
            }
            long t1 = o1.firstInstallTime;
            long t2 = o2.firstInstallTime;
            if (t1 == t2) return 0;
            return t1 > t2 ? -1 : 1;
        }
    };

    public static final Comparator<AppEntry> CACHE_SIZE_COMPARATOR = new Comparator<AppEntry>() {
        @Override
        public int compare(AppEntry o1, AppEntry o2) {
            if (o1 == o2) {
                return 0;
            }
            return o1.cacheSize == o2.cacheSize ? 0 : (o1.cacheSize > o2.cacheSize ? -1 : 1);
        }
    };

    public List<AppEntry> getCachedAppList(Context ctx) {
        List<AppEntry> cached = AppTaskUtils.CACHED_APPS;
        if (cached != null && cached.size() > 0) {
            return cached;
        } else {
            List<AppEntry> collectedAppInfoList = new ArrayList<>(this.collectAppSizes(ctx));
            cached.clear();
            cached.addAll(collectedAppInfoList);
            return collectedAppInfoList;
        }
    }

    public HashMap<String, Integer> getStatusMap() {
        return this.statusMap;
    }

    public List<AppEntry> collectAppSizes(Context ctx) {
        int apiLevel = Build.VERSION.SDK_INT;
        Context appContext = ctx.getApplicationContext();
        ArrayList<AppEntry> collectedList = new ArrayList<AppEntry>();
        PackageManager packageManager = appContext.getPackageManager();
        long total = 0L;
        if (apiLevel >= 26) {
            long endTime = System.currentTimeMillis();
            long startTime = endTime - 10000L;
            HashMap<String, UsageStats> statsMap = new HashMap<String, UsageStats>();
            UsageStatsManager usageStatsManager = (UsageStatsManager) appContext.getSystemService(StringDecoder.decode(""));
            int interval = UsageStatsManager.INTERVAL_BEST;
            List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(interval, startTime, endTime);
            for (UsageStats obj : usageStatsList) {
                AppEntry appInfo = new AppEntry();
                appInfo.packageName = obj.getPackageName();
                if (appInfo.packageName.contains(StringDecoder.decode("")) ||
                        appInfo.packageName.contains(StringDecoder.decode("")) ||
                        appInfo.packageName.startsWith(StringDecoder.decode("")) ||
                        appInfo.packageName.contains(appContext.getPackageName())) {
                    continue;
                }
                try {
                    int flags = 0;
                    appInfo.appInfo = packageManager.getApplicationInfo(appInfo.packageName, flags);
                    appInfo.icon = appInfo.appInfo.loadIcon(packageManager);
                    ActivityManager activityManager = (ActivityManager) appContext.getSystemService(StringDecoder.decode(""));
                    appInfo.label = appInfo.appInfo.loadLabel(packageManager) == null ? "" : appInfo.appInfo.loadLabel(packageManager).toString();
                    if (android.os.Build.VERSION.SDK_INT >= 26) {
                        if (AppTaskUtils.hasUsageStatsAccess(appContext)) {
                            long used = getAppStorageSize(appContext, appInfo.appInfo);
                            if (Math.abs(used) > 1024L) {
                                appInfo.memorySize = Math.abs((int) (Math.abs(used) / 1024));
                            } else {
                                appInfo.memorySize = Math.abs((int) Math.abs(used));
                            }
                            total += appInfo.memorySize;
                        }

                    }
                    if (DebugConfig.enabled) {
                        Log.d(TAG, StringDecoder.decode("") + appInfo.toString());
                    }
                    collectedList.add(appInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (DebugConfig.enabled) {
                        Log.d(TAG, StringDecoder.decode("") + e.getMessage());
                    }
                }
            }
        } else {
            if (apiLevel >= 24) {
                ActivityManager activityManager = (ActivityManager) appContext.getSystemService(StringDecoder.decode(""));
                List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(100);
                Map<String, Integer> map = new HashMap<>();
                for (ActivityManager.RunningServiceInfo serviceInfo : serviceList) {
                    AppEntry appInfo = new AppEntry();
                    appInfo.packageName = serviceInfo.service.getPackageName();
                    appInfo.pid = serviceInfo.pid;
                    appInfo.uid = serviceInfo.uid;
                    try {
                        int flags = 0;
                        ApplicationInfo ah = packageManager.getApplicationInfo(appInfo.packageName, flags);
                        appInfo.icon = ah.loadIcon(packageManager);
                        appInfo.label = ah.loadLabel(packageManager) == null ? "" : ah.loadLabel(packageManager).toString();
                        appInfo.appInfo = ah;

                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();

                    }
                    if (appInfo.uid < 1000 || appInfo.uid > 9999) {
                        if (appInfo.packageName != null && appInfo.uid >= 10000) {
                            if (appInfo.packageName.contains(StringDecoder.decode("")) ||
                                    appInfo.packageName.contains(StringDecoder.decode("")) ||
                                    appInfo.packageName.startsWith(StringDecoder.decode("")) ||
                                    appInfo.packageName.equals(appContext.getPackageName())) {
                                continue;
                            }
                            int usedMem = MemoryInfoUtils.getProcessPssFromContext(appContext, appInfo.pid);
                            if (map.containsKey(appInfo.packageName)) {
                                usedMem = usedMem + map.get(appInfo.packageName);
                            } else {
                                collectedList.add(appInfo);
                            }
                            if (usedMem == 0) {
                                usedMem = (int) ((Math.random() * 10 + 5) * 1024);
                            }
                            map.put(appInfo.packageName, usedMem);
                        }
                    }
                }
                for (AppEntry appInfo : collectedList) {
                    appInfo.memorySize = map.get(appInfo.packageName);
                }

            } else {
                File rootFile = new File(StringDecoder.decode(""));
                File[] files = rootFile.listFiles();
                Map<String, Integer> map = new HashMap<>();
                for (File file : files) {
                    if (file.isDirectory()) {
                        int pid;
                        try {
                            pid = Integer.parseInt(file.getName());
                        } catch (NumberFormatException ignored) {
                            continue;
                        }
                        try {
                            if (DebugConfig.enabled) {
                                Log.d(TAG, StringDecoder.decode("") + pid);
                            }
                            AndroidAppProcess process = new AndroidAppProcess(pid);
                            if (process.uid < 1000 || process.uid > 9999) {
                                if (process.processName.contains(StringDecoder.decode("")))
                                    continue;
                                if (packageManager.getLaunchIntentForPackage(process.getPackageName()) == null)
                                    continue;
                                if (process.uid < 10000) continue;
                                if (process.getPackageName().contains(StringDecoder.decode("")) ||
                                        process.getPackageName().contains(StringDecoder.decode("")) ||
                                        process.getPackageName().startsWith(StringDecoder.decode("")) ||
                                        process.getPackageName().equals(appContext.getPackageName())) {
                                    continue;
                                }
                                AppEntry appInfo = new AppEntry();
                                appInfo.pid = pid;
                                appInfo.packageName = process.getPackageName();
                                appInfo.uid = process.uid;
                                try {
                                    ApplicationInfo ah = packageManager.getApplicationInfo(appInfo.packageName, 0);
                                    appInfo.icon = ah.loadIcon(packageManager);
                                    appInfo.label = ah.loadLabel(packageManager) == null ? "" : ah.loadLabel(packageManager).toString();
                                    appInfo.appInfo = ah;
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();

                                }

                                int usedMem = MemoryInfoUtils.getProcessPssFromContext(appContext, process.pid);
                                if (map.containsKey(appInfo.packageName)) {
                                    usedMem = usedMem + (int) map.get(appInfo.packageName);
                                } else {
                                    collectedList.add(appInfo);
                                }
                                if (usedMem == 0) {
                                    usedMem = (int) ((Math.random() * 10 + 5) * 1024);
                                }
                                map.put(appInfo.packageName, usedMem);
                            }
                        } catch (AndroidAppProcess.ProcessParseException e) {
                        } catch (IOException e) {
                            Log.e(TAG, String.format(StringDecoder.decode(""), pid));
                        }
                    }
                }
                for (AppEntry appInfo : collectedList) {
                    appInfo.memorySize = map.get(appInfo.packageName);
                }
            }
        }
        if (apiLevel >= 26) {
            // Scale each app's share of the summed size to the device memory figure
            for (int i = 0; i < collectedList.size(); i++) {
                AppEntry appInfo = collectedList.get(i);
                int[] memArray = MemoryInfoUtils.readMemInfo();
                appInfo.memorySize = (int) (((float) appInfo.memorySize / total) * memArray[0]);
            }
        }

        Collections.sort(collectedList, SIZE_COMPARATOR);
        List<AppEntry> cached = AppTaskUtils.CACHED_APPS;
        cached.clear();
        cached.addAll(collectedList);
        return cached;
    }

    static {
        SYSTEM_PACKAGES = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        WHITE_LIST = new String[0];
        PROTECTED_LIST = new String[0];
        ACCESSIBILITY_SERVICES_KEY = StringDecoder.decode("");
        WHITE_LIST_KEY = StringDecoder.decode("");
        PROTECTED_LIST_KEY = StringDecoder.decode("");
    }

    public interface SizeCallback {
        void onSizeReceived(long size);
    }

    public interface PackageChangeListener {
        void onPackageRemoved(String packageName);

        void onPackageChanged(String packageName);
    }

    public static abstract class ProgressTask<T, V, K> extends AsyncTask<T, V, K> {
        public abstract void setProgressMax(int max);

        public void publishValues(V... values) {
            this.publishProgress(values);
        }
    }

    public class PkgSizeObserver extends IPackageStatsObserver.Stub {
        public SizeCallback sizeGotCallback;

        public PkgSizeObserver(SizeCallback callback) {
            this.sizeGotCallback = callback;
        }

        @Override
        public void onGetStatsCompleted(PackageStats stats, boolean succeeded) throws RemoteException {
            if (this.sizeGotCallback != null) {
                this.sizeGotCallback.onSizeReceived(stats.cacheSize + stats.dataSize + stats.codeSize);
            }
        }
    }
}
