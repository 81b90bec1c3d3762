package com.app.booster.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.util.Log;

import androidx.annotation.WorkerThread;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.booster.core.PackageHelper2;
import app.booster.core.PathChecker;
import app.booster.core.StorageLocations;
import app.booster.core.StringDecoder;

public class StorageUtils {

	private static final String LOG_TAG = StorageUtils.class.getSimpleName();
	private static final String[] skipPackages = new String[] { StringDecoder.decode("") };

	public static void clearCache(final Context context) {
		context.getPackageManager();
		final long freeStorageSize = getDataTotalBytes() - 1;
		final CountDownLatch latch = new CountDownLatch(1);
		final boolean isMount = PackageHelper2.freeStorage(context, freeStorageSize, new IPackageDataObserver.Stub() {
			@Override
			public void onRemoveCompleted(String packageName, boolean succeeded) {
				latch.countDown();
			}
		});

		if (isMount) {
			try {
				latch.await();
			} catch (InterruptedException e) {
				Log.w(LOG_TAG, StringDecoder.decode(""), e);
			}
		}
	}

	public static boolean isExternalMounted() {
		return (Environment.getExternalStorageState().equals(StringDecoder.decode("")));
	}

	private static final String externalPath = getExternalPath() + StringDecoder.decode("");

	public static boolean externalExists() {
		return new File(externalPath).exists();
	}

	@SuppressLint("NewApi")
	public static String[] getStorageVolumes(Context context) {
		String[] result = null;

		if (Build.VERSION.SDK_INT >= 9) {
			try {
				StorageManager sm = (StorageManager) context.getSystemService(StringDecoder.decode(""));
				Method method = StorageManager.class.getMethod(StringDecoder.decode(""));
				method.setAccessible(true);

				result = (String[]) method.invoke(sm);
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

		if (result == null) {
			if (StringDecoder.decode("").equals(Environment.getExternalStorageState())) {
				File f = Environment.getExternalStorageDirectory();
				if (f.exists()) {
					result = new String[]{f.getAbsolutePath()};
				}
			}
		}

		final List<String> availables = new ArrayList<String>();
		if (result != null && result.length > 0) {
			for (final String path : result) {
				final File dir = new File(path);
				if (dir.isDirectory()) {
					final String[] files = dir.list();
					if (files != null && files.length > 0) {
						availables.add(path);
					}
				}
			}
		}

		if (availables.isEmpty()) {
			return null;
		} else {
			return availables.toArray(new String[availables.size()]);
		}
	}

	@WorkerThread
	public static long getCacheSize(Context context, String pkgName, boolean hasSystemPerm) {
		final CountDownLatch latch = new CountDownLatch(1);
		final long[] cacheSize = new long[] { 0l };
		for (String skipPackage : skipPackages) {
			if (skipPackage.equals(pkgName)) {
				return cacheSize[0];
			}
		}
		final boolean isMount = PackageHelper2.getPackageSize(context, pkgName, new IPackageStatsObserver.Stub() {

			@SuppressLint("NewApi")
			@Override
			public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
				if (succeeded && stats != null) {
					cacheSize[0] = stats.cacheSize;
					if (Build.VERSION.SDK_INT >= 11 && hasSystemPerm) {
						cacheSize[0] += stats.externalCacheSize;
					}

					// sizes of one to three 4K blocks count as an empty cache
					if (Build.VERSION.SDK_INT >= 17) {
						if (cacheSize[0] == 12288) {
							cacheSize[0] = 0;
						} else if (cacheSize[0] == 4096) {
							cacheSize[0] = 0;
						} else if (cacheSize[0] == 8192) {
							cacheSize[0] = 0;
						}
					}
				}

				latch.countDown();
			}
		});

		if (isMount) {
			try {
				latch.await();
			} catch (InterruptedException e) {
				Log.w(LOG_TAG, StringDecoder.decode(""), e);
				Thread.currentThread().interrupt();
			}
		}

		return cacheSize[0];
	}

	public static final long getCodeSize(Context context, String pkgName) {
		context.getPackageManager();
		final CountDownLatch latch = new CountDownLatch(1);

		final long[] totalSize = new long[] { 0l };
		final boolean isMount = PackageHelper2.getPackageSize(context, pkgName, new IPackageStatsObserver.Stub() {

			@Override
			public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
				if (succeeded && stats != null) {
					totalSize[0] = stats.codeSize;
				}

				latch.countDown();
			}
		});

		if (isMount) {
			try {
				latch.await();
			} catch (InterruptedException e) {
				Log.w(LOG_TAG, StringDecoder.decode(""), e);
				Thread.currentThread().interrupt();
			}
		}

		return totalSize[0];
	}

	public static final long getTotalSize(Context context, String pkgName) {
		context.getPackageManager();
		final CountDownLatch latch = new CountDownLatch(1);

		// codeSize,dataSize,cacheSize
		final long[] totalSize = new long[] { 0l };
		final boolean isMount = PackageHelper2.getPackageSize(context, pkgName, new IPackageStatsObserver.Stub() {

			@Override
			public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
				if (succeeded && stats != null) {
					totalSize[0] = stats.codeSize + stats.dataSize + stats.cacheSize;
				}

				latch.countDown();
			}
		});

