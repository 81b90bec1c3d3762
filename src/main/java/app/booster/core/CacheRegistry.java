package app.booster.core;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.app.booster.app.BoostApplication;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@TargetApi(8)
public final class CacheRegistry {
    public static final int EVENT_CHANGED = 0;
    private static final boolean DEBUG = false;

    private static final String TAG;

    private String stateDigest;
    private Object lock;
    private ArrayList<PackageChangeListener> listeners;
    private BroadcastReceiver packageReceiver;

    private Context context;
    private PackageManager packageManager;
    private final HashMap<String, AppInfo4> allPackages;
    private final HashMap<String, AppInfo4> visiblePackages;
    private HashMap<String, CacheEntry> iconCache;

    public static final int EVENT_ADDED = 1;
    public static final int EVENT_ENABLED_CHANGED = 4;
    public static final int EVENT_REMOVED = 2;
    public static final int EVENT_REPLACED = 3;
    private static CacheRegistry instance;

    public static final class CacheEntry {
        public WeakReference<Drawable> iconRef;
        public boolean iconValid;
        public String label;

        private CacheEntry() {
        }
    }

    public interface PackageChangeListener {
        void onChanged(int i, String str);
    }

    private CacheRegistry() {
        lock = new Object();
        listeners = new ArrayList<>();
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String event = intent.getAction();
                if (StringDecoder.decode("").equals(event)
                        || StringDecoder.decode("").equals(event)) {
                    CacheRegistry.handleBroadcast(CacheRegistry.this, context, intent);
                } else if (StringDecoder.decode("").equals(event)) {
                    CacheRegistry.reloadInstalledPackages(CacheRegistry.this);
                } else {
                    String packageName = URI.create(intent.getDataString()).getSchemeSpecificPart();
                    boolean removing = intent.getBooleanExtra(StringDecoder.decode(""), false);
                    if (StringDecoder.decode("").equals(event)
                            && !removing) {
                        CacheRegistry.this.onPackageAdded(packageName);
                    } else if (StringDecoder.decode("").equals(event)
                            && !removing) {
                        CacheRegistry.this.onPackageRemoved(packageName);
                    } else if (StringDecoder.decode("").equals(event)
                            || StringDecoder.decode("").equals(event)) {
                        CacheRegistry.this.onPackageReplaced(packageName);
                    }
                }
            }
        };
        allPackages = new HashMap<>();
        visiblePackages = new HashMap<>();
        iconCache = new HashMap<>();
        
        context = BoostApplication.getInstance();
        packageManager = context.getPackageManager();
        
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        context.registerReceiver(packageReceiver, filter);
        
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(StringDecoder.decode(""));
        packageFilter.addAction(StringDecoder.decode(""));
        packageFilter.addAction(StringDecoder.decode(""));
        packageFilter.addAction(StringDecoder.decode(""));
        packageFilter.addDataScheme(StringDecoder.decode(""));
        context.registerReceiver(packageReceiver, packageFilter);
    }

    private void reloadPackages() {
        List<PackageInfo> allInfos = getInstalledPackagesSafe(packageManager, 8704);
        HashMap<String, AppInfo4> allMap = new HashMap<>();
        
        for (PackageInfo info : allInfos) {
            AppInfo4 appInfo = new AppInfo4(info);
            allMap.put(appInfo.packageName, appInfo);
        }

        List<PackageInfo> visibleInfos = getInstalledPackagesSafe(packageManager, 512);
        HashMap<String, AppInfo4> visibleMap = new HashMap<>();
        
        for (PackageInfo info : visibleInfos) {
            AppInfo4 appInfo = allMap.get(info.packageName);
            if (appInfo != null) {
                visibleMap.put(info.packageName, appInfo);
            }
        }

        synchronized (lock) {
            allPackages.clear();
            allPackages.putAll(allMap);
            visiblePackages.clear();
            visiblePackages.putAll(visibleMap);
        }
    }

    private void refreshVisiblePackages() {
        List<PackageInfo> visibleInfos = getInstalledPackagesSafe(packageManager, 512);
        
        synchronized (lock) {
            visiblePackages.clear();
            for (PackageInfo info : visibleInfos) {
                AppInfo4 appInfo = allPackages.get(info.packageName);
                if (appInfo != null) {
                    visiblePackages.put(info.packageName, appInfo);
                }
            }
        }
        
        notifyListeners(EVENT_CHANGED, null);
    }

    private static CacheEntry updateIconEntry(CacheEntry entry, String packageName, String label, Drawable icon) {
        if (entry == null) {
            entry = getInstance().createCacheEntry(packageName);
        }
        
        if (label != null) {
            entry.label = label;
        }
        
        if (icon != null) {
            entry.iconRef = new WeakReference<>(icon);
            entry.iconValid = true;
        }
        
        return entry;
    }

    public static void setLabel(String packageName, String label) {
        CacheRegistry registry = getInstance();
        CacheEntry entry = registry.getCacheEntry(packageName);
        updateIconEntry(entry, packageName, label, null);
    }

    public static void handleBroadcast(CacheRegistry registry, Context context, Intent intent) {
        registry.handleUpdateEvent(context, intent);
    }

    public static void reloadInstalledPackages(CacheRegistry registry) {
        registry.refreshVisiblePackages();
    }

    public static ArrayList<AppInfo4> getAllPackages() {
        CacheRegistry registry = getInstance();
        return registry.getPackages(true);
    }

    public static ArrayList<AppInfo4> getUserPackages() {
        CacheRegistry registry = getInstance();
        ArrayList<AppInfo4> allPkgs = registry.getPackages(true);
        ArrayList<AppInfo4> userPkgs = new ArrayList<>();
        
        for (AppInfo4 pkg : allPkgs) {
            if (!pkg.isSystemApp) {
                userPkgs.add(pkg);
            }
        }
        
        return userPkgs;
    }

    private CacheEntry getCacheEntry(String packageName) {
        if (packageName == null) {
            return null;
        }
        return iconCache.get(packageName);
    }

    public static AppInfo4 getAppInfoOrThrow(String packageName) throws PackageManager.NameNotFoundException {
        CacheRegistry registry = getInstance();
        AppInfo4 appInfo = registry.getInstalledApp(packageName);
        
        if (appInfo == null) {
            throw new PackageManager.NameNotFoundException(packageName + StringDecoder.decode(""));
        }
        
        return appInfo;
    }

    public static AppInfo4 getAppInfo(String packageName) {
        return getAppInfoFor(packageName, false);
    }

    public static AppInfo4 getAppInfoFor(String packageName, boolean includeDisabled) {
        CacheRegistry registry = getInstance();
        AppInfo4 appInfo = includeDisabled ? registry.getVisibleApp(packageName) : registry.getInstalledApp(packageName);
        
        if (appInfo == null) {
            appInfo = new AppInfo4(packageName);
        }
        
        return appInfo;
    }

    public static int getEnabledSetting(String packageName) {
        try {
            Context app = BoostApplication.getInstance();
            PackageManager pm = app.getPackageManager();
            return pm.getApplicationEnabledSetting(packageName);
        } catch (Exception e) {
            return PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        }
    }

    public static Drawable getIcon(AppInfo4 appInfo) {
        String packageName = appInfo.packageName;
        CacheRegistry registry = getInstance();
        CacheEntry entry = registry.getCacheEntry(packageName);
        WeakReference<Drawable> iconRef;
        Drawable icon = null;
        boolean cached = false;
        
        if (entry != null && (iconRef = entry.iconRef) != null) {
            icon = iconRef.get();
            // the cached icon is used unless it was invalidated and the app asks for a fresh one
            cached = icon != null && (entry.iconValid || !appInfo.needsIconRefresh());
        }
        
        if (!cached) {
            PackageInfo packageInfo = appInfo.getPackageInfo();
            if (packageInfo != null) {
                try {
                    Context app = BoostApplication.getInstance();
                    PackageManager pm = app.getPackageManager();
                    icon = packageInfo.applicationInfo.loadIcon(pm);
                } catch (Throwable t) {
                    // keep the icon found so far
                }
                
                if (icon != null) {
                    updateIconEntry(entry, packageName, null, icon);
                }
            }
        }
        
        if (icon == null) {
            Context app = BoostApplication.getInstance();
            Resources resources = app.getResources();
            icon = resources.getDrawable(android.R.drawable.sym_def_app_icon);
        }
        
        return icon;
    }

    public static AppInfo4 getVisibleAppOrThrow(String packageName) throws PackageManager.NameNotFoundException {
        CacheRegistry registry = getInstance();
        AppInfo4 appInfo = registry.getVisibleApp(packageName);
        
        if (appInfo == null) {
            throw new PackageManager.NameNotFoundException(packageName + StringDecoder.decode(""));
        }
        
        return appInfo;
    }

    public static ArrayList<AppInfo4> getVisiblePackages() {
        CacheRegistry registry = getInstance();
        return registry.listVisiblePackages(true);
    }

    private static List<PackageInfo> getInstalledPackagesSafe(PackageManager pm, int flags) {
        List<PackageInfo> packages = null;
        try {
            packages = pm.getInstalledPackages(flags);
        } catch (Throwable t) {
            // Ignore exceptions
        }
        
        if (packages == null) {
            packages = Collections.emptyList();
        }
        
        return packages;
    }

    public static synchronized CacheRegistry getInstance() {
        if (instance == null) {
            instance = new CacheRegistry();
        }
        return instance;
    }

    public static String getLabel(AppInfo4 appInfo) {
        String packageName = appInfo.packageName;
        CacheRegistry registry = getInstance();
        CacheEntry entry = registry.getCacheEntry(packageName);
        String label = null;
        
        if (entry != null) {
            label = entry.label;
        }
        
        if (label == null) {
            label = packageName;
        }
        
        return label;
    }

    private synchronized void ensureLoaded() {
        if (allPackages.size() == 0) {
            stateDigest = LocaleHelper.resolveLocale(context).toString();
            reloadPackages();
        }
    }

    private void resetIconFlag(String packageName) {
        if (packageName == null) {
            return;
        }
        
        CacheEntry entry = iconCache.get(packageName);
        if (entry != null) {
            entry.iconValid = false;
        }
    }

    private CacheEntry createCacheEntry(String packageName) {
        CacheEntry entry = new CacheEntry();
        iconCache.put(packageName, entry);
        return entry;
    }

    private void handleUpdateEvent(Context context, Intent intent) {
        String[] packages = intent.getStringArrayExtra(StringDecoder.decode(""));
        if (packages == null || packages.length == 0) {
            return;
        }
        
        ensureLoaded();
        
        boolean isOnline = StringDecoder.decode("").equals(intent.getAction());
        
        synchronized (lock) {
            for (String pkg : packages) {
                AppInfo4 appInfo = getInstalledApp(pkg);
                if (appInfo != null) {
                    appInfo.reloadInfo();
                    if (isOnline) {
                        visiblePackages.put(pkg, appInfo);
                    } else {
                        visiblePackages.remove(pkg);
                    }
                }
            }
        }
        
        String label = packages.length == 1 ? packages[0] : null;
        notifyListeners(EVENT_CHANGED, label);
    }

    public void onSystemStateChanged() {
        String newDigest = LocaleHelper.resolveLocale(context).toString();
        
        if (newDigest.equals(stateDigest)) {
            return;
        }
        
        stateDigest = newDigest;
        
        synchronized (lock) {
            for (AppInfo4 appInfo : allPackages.values()) {
                appInfo.refreshStatus();
            }
        }
        
        notifyListeners(EVENT_CHANGED, null);
    }

    public void onPackageAdded(String packageName) {
        ensureLoaded();
        PackageInfo packageInfo = fetchPackageInfo(packageName);
        if (packageInfo == null) {
            return;
        }
        
        synchronized (lock) {
            AppInfo4 appInfo = new AppInfo4(packageInfo);
            allPackages.put(appInfo.packageName, appInfo);
            
            if (appInfo.getDataSize() > 0) {
                visiblePackages.put(appInfo.packageName, appInfo);
            }
        }
        
        notifyListeners(EVENT_ADDED, packageName);
    }

    public void onPackageRemoved(String packageName) {
        ensureLoaded();
        
        synchronized (lock) {
            allPackages.remove(packageName);
            visiblePackages.remove(packageName);
            resetIconFlag(packageName);
        }
        
        notifyListeners(EVENT_REMOVED, packageName);
    }

    public void onPackageReplaced(String packageName) {
        ensureLoaded();
        
        boolean wasSystem = false;
        
        synchronized (lock) {
            allPackages.remove(packageName);
            visiblePackages.remove(packageName);
            resetIconFlag(packageName);
            
            PackageInfo packageInfo = fetchPackageInfo(packageName);
            if (packageInfo == null) {
                return;
            }
            
            AppInfo4 appInfo = new AppInfo4(packageInfo);
            wasSystem = appInfo.isSystemApp;
            allPackages.put(appInfo.packageName, appInfo);
            
            if (appInfo.getDataSize() > 0) {
                visiblePackages.put(appInfo.packageName, appInfo);
            }
        }
        
        notifyListeners(EVENT_REPLACED, packageName);
        
        if (wasSystem) {
            notifyListeners(EVENT_ENABLED_CHANGED, packageName);
        }
    }

    public void addListener(PackageChangeListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(PackageChangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public PackageInfo fetchPackageInfo(String packageName) {
        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(packageName, 576);
        } catch (PackageManager.NameNotFoundException e) {
            try {
                info = packageManager.getPackageInfo(packageName, 8768);
            } catch (PackageManager.NameNotFoundException ex) {
                info = null;
            }
        }
        return info;
    }

    public ArrayList<AppInfo4> getPackages(boolean includeAll) {
        ensureLoaded();
        
        ArrayList<AppInfo4> result;
        synchronized (lock) {
            result = new ArrayList<>(allPackages.values());
        }
        
        if (!includeAll) {
            Iterator<AppInfo4> iterator = result.iterator();
            while (iterator.hasNext()) {
                AppInfo4 appInfo = iterator.next();
                if (!appInfo.isEnabled()) {
                    iterator.remove();
                }
            }
        }
        
        return result;
    }

    public AppInfo4 getInstalledApp(String packageName) {
        if (packageName == null) {
            return null;
        }
        
        ensureLoaded();
        
        synchronized (lock) {
            return allPackages.get(packageName);
        }
    }

    public ArrayList<AppInfo4> listVisiblePackages(boolean includeAll) {
        ensureLoaded();
        
        ArrayList<AppInfo4> result;
        synchronized (lock) {
            result = new ArrayList<>(visiblePackages.values());
        }
        
        if (!includeAll) {
            Iterator<AppInfo4> iterator = result.iterator();
            while (iterator.hasNext()) {
                AppInfo4 appInfo = iterator.next();
                if (!appInfo.isEnabled()) {
                    iterator.remove();
                }
            }
        }
        
        return result;
    }

    public AppInfo4 getVisibleApp(String packageName) {
        if (packageName == null) {
            return null;
        }
        
        ensureLoaded();
        
        synchronized (lock) {
            return visiblePackages.get(packageName);
        }
    }

    public boolean isPackageEnabled(String packageName) {
        AppInfo4 appInfo = getInstalledApp(packageName);
        return appInfo != null && appInfo.isEnabled();
    }

    public void notifyListeners(int eventType, String packageName) {
        ArrayList<PackageChangeListener> listenerList;
        
        synchronized (listeners) {
            listenerList = new ArrayList<>(listeners);
        }
        
        for (PackageChangeListener listener : listenerList) {
            listener.onChanged(eventType, packageName);
        }
    }

    static {
        TAG = StringDecoder.decode("");
    }
}
