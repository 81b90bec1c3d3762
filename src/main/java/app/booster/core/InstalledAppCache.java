package app.booster.core;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InstalledAppCache{

	private static volatile InstalledAppCache instance=null;

	private static final String TAG=StringDecoder.decode("");
	private static final boolean DEBUG=false;

	private Context context;
	private PackageManager packageManager;
	private String selfPackageName;

	private String locale;

	private HandlerThread workerThread;
	private Handler workerHandler;

	private AtomicBoolean started;

	private HashMap<String, AppInfo3> appsByPackage;
	private SparseArray<HashSet<String>> packagesByUid;
	private HashMap<String, Integer> uidByPackage;
	private HashSet<Integer> systemUids;//uids of system apps found while loading the full package list

	private ArrayList<ListenerRef> listeners;
	private Drawable defaultIcon;

	private KeyValueStore observer;

	private InstalledAppCache(Context context){
		this.context=context;
		this.packageManager=context.getPackageManager();
		this.selfPackageName=this.context.getPackageName();
		this.started=new AtomicBoolean(false);
		this.appsByPackage=new HashMap<String, AppInfo3>();
		this.packagesByUid=new SparseArray<HashSet<String>>();//uid ==> {package0, package1}
		this.uidByPackage=new HashMap<String, Integer>();
		this.systemUids=new HashSet<Integer>();
		this.listeners=new ArrayList<ListenerRef>();

		this.workerThread=new HandlerThread(StringDecoder.decode(""));
		this.workerThread.start();
		this.workerHandler=new Handler(this.workerThread.getLooper());
	}

	private void notifyListeners(final Event event){
		final ArrayList<ListenerRef> valid=new ArrayList<ListenerRef>();
		synchronized(this.listeners){
			for(int i=0;i < this.listeners.size();){
				final ListenerRef listenerRef=this.listeners.get(i);
				if(listenerRef.listenerRef.get() == null){
					this.listeners.remove(i);
				}else{
					valid.add(listenerRef);
					i++;
				}
			}
		}
		for(ListenerRef listenerRef:valid){
			if(listenerRef.removed == false){
				final PackageListener listener=listenerRef.listenerRef.get();
				if(listener != null){
					listener.onPackageEvent(event);
				}
			}
		}
	}

	private void handleIntent(final Context context, final Intent intent){
		final String action=intent.getAction();
		if(StringDecoder.decode("").equals(action) || StringDecoder.decode("").equals(action)){
			handleBatchUpdate(context, intent);
			return;
		}
		final String packageName=URI.create(intent.getDataString()).getSchemeSpecificPart();
		final boolean replacing=intent.getBooleanExtra(StringDecoder.decode(""), false);
		final int uid=intent.getIntExtra(StringDecoder.decode(""), -1);
		if(StringDecoder.decode("").equals(action) && replacing == false){
			handlePackageAdded(packageName, uid);
		}else if(StringDecoder.decode("").equals(action) && replacing == false){
			handlePackageRemoved(packageName, uid);
		}else if(StringDecoder.decode("").equals(action)){
			handlePackageChanged(packageName, uid);
		}else if(StringDecoder.decode("").equals(action)){
			handlePackageReset(packageName, uid);
		}
	}

	private void postEvent(final Event event){
		this.workerHandler.post(new Runnable(){
			@Override
			public void run(){
				dispatchNotify(InstalledAppCache.this, event);
			}
		});
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	private void handleBatchUpdate(final Context context, final Intent intent){
		final String[] packages=intent.getStringArrayExtra(StringDecoder.decode(""));
		final int[] uids=intent.getIntArrayExtra(StringDecoder.decode(""));
		if(packages == null || packages.length == 0 || uids == null || uids.length == 0){
			Logger.d(TAG, StringDecoder.decode("") + Arrays.toString(packages) + StringDecoder.decode("") + Arrays.toString(uids));
			return;
		}
		final boolean enabled=StringDecoder.decode("").equals(intent.getAction());
		synchronized(InstalledAppCache.class){
			ensureLoaded();
			for(String packageName:packages){
				if(enabled == true){
					final AppInfo3 appInfo=fetchAppInfo(packageName);
					if(appInfo != null){
						this.appsByPackage.put(packageName, appInfo);
						indexPackage(packageName, appInfo, false);
					}
				}else{
					final AppInfo3 appInfo=this.appsByPackage.get(packageName);
					if(appInfo != null){
						appInfo.enabled=false;
					}
				}
			}
		}
		final BatchEvent event=new BatchEvent();
		event.type=Event.TYPE_BATCH;
		event.enabled=enabled;
		event.packageNames=packages;
		event.uids=uids;
		postEvent(event);
	}

	private void handlePackageAdded(final String packageName, final int uid){
		final AppInfo3 appInfo=fetchAppInfo(packageName);
		if(appInfo == null){
			Logger.w(TAG, StringDecoder.decode("") + packageName);
			return;
		}
		synchronized(InstalledAppCache.class){
			ensureLoaded();
			this.appsByPackage.put(packageName, appInfo);
			indexPackage(packageName, appInfo, false);
		}
		postEvent(PackageEvent.create(Event.TYPE_ADDED, packageName, uid));
	}

	private void handlePackageRemoved(final String packageName, final int uid){
		synchronized(InstalledAppCache.class){
			ensureLoaded();
			this.appsByPackage.remove(packageName);
			removeFromUid(packageName, uid);
			this.uidByPackage.remove(packageName);
			if(this.observer != null){
				this.observer.removeKey(packageName);
			}
		}
		postEvent(PackageEvent.create(Event.TYPE_REMOVED, packageName, uid));
	}

	private void handlePackageChanged(final String packageName, final int uid){
		final AppInfo3 appInfo=fetchAppInfo(packageName);
		if(appInfo == null){
			Logger.w(TAG, StringDecoder.decode("") + packageName);
			return;
		}
		synchronized(InstalledAppCache.class){
			ensureLoaded();
			this.appsByPackage.put(packageName, appInfo);
			if(this.observer != null){
				this.observer.removeEntry(packageName);
			}
		}
		postEvent(PackageEvent.create(Event.TYPE_CHANGED, packageName, uid));
	}

	private void handlePackageReset(final String packageName, final int uid){
		AppInfo3 appInfo=null;
		synchronized(InstalledAppCache.class){
			appInfo=this.appsByPackage.get(packageName);
		}
		if(appInfo == null){
			Logger.w(TAG, StringDecoder.decode("") + packageName);
			return;
		}
		appInfo.refresh();
		postEvent(PackageEvent.create(Event.TYPE_RESET, packageName, uid));
	}

	private void removeFromUid(final String packageName, final int uid){
		final HashSet<String> packageNames=this.packagesByUid.get(uid);
		if(packageNames != null){
			packageNames.remove(packageName);
		}
	}

	private void indexPackage(final String packageName, final AppInfo3 appInfo, final boolean ignoreEnabled){
		final int uid=appInfo.getUid();
		if(uid != -1){
			HashSet<String> packageNames=this.packagesByUid.get(uid);
			if(packageNames == null){
				packageNames=new HashSet<>();
				this.packagesByUid.append(uid, packageNames);
			}
			packageNames.add(packageName);
			this.uidByPackage.put(packageName, uid);
			if(ignoreEnabled == true && appInfo.isSystem() == true){
				this.systemUids.add(uid);
			}
		}
	}

	private AppInfo3 fetchAppInfo(final String packageName){
		try{
			final PackageInfo packageInfo=this.packageManager.getPackageInfo(packageName, 0);
			final AppInfo3 appInfo=new AppInfo3(this.context, packageInfo);
			return appInfo;
		}catch(PackageManager.NameNotFoundException e0){
		}
		try{
			//8192: also look at uninstalled packages whose data was kept
			final PackageInfo packageInfo=this.packageManager.getPackageInfo(packageName, 8192);
			final AppInfo3 appInfo=new AppInfo3(this.context, packageInfo);
			return appInfo;
		}catch(PackageManager.NameNotFoundException e0){
		}
		return null;
	}

	public static interface PackageListener{
		public void onPackageEvent(final Event event);
	}

	public static class ListenerRef{

		public WeakReference<PackageListener> listenerRef;
		public String className;
		public boolean removed;

		public ListenerRef(final PackageListener listener){
			this.removed=false;
			this.className=listener.getClass().getName();
			this.listenerRef=new WeakReference<InstalledAppCache.PackageListener>(listener);
		}

	}

	public static class QueryFilter{
		public boolean enabledOnly=Constants.ENABLED;
		public boolean launchableOnly=false;
		//排除system包时，是否保留hidden的system应用
		public boolean matchHidden=true;
		public boolean includeSystem=true;
		public boolean includeSelf=false;
	}

	public static class Event{

		public static final int TYPE_UNKNOWN=0;
		public static final int TYPE_LOCALE_CHANGED=1;
		public static final int TYPE_ADDED=2;
		public static final int TYPE_REMOVED=3;
		public static final int TYPE_CHANGED=4;
		public static final int TYPE_RESET=5;
		public static final int TYPE_BATCH=6;//批量变动(android sdk >= 8)

		public int type;

		@Override
		public String toString(){
			return StringDecoder.decode("") + type;
		}
	}

	public static class PackageEvent extends Event{

		public String packageName;
		public int uid;

		public static PackageEvent create(final int type, final String packageName, final int uid){
			final PackageEvent event=new PackageEvent();
			event.type=type;
			event.packageName=packageName;
			event.uid=uid;
			return event;
		}

		@Override
		public String toString(){
			return super.toString();
		}
	}

	public static class BatchEvent extends Event{

		public boolean enabled;
		public String[] packageNames;
		public int[] uids;

		@Override
		public String toString(){
			return super.toString();
		}

	}

	private BroadcastReceiver packageReceiver=new BroadcastReceiver(){
		@Override
		public void onReceive(final Context context, final Intent intent){
			dispatchReceive(InstalledAppCache.this, context, intent);
		}
	};

	public static void dispatchReceive(final InstalledAppCache cache, final Context context, final Intent intent){
		cache.handleIntent(context, intent);
	}

	public static void dispatchNotify(final InstalledAppCache cache, final Event event){
		cache.notifyListeners(event);
	}

	public static InstalledAppCache getInstance(final Context context){
		if(instance == null){
			synchronized(InstalledAppCache.class){
				if(instance == null){
					instance=new InstalledAppCache(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	private void ensureLoaded(){
		if(this.appsByPackage.size() != 0){
			return;
		}
		if(this.locale == null){
			final Configuration config=this.context.getResources().getConfiguration();
			this.locale=config.locale.toString();
		}
		for(PackageInfo packageInfo:this.packageManager.getInstalledPackages(0)){
			final AppInfo3 appInfo=new AppInfo3(this.context, packageInfo);
			this.appsByPackage.put(packageInfo.packageName, appInfo);
			indexPackage(packageInfo.packageName, appInfo, true);
		}
		//8192: also list uninstalled packages whose data was kept
		for(PackageInfo packageInfo:this.packageManager.getInstalledPackages(8192)){
			final String packageName=packageInfo.packageName;
			if(this.appsByPackage.containsKey(packageName) == false){
				final AppInfo3 appInfo=new AppInfo3(this.context, packageInfo);
				this.appsByPackage.put(packageName, appInfo);
				indexPackage(packageInfo.packageName, appInfo, true);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	public void registerReceivers(){
		if(this.started.compareAndSet(false, true) == false){
			return;
		}
		{
			final IntentFilter filter=new IntentFilter();
			filter.addAction(StringDecoder.decode(""));
			filter.addAction(StringDecoder.decode(""));
			this.context.registerReceiver(this.packageReceiver, filter);
		}
		{
			final IntentFilter filter=new IntentFilter();
			filter.addAction(StringDecoder.decode(""));
			filter.addAction(StringDecoder.decode(""));
			filter.addAction(StringDecoder.decode(""));
			filter.addAction(StringDecoder.decode(""));
			filter.addDataScheme(StringDecoder.decode(""));
			this.context.registerReceiver(this.packageReceiver, filter);
		}
	}

	public void onLocaleChanged(final Locale locale){
		final String localeString=locale.toString();
		if(localeString.equals(this.locale)){
			return;
		}
		this.locale=localeString;
		synchronized(InstalledAppCache.class){
			final Collection<AppInfo3> values=this.appsByPackage.values();
			for(AppInfo3 app:values){
				app.reloadLabels();
			}
		}
		final Event event=new Event();
		event.type=Event.TYPE_LOCALE_CHANGED;
		postEvent(event);
	}

	public void addListener(final PackageListener listener){
		if(listener == null){
			Logger.d(TAG, StringDecoder.decode(""));
			return;
		}
		synchronized(this.listeners){
			for(ListenerRef listenerRef:this.listeners){
				if(listenerRef.listenerRef.get() == listener){
					return;
				}
			}
			this.listeners.add(new ListenerRef(listener));
		}
	}

	public void setObserver(final KeyValueStore observer){
		this.observer=observer;
	}

	public void removeListener(final PackageListener listener){
		if(listener == null){
			Logger.d(TAG, StringDecoder.decode(""));
			return;
		}
		synchronized(this.listeners){
			for(int i=0, size=this.listeners.size();i < size;i++){
				final ListenerRef ref=this.listeners.get(i);
				if(ref.listenerRef.get() == listener){
					ref.removed=true;
					this.listeners.remove(i);
					break;
				}
			}
		}
	}

	public AppInfo3 getApp(final String packageName){
		return findApp(packageName, false, false);
	}

	public AppInfo3 findApp(final String packageName, final boolean enabledOnly, final boolean launchableOnly){
		synchronized(InstalledAppCache.class){
			ensureLoaded();
			final AppInfo3 app=this.appsByPackage.get(packageName);
			if(app == null){
				return null;
			}
			if(enabledOnly == true && app.enabled == false){
				return null;
			}
			if(launchableOnly == true && app.isLaunchable() == false){
				return null;
			}
			return app;
		}
	}

	public AppInfo3 getAppOrStub(final String packageName){
		return getAppOrStubFiltered(packageName, false);
	}

	public AppInfo3 getAppOrStubFiltered(final String packageName, final boolean enabledOnly){
		final AppInfo3 app=findApp(packageName, enabledOnly, false);
		if(app == null){
			return AppInfo3.stub(this.context, packageName);
		}
		return app;
	}

	public AppInfo3 getAppOrThrow(final String packageName)throws PackageManager.NameNotFoundException{
		return getAppOrThrowFiltered(packageName, false, false);
	}

	public AppInfo3 getAppOrThrowFiltered(final String packageName, final boolean enabledOnly, final boolean launchableOnly)throws PackageManager.NameNotFoundException{
		final AppInfo3 app=findApp(packageName, enabledOnly, launchableOnly);
		if(app == null){
			throw new PackageManager.NameNotFoundException(packageName + StringDecoder.decode(""));
		}
		return app;
	}

	public ArrayList<AppInfo3> getApps(){
		return listApps(false, false);
	}

	public ArrayList<AppInfo3> listApps(final boolean enabledOnly, final boolean launchableOnly){
		final ArrayList<AppInfo3> results=new ArrayList<AppInfo3>();
		synchronized(InstalledAppCache.class){
			ensureLoaded();
			for(AppInfo3 app:this.appsByPackage.values()){
				if(enabledOnly == true && app.enabled == false){
					continue;
				}
				if(launchableOnly == true && app.isLaunchable() == false){
					continue;
				}
				results.add(app);
			}
		}
		return results;
	}

	public ArrayList<AppInfo3> getUserApps(){
		return getUserAppsFiltered(false);
	}

	public ArrayList<AppInfo3> getUserAppsFiltered(final boolean launchableOnly){
		return listApps(true, launchableOnly);
	}

	public ArrayList<AppInfo3> queryApps(final QueryFilter queryFilter){
		final ArrayList<AppInfo3> results=new ArrayList<AppInfo3>();
		synchronized(InstalledAppCache.class){
			ensureLoaded();
			for(AppInfo3 app:this.appsByPackage.values()){
				if(queryFilter.enabledOnly == true && app.enabled == false){
					continue;
				}
				if(queryFilter.launchableOnly == true && app.isLaunchable() == false){
					continue;
				}
				if(queryFilter.includeSystem == false && app.isSystem() == true && (queryFilter.matchHidden == false || app.isHidden() == false)){
					continue;
				}
				if(queryFilter.includeSelf == false && app.packageName.equals(this.selfPackageName)){
					continue;
				}
				results.add(app);
			}
		}
		return results;
	}

	public KeyValueStore getObserver(){
		return this.observer;
	}

	public Drawable getDefaultIcon(){
		if(this.defaultIcon == null){
			this.defaultIcon=this.context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
		}
		return this.defaultIcon;
	}

	public AppInfo3 getEnabledApp(final String packageName){
		return findApp(packageName, true, false);
	}

	public AppInfo3 getEnabledAppFiltered(final String packageName, final boolean launchableOnly){
		return findApp(packageName, true, launchableOnly);
	}

	public AppInfo3 getEnabledAppOrThrow(final String packageName)throws PackageManager.NameNotFoundException{
		return getAppOrThrowFiltered(packageName, true, false);
	}

	public String[] getPackagesForUid(final int uid){
		synchronized(InstalledAppCache.class){
			ensureLoaded();
			final HashSet<String> cached=this.packagesByUid.get(uid);
			if(cached != null && cached.size() > 0){
				final String[] packages=new String[cached.size()];
				return cached.toArray(packages);
			}
			return null;
		}
	}

	public int getUidOf(final String packageName){
		synchronized(InstalledAppCache.class){
			ensureLoaded();
			final Integer uid=this.uidByPackage.get(packageName);
			if(uid == null){
				return -1;
			}
			return uid;
		}
	}

	public boolean isSystemUid(final int uid){
		if(uid < 10000){
			return true;
		}
		synchronized(InstalledAppCache.class){
			ensureLoaded();
			return this.systemUids.contains(uid);
		}
	}

}