		if (isMount) {
			try {
				latch.await();
			} catch (InterruptedException e) {
				Log.w(LOG_TAG, StringDecoder.decode(""), e);
				Thread.currentThread().interrupt();
			}
		}

		return totalSize[0];

	}

	public static long getExternalFreeBytesFast() {
		try {
			if (isExternalMounted()) {
				StatFs stat = new StatFs(getExternalPath());
				return (long) stat.getBlockSize() * stat.getAvailableBlocks();
			} else {
				return -1;
			}
		} catch (Throwable t) {
			return -1;
		}
	}

	public static String getExternalPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static int getExternalFreePercent() {
		if (isExternalMounted()) {
			long total = getExternalTotalBytes();
			long available = getExternalFreeBytesFast();
			return (int) (available * 100 / total);
		} else {
			return 0;
		}

	}

	public static String externalFile(String name) {
		File f = new File(Environment.getExternalStorageDirectory(), name);
		return f.getAbsolutePath();
	}

	public static long getExternalTotalBytes() {
		try {
			long result = -1;
			if (isExternalMounted()) {
				StatFs stat = new StatFs(getExternalPath());
				result = (long) stat.getBlockSize() * stat.getBlockCount();
			}

			if (result == 0) {
				result = -1;
			}
			return result;
		} catch (Throwable e) {
			return -1;
		}
	}

	public static int getExternalUsedPercentOfTotal() {
		if (isExternalMounted()) {
			long total = getExternalTotalBytes();
			long free = getExternalFreeBytesFast();
			long used = total - free;
			return (int) (used * 100 / total);
		} else {
			return 0;
		}
	}

	@Deprecated
	public static long getExternalFreeBytes() {
		if (isExternalMounted()) {
			StatFs stat = new StatFs(externalPath);
			return (long) stat.getBlockSize() * stat.getAvailableBlocks();
		} else {
			return -1;
		}
	}

	@Deprecated
	public static long getExternalTotalBytesLegacy() {
		if (isExternalMounted()) {
			StatFs stat = new StatFs(externalPath);
			return (long) stat.getBlockSize() * stat.getBlockCount();
		} else {
			return -1;
		}
	}

	public static int getDataFreePercent() {
		long total = getDataTotalBytes();
		long available = getDataFreeBytes();
		return (int) (available * 100 / total);
	}

	public static int getDataUsedPercent() {
		long total = getDataTotalBytes();
		long available = getDataFreeBytes();
		return (int) ((total - available) * 100 / total);
	}

	public static long getDataFreeBytes() {
		StatFs stat = new StatFs(getDataPath());
		long result = (long) stat.getBlockSize() * stat.getAvailableBlocks();
		return result;
	}

	public static String getDataPath() {
		File path = Environment.getDataDirectory();
		return path.getAbsolutePath();
	}

	public static long getDataTotalBytes() {
		StatFs stat = new StatFs(getDataPath());
		long result = (long) stat.getBlockSize() * stat.getBlockCount();
		return result;
	}

	public static long getAvailableStorage(Context context) {
		String[] roots = getStorageVolumes(context);
		if (roots == null || roots.length == 0) {
			return getDataFreeBytes();
		}
		long size = 0;
		for (String root : roots) {
			if (null != root) {
				try {
					StatFs stateFs = new StatFs(root);
					size += (long) stateFs.getBlockSize() * stateFs.getAvailableBlocks();
				} catch (Throwable t) {
				}
			}
		}

		return size;
	}

	public static long getTotalStorage(Context context) {
		String[] roots = getStorageVolumes(context);
		if (roots == null || roots.length == 0) {
			return getDataTotalBytes();
		}
		long size = 0;
		for (String root : roots) {
			if (null != root && new File(root).exists()) {
				try {
					StatFs stateFs = new StatFs(root);
					size += (long) stateFs.getBlockSize() * stateFs.getBlockCount();
				} catch (Throwable t) {
				}
			}
		}

		return size;
	}

	public static List<String> getStorageRoots(Context context) {
		List<String> availableRoot = new ArrayList<String>();
		StorageLocations storageLocations = new StorageLocations(context);
		List<String> roots = storageLocations.getStoragePaths();
		if (roots == null) {
			roots = new ArrayList<String>(1);
		}
		for (String root : roots) {
			if (root.equals(StringDecoder.decode("")) || root.equals(StringDecoder.decode(""))
					|| root.equals(StringDecoder.decode("")) || root.equals(StringDecoder.decode(""))
					|| root.equals(StringDecoder.decode(""))) {
				continue;
			}
			File[] files = new File(root).listFiles();
			if (files != null && files.length > 0 && PathChecker.isUsable(root)) {
				availableRoot.add(root);
			}
		}
		if (availableRoot.size() == 0) {
			File file = Environment.getExternalStorageDirectory();
			if (file.listFiles() != null && file.listFiles().length > 0) {
				availableRoot.add(file.getPath());
			}
		}
		return availableRoot;
	}

}
