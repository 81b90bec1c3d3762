package app.booster.core;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.app.booster.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JunkCleaner extends TrackerConfig {
	
	private static final String TAG = JunkCleaner.class.getSimpleName();

	private boolean deepScan = false;
	
	private SizeTracker cleanerConfig;

	private HashMap<CleanTask, Integer> taskWeights;
	private HashMap<CleanTask, Integer> taskProgress;
	
	private List<CleanTask> tasks;
	
	private List<ScanListener2> listeners = new CopyOnWriteArrayList<>();

	private int taskCount;

	private boolean cleaning = false;
	
	private static final boolean DEBUG = true;
	
	private static final String THREAD_NAME = StringDecoder.decode("");

	public JunkCleaner(Context context, CacheType[] types, boolean deepScan) {
		super(context, types);
		taskWeights = new HashMap<>();
		taskProgress = new HashMap<>();

		if (types == null || types.length == 0) Log.e(TAG, StringDecoder.decode(""));

		this.deepScan = deepScan;
	}

	private int createTasks() {
		int taskCount = 0;
		
		boolean initApk = FileUtils2.hasFiles(getNames());
		
		final List<CleanTask> tasks = this.tasks = new ArrayList<>();
		
		CacheScanTask similarTask = null;

		for (CacheType type : items) {
			if (type == CacheType.APP_CACHE) {
				AppCacheScanner ascan = new AppCacheScanner(context, this);
				tasks.add(ascan);
				taskWeights.put(ascan, 1);
			} else if (type == CacheType.APP_MEM) {
				AppMemoryScanner amscan = new AppMemoryScanner(context, this);
				tasks.add(amscan);
				taskWeights.put(amscan, 1);
			} else if (type == CacheType.UNINSTALLED_APP || type == CacheType.APP_TRASH_FILE) {
				if (!initApk) continue;
				if (similarTask == null) {
					if (deepScan) {
						similarTask = new DeepScanTask(context, this, 1);
					} else {
						similarTask = new TrashScanner(context, this);
					}
					tasks.add(similarTask);
					taskWeights.put(similarTask, 1);
				} else {
					taskWeights.put(similarTask, taskWeights.get(similarTask) + 1);
				}
			} else if (type == CacheType.APK_FILE) {
				if (!initApk) continue;
				ApkFileScanner acscan = new ApkFileScanner(context, this);
				tasks.add(acscan);
				taskWeights.put(acscan, 1);
			} else if (type == CacheType.TEMP_FILE || type == CacheType.LOG_FILE || type == CacheType.EMPTY_FOLDER) {
				if (!initApk) continue;
				JunkScanner fscan = new JunkScanner(context, this, type);
				tasks.add(fscan);
				taskWeights.put(fscan, 1);
			} else if (type == CacheType.AD_FILE) {
				AdFileScanner adscan = new AdFileScanner(context, this);
				tasks.add(adscan);
				taskWeights.put(adscan, 1);
			} else continue;
			taskCount++;
		}

		if (taskCount == 0) return 0;

		int average = 100 / taskCount;

		int size = tasks.size();

		int progressSum = 0;

		for (int i = 0; i < size; i++) {
			CleanTask task = tasks.get(i);

			if (i < size - 1) {
				int weight = taskWeights.get(task);
				int progress = average * weight;
				taskProgress.put(task, progress);
				progressSum += progress;
			} else {
				taskProgress.put(task, 100 - progressSum);
			}
		}

		return taskCount;
	}
	
	public static void runClean(JunkCleaner cleaner, TaskListener2 listener, List clist) {
		cleaner.cleanFiles(listener, clist);
	}
	
	private void cleanFiles(TaskListener2 listener, List<CacheItem> clist) {
		List<String> volumes = StorageUtils.getStorageRoots(context);
		boolean refOk = false;
		for (CacheItem item : clist) {
			if (item.type == CacheType.APP_CACHE) {
				int sdk = Build.VERSION.SDK_INT;
				if (sdk < 26) {
					if (!refOk) {
						AppCacheScanner.initStorage(context);
						refOk = true;
					}
					continue;
				} 
				for (String root : volumes) {
					String path = root + StringDecoder.decode("") + item.name + StringDecoder.decode("");
					File file = new File(path);
					if (file.exists() && file.isDirectory()) {
						PackageHelper2.deleteRecursively(file);
					}
				}
				continue;
			}
			item.clean();
		}
	}
	
	private void startTasks() {
		stopAll();
		
		if ((taskCount = createTasks()) > 0) {
			int size = tasks.size();
			List<CleanTask> generalTasks = new ArrayList<>();
			List<CleanTask> trashAndMemoryTasks = new ArrayList<>();
			for (int i = 0; i < size; i++) {
				final CleanTask task = tasks.get(i);
				
				if (AppConstants4.sessionCount != 1) {
					if (i < size - 1) {
						new Thread() {
							
							@Override
							public void run() {
								runTask(task);
							}
							
						}.start();
					} else {
						task.execute(taskProgress.get(task));
					}
				} else {
					if (task instanceof CacheScanTask || task instanceof AppMemoryScanner) {
						trashAndMemoryTasks.add(task);
					} else {
						generalTasks.add(task);
					}
				}
			}
			
			if (AppConstants4.sessionCount == 1) {
				new Thread() {
					
					@Override
					public void run() {
						runTasks(generalTasks);
					}
					
				}.start();
				
				new Thread() {
					
					@Override
					public void run() {
						runTaskList(trashAndMemoryTasks);
					}
					
				}.start();
			}
		}
	}
	
	private void runTask(CleanTask task) {
		task.execute(taskProgress.get(task));
	}
	
	private void runTasks(List<CleanTask> tasks) {
		for (CleanTask task : tasks) {
			task.execute(taskProgress.get(task));
		}
	}

	private void runTaskList(List<CleanTask> tasks) {
		for (CleanTask task : tasks) {
			task.execute(taskProgress.get(task));
		}
	}

	/**
	 * Removes a scan listener.
	 */
	public void removeListener(ScanListener2 listener) {
		if (listener != null) {
			if (listeners != null) {
				if (listeners.contains(listener)) listeners.remove(listener);
			}
		}
	}
	
	@Override
	public List<ScanListener2> getListeners() {
		return listeners;
	}
	
	@Override
	public int getItemCount() {
		return taskCount;
	}
	
	@Override
	public SizeTracker getInfo() {
		if (cleanerConfig == null) {
			cleanerConfig = new SizeTracker();	
		}
		return cleanerConfig;
	}
	
	/**
	 * Adds a listener and starts the scan tasks on a background thread.
	 */
	@Override
	public void addListener(final ScanListener2 listener) {
		finished = false;
		if (listeners.contains(listener)) return;
		listeners.add(listener);
		Thread thread = new Thread() {
			
			@Override
			public void run() {
				startCleaning();
			}
			
		};
		thread.start();
	}
	
	private void startCleaning() {
		startTasks();
	}
	
	/**
	 * Stops the running scan tasks.
	 */
	public void stop(boolean clear) {
		if (!isRunning()) return;
		finished = true;

		if (tasks != null) {
		    for (CleanTask task : tasks) {
		    	task.requestStop();
		    }
        }
		
		if (clear) cancelAll();
	}

	/**
	 * Removes the given items and cleans them on a background thread.
	 */
	public void clean(TaskListener2 listener, List<CacheItem> clist) {
		if (isRunning()) return;

		if (listener != null) {
			listener.onFinish();
		}

		cleaning = true;

		List<String> memPkgs = new ArrayList<>();

		for (CacheItem item : clist) {
			cleanerConfig.removeItem(item);

			if (item.type == CacheType.APP_MEM) memPkgs.add(item.name);
		}

		if (!memPkgs.isEmpty()) {
			AppPrefs2.setTimeC(context, System.currentTimeMillis());

			AppPrefs2.saveList(context, memPkgs);
		}

		cleaning = false;

		new Thread(new Runnable() {
			@Override
			public void run() {
				runClean(JunkCleaner.this, listener, clist);
			}
		}, THREAD_NAME).start();
	}

	public boolean isCleaning() {
		return !finished && cleaning;
	}
	
	public boolean isRunning() {
		if (finished) return false;
		
		if (tasks != null) {
			for (CleanTask task : tasks) {
				if (task.isPaused()) return true;
			}
		}
		
		return false;
	}

}
