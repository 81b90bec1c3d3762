package app.booster.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.app.booster.app.BoostApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JunkScanner extends CleanTask {

	private static final String KEY_PREFIX = StringDecoder.decode("");
	public static final String[] APK_EXCLUDE_DIRS = new String[] {
			StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
	};
	private static final String[] EMPTY_FOLDER_EXCLUDES = new String[] {
			StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
			StringDecoder.decode(""), StringDecoder.decode("")
	};
	private static final String[] LOG_MARKERS =
			new String[] { StringDecoder.decode(""), StringDecoder.decode("") };
	private static final String[] TEMP_EXCLUDE_DIRS = new String[] {
			StringDecoder.decode("")
	};
	public static final String MEDIA_SELECTION = StringDecoder.decode("");


	public static final String VOLUME_NAME = StringDecoder.decode("");
	private static final String[] THUMBNAIL_DIRS =
			new String[] { StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") };
	private static final int LEVEL_ONE = 1;

	private static final int MAX_DEPTH = 1000003;
	private static final int MAX_DEPTH_ALT = 1000003;
	public final static long LARGE_SIZE_LIMIT = 1024L * 1024L * 10;



	public final static int ROOT_DEPTH_LIMIT = 1000000;

	private final String[] extensions;
	private final String[] rootPaths;
	private final ScanRule rootRule;
	private ScanRule emptyFolderRule;
	private final ArrayList<CacheType> scanTypes = new ArrayList<CacheType>();
	private final Map<CacheType, Long> sizeByType = new HashMap<CacheType, Long>();
	private CacheType thumbnailType = null;
	private int currentDepth;
	private String currentRoot;
	private final String externalRootLower;
	public abstract class ScanRule {
		private List<ScanRule> childRules;
		private ScanRule parentRule;

		private ScanRule() {
		}

		public final void addChild(ScanRule rule) {
			if (childRules == null) {
				childRules = new ArrayList<ScanRule>();
			}
			childRules.add(rule);
		}

		public final List<CacheItem> collect(File file) {
			List<CacheItem> result = parentRule != null ? parentRule.collect(file) : null;
			CacheItem parentItem = matchFile(file);
			if (parentItem != null) {
				if (result == null) {
					result = new ArrayList<CacheItem>(1);
				}
				result.add(parentItem);
				return result;
			}
			if (childRules == null) {
				return result;
			}
			for (ScanRule childRule : childRules) {
				CacheItem childItem = childRule.matchFile(file);
				if (childItem != null) {
					if (result == null) {
						result = new ArrayList<CacheItem>(1);
					}
					result.add(childItem);
					break;
				}
			}
			return result;
		}

		public abstract CacheItem matchFile(File f);

		public final void setParent(ScanRule rule) {
			parentRule = rule;
		}
	}

	public final class LargeFileRule extends ScanRule {
		private LargeFileRule() {
		}

		@Override
		public CacheItem matchFile(File file) {
			long fileLength = file.length();
			if (fileLength < LARGE_SIZE_LIMIT) {
				return null;
			}
			return buildLargeItem(file, file.getAbsolutePath(), fileLength, -1L);
		}
	}

	public final class LogFileRule extends ScanRule {
		private LogFileRule() {
		}

		@Override
		public CacheItem matchFile(File file) {
			String filePath = file.getAbsolutePath();
			if (filePath.endsWith(StringDecoder.decode("")) || filePath.endsWith(StringDecoder.decode(""))) {
				return buildLogItem(filePath, file.length());
			}
			return null;
		}
	}

	public final class TempFileRule extends ScanRule {
		private TempFileRule() {
		}

		@Override
		public CacheItem matchFile(File file) {
			for (String excludeDir : TEMP_EXCLUDE_DIRS) {
				if (file.getAbsolutePath().startsWith(new File(currentRoot, excludeDir).getAbsolutePath())) {
					return null;
				}
			}
			String fileName = file.getName();
			if (fileName.endsWith(StringDecoder.decode("")) || StringDecoder.decode("")
					.equals(fileName)) {
				return buildTempItem(file.getAbsolutePath(), file.length());
			}
			return null;
		}
	}

	public final class ApkFileRule extends ScanRule {
		private ApkFileRule() {
		}

		@Override
		public CacheItem matchFile(File file) {
			String filePath = file.getAbsolutePath();
			if (!filePath.endsWith(StringDecoder.decode(""))) {
				return null;
			}
			for (String excludeDir : APK_EXCLUDE_DIRS) {
				if (filePath.startsWith(new File(currentRoot, excludeDir).getAbsolutePath())) {
					return null;
				}
			}
			return buildApkItem(file, filePath);
		}
	}

	public final class EmptyFolderRule extends ScanRule {
		private EmptyFolderRule() {
		}

		@Override
		public CacheItem matchFile(File file) {
			if (currentDepth != LEVEL_ONE) {
				return null;
			}
			String folderPath = file.getAbsolutePath();
			String[] entries = file.list();
			if (entries == null || entries.length == 0) {
				for (String excludeFolder : EMPTY_FOLDER_EXCLUDES) {
					if (folderPath.equals(new File(currentRoot, excludeFolder).getAbsolutePath())) {
						return null;
					}
				}
				return buildEmptyFolderItem(folderPath, file.length());
			}
			return null;
		}
	}

	private CacheItem buildEmptyFolderItem(String folderPath, long extra) {
		CacheItem folderItem = new CacheItem();
		folderItem.type = CacheType.EMPTY_FOLDER;
		folderItem.path = folderPath;
		folderItem.selected = true;
		folderItem.lastModified = extra;
		folderItem.fileCount = 1;
		sizeByType.put(folderItem.type,
				Long.valueOf(sizeByType.get(folderItem.type).longValue() + folderItem.lastModified));
		if (!stopped) {
			settings.record(folderItem.type, folderItem);
		}
		return folderItem;
	}





	public JunkScanner(Context context, ProgressTracker tracker, final CacheType cacheType) {
		super(context, tracker);
		extensions = new String[] { StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") };
		rootPaths = tracker.getNames();
		if (rootPaths == null || rootPaths.length == 0) {
			throw new IllegalArgumentException(StringDecoder.decode(""));
		}
		ScanRule leafRule = null;
		List<ScanRule> rules = new ArrayList<ScanRule>();
		sizeByType.put(cacheType, Long.valueOf(0));
		scanTypes.add(cacheType);
		if (cacheType == CacheType.EMPTY_FOLDER) {
			this.emptyFolderRule = new EmptyFolderRule();
		} else if (cacheType == CacheType.THUMBNAIL) {
			this.thumbnailType = cacheType;
			scanTypes.remove(cacheType);
		} else if (cacheType == CacheType.APK_FILE) {
			rules.add(new ApkFileRule());
		} else if (cacheType == CacheType.TEMP_FILE) {
			rules.add(new TempFileRule());
		} else if (cacheType == CacheType.LOG_FILE) {
			rules.add(new LogFileRule());
		} else if (cacheType == CacheType.LARGE_FILE) {
			leafRule = new LargeFileRule();
		}
		// The first collected rule heads the chain; the others are tried as its children.
		ScanRule combinedRule = rules.isEmpty() ? null : rules.get(0);
		for (int i = 1; i < rules.size(); i++) {
			combinedRule.addChild(rules.get(i));
		}
		if (leafRule != null) {
			if (combinedRule != null) {
				combinedRule.setParent(leafRule);
			} else {
				combinedRule = leafRule;
			}
		}
		rootRule = combinedRule;
		final String state = Environment.getExternalStorageState();
		if (StringDecoder.decode("").equals(state)) {
			externalRootLower = (Environment.getExternalStorageDirectory().getAbsolutePath()
					+ StringDecoder.decode("")).toLowerCase();
		} else {
			externalRootLower = null;
		}
	}

	@SuppressLint("NewApi")
	private void scanApkFiles(int progress) {
		Cursor cursor = null;
		try {
			cursor = BoostApplication.getInstance().getContentResolver()
					.query(MediaStore.Files.getContentUri(VOLUME_NAME),
							new String[] { StringDecoder.decode("") },
							MEDIA_SELECTION,
							new String[] { StringDecoder.decode("") }, null);
			if (cursor == null) {
				return;
			}
			final int total = cursor.getCount();
			if (total == 0) {
				manager.updateProgress(progress, null);
				return;
			}
			int index = 0;
			while (cursor.moveToNext()) {
				if (stopped) {
					return;
				}
				String filePath = cursor.getString(0);
				final int progValue = CleanTask.shareOf(progress, index, total);
				manager.updateProgress(progValue, filePath);
				++index;
				File file = new File(filePath);
				if (!file.exists()) {
					continue;
				}
				boolean excluded = false;
				for (String rootPath : rootPaths) {
					for (String excludeDir : APK_EXCLUDE_DIRS) {
						if (filePath.startsWith(new File(rootPath, excludeDir).getAbsolutePath())) {
							excluded = true;
							break;
						}
					}
					if (excluded) {
						break;
					}
				}
				if (!excluded) {
					buildApkItem(file, filePath);
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	@SuppressLint("NewApi")
	private void scanEmptyFolders(int progress) {
		Cursor cursor = null;
		try {
			cursor = BoostApplication.getInstance().getContentResolver()
					.query(MediaStore.Files.getContentUri(VOLUME_NAME),
							new String[] { StringDecoder.decode("") },
							StringDecoder.decode(""), new String[] { Integer.toString(12289) }, null);
			if (cursor == null) {
				return;
			}
			final int total = cursor.getCount();
			if (total == 0) {
				manager.updateProgress(progress, null);
				return;
			}
			int index = 0;
			while (cursor.moveToNext()) {
				if (stopped) {
					return;
				}
				String folderPath = cursor.getString(0);
				File folder = new File(folderPath);
				if (folder.exists()) {
					String[] entries = folder.list();
					if (entries == null || entries.length == 0) {
						boolean excluded = false;
						for (String rootPath : rootPaths) {
							for (String excludeFolder : EMPTY_FOLDER_EXCLUDES) {
								if (folderPath.equals(new File(rootPath, excludeFolder).getAbsolutePath())) {
									excluded = true;
									break;
								}
							}
							if (excluded) {
								break;
							}
						}
						if (!excluded) {
							buildEmptyFolderItem(folderPath, folder.length());
						}
					}
				}
				final int progValue = CleanTask.shareOf(progress, index, total);
				manager.updateProgress(progValue, folderPath);
				++index;
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}


	@SuppressLint("NewApi")
	private void scanLargeFiles(int progress) {
		Cursor cursor = null;
		try {
			cursor = BoostApplication.getInstance().getContentResolver()
					.query(MediaStore.Files.getContentUri(VOLUME_NAME),
							new String[] { StringDecoder.decode(""),
									StringDecoder.decode(""),
									StringDecoder.decode("") },
							StringDecoder.decode(""),
							null, null);
			if (cursor == null) {
				return;
			}
			final int total = cursor.getCount();
			if (total == 0) {
				manager.updateProgress(progress, null);
				return;
			}
			int index = 0;
			while (cursor.moveToNext()) {
				if (stopped) {
					return;
				}
				String filePath = cursor.getString(0);
				long fileSize = cursor.getLong(1);
				long extraSize = cursor.getLong(2);
				File file = new File(filePath);
				if (new File(filePath).exists()) {
					buildLargeItem(file, filePath, fileSize, extraSize);
				}
				final int progValue = CleanTask.shareOf(progress, index, total);
				manager.updateProgress(progValue, filePath);
				++index;
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	@SuppressLint("NewApi")
	private void scanLogFiles(int progress) {
		Cursor cursor = null;
		try {
			cursor = BoostApplication.getInstance().getContentResolver()
					.query(MediaStore.Files.getContentUri(VOLUME_NAME),
							new String[] { StringDecoder.decode(""),
									StringDecoder.decode("") },
							MEDIA_SELECTION,
							new String[] { StringDecoder.decode("") }, null);
			if (cursor == null) {
				return;
			}
			final int total = cursor.getCount();
			if (total == 0) {
				manager.updateProgress(progress, null);
				return;
			}
			int index = 0;
			while (cursor.moveToNext()) {
				if (stopped) {
					return;
				}
				String filePath = cursor.getString(0);
				long fileSize = cursor.getLong(1);
				if (new File(filePath).exists()) {
					buildLogItem(filePath, fileSize);
				}
				final int progValue = CleanTask.shareOf(progress, index, total);
				manager.updateProgress(progValue, filePath);
				++index;
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	private boolean scanMediaStore(int progress) {
		if (stopped) {
			return true;
		}
		int typeCount = scanTypes.size();
		for (int i = 0; i < typeCount; i++) {
			final int progValue = CleanTask.shareOf(progress, i, typeCount);
			CacheType cacheType = scanTypes.get(i);
			if (cacheType == CacheType.EMPTY_FOLDER) {
				scanEmptyFolders(progValue);
			} else if (cacheType == CacheType.APK_FILE) {
				scanApkFiles(progValue);
			} else if (cacheType == CacheType.TEMP_FILE) {
				scanTempFiles(progValue);
			} else if (cacheType == CacheType.LOG_FILE) {
				scanLogFiles(progValue);
			} else if (cacheType == CacheType.LARGE_FILE) {
				scanLargeFiles(progValue);
			} else {
				manager.updateProgress(progValue, null);
			}
			manager.reportSize(cacheType, sizeByType.get(cacheType).longValue());
		}
		return true;
	}

	@SuppressLint("NewApi")
	private void scanTempFiles(int progress) {
		Cursor cursor = null;
		try {
			cursor = BoostApplication.getInstance().getContentResolver()
					.query(MediaStore.Files.getContentUri(VOLUME_NAME),
							new String[] { StringDecoder.decode(""),
									StringDecoder.decode("") },
							StringDecoder.decode(""),
							null, null);
			if (cursor == null) {
				return;
			}
			final int total = cursor.getCount();
			if (total == 0) {
				manager.updateProgress(progress, null);
				return;
			}
			int index = 0;
			while (cursor.moveToNext()) {
				if (stopped) {
					return;
				}
				String filePath = cursor.getString(0);
				long fileSize = cursor.getLong(1);
				File file = new File(filePath);
				if (file.exists() && file.isFile()) {
					boolean excluded = false;
					for (String rootPath : rootPaths) {
						for (String excludeDir : TEMP_EXCLUDE_DIRS) {
							if (filePath.startsWith(new File(rootPath, excludeDir).getAbsolutePath())) {
								excluded = true;
								break;
							}
						}
						if (excluded) {
							break;
						}
					}
					if (!excluded) {
						buildTempItem(filePath, fileSize);
					}
				}
				final int progValue = CleanTask.shareOf(progress, index, total);
				manager.updateProgress(progValue, filePath);
				++index;
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	private void scanRoots(int progress) {
		if (stopped) {
			return;
		}
		if (!FileUtils2.hasFiles(rootPaths)) {
			manager.updateProgress(progress, null);
			for (CacheType cacheType : scanTypes) {
				manager.reportSize(cacheType, sizeByType.get(cacheType).longValue());
			}
			return;
		}
		if (rootRule == null && emptyFolderRule == null) {
			reportFile(null, progress);
			for (CacheType cacheType : scanTypes) {
				manager.reportSize(cacheType, 0L);
			}
			return;
		}
		int rootCount = rootPaths.length;
		if (rootCount == 0) {
			manager.updateProgress(progress, null);
		}
		final int[] shares = CleanTask.distributeByFiles(null, rootPaths, progress);
		for (int i = 0; i < rootCount; i++) {
			currentRoot = rootPaths[i];
			File rootFile = new File(currentRoot);
			int rootProgress = shares == null ? 0 : shares[i];
			String[] entries = rootFile.list();
			if (entries == null || entries.length == 0) {
				manager.updateProgress(rootProgress, null);
				if (i == rootCount - 1) {
					for (CacheType cacheType : scanTypes) {
						manager.reportSize(cacheType, sizeByType.get(cacheType).longValue());
					}
				}
			} else {
				int index = 0;
				for (String entry : entries) {
					if (stopped) {
						return;
					}
					final int valueToPass = CleanTask.shareOf(rootProgress, index, entries.length);
					++index;
					walkFiles(new File(currentRoot, entry), LEVEL_ONE, valueToPass, currentRoot);
				}
				if (i == rootCount - 1) {
					for (CacheType cacheType : scanTypes) {
						manager.reportSize(cacheType, sizeByType.get(cacheType).longValue());
					}
				}
			}
		}
	}

	@SuppressLint("NewApi")
	private void scanThumbnails() {
		ArrayList<String> existingDirs = new ArrayList<String>();
		for (String rootPath : rootPaths) {
			for (String thumbDirName : THUMBNAIL_DIRS) {
				File thumbDir = new File(rootPath, thumbDirName);
				if (thumbDir.exists() && thumbDir.isDirectory()) {
					buildThumbnailItem(thumbDir);
					existingDirs.add(thumbDir.getAbsolutePath());
				}
			}
		}
		File dcimDir =
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		File thumbDir = new File(dcimDir, StringDecoder.decode(""));
		if (thumbDir.exists() && thumbDir.isDirectory() && !existingDirs.contains(thumbDir.getAbsolutePath())) {
			buildThumbnailItem(thumbDir);
		}
		manager.reportSize(CacheType.THUMBNAIL, sizeByType.get(CacheType.THUMBNAIL).longValue());
	}

	private boolean isExcluded(int depth, String filePath, String rootPath) {
		if (depth < ROOT_DEPTH_LIMIT) {
			return true;
		}
		if (externalRootLower != null && depth < MAX_DEPTH) {
			String lowerPath = filePath.toLowerCase();
			if (lowerPath.startsWith(externalRootLower)) {
				return true;
			}
		}
		if (depth < MAX_DEPTH_ALT) {
			String lowerFilePath = filePath.toLowerCase();
			String excludePath = new File(rootPath, StringDecoder.decode("")).getAbsolutePath();
			return lowerFilePath.startsWith(excludePath);
		}
		return false;
	}

	private CacheItem buildApkItem(File file, String filePath) {
		CacheItem item = null;
		ApkInfo apkInfo = VideoFileCache.getInstance().getFileInfo(filePath);
		if (apkInfo != null) {
			item = apkInfo.toCacheItem();
		}
		if (item == null) {
			return null;
		}
		sizeByType.put(CacheType.APK_FILE, Long.valueOf(sizeByType.get(CacheType.APK_FILE).longValue() + item.lastModified));
		if (!stopped) {
			settings.record(CacheType.APK_FILE, item);
		}
		return item;
	}

	private CacheItem buildLargeItem(File file, String filePath, long fileSize, long extraSize) {
		FileItem fileItem = new FileItem();
		fileItem.extraSize = extraSize;
		fileItem.type = CacheType.LARGE_FILE;
		fileItem.name = file.getName();
		fileItem.fileModified = file.lastModified();
		fileItem.category = AppCategoryResolver.categorize(fileItem.name);
		fileItem.path = filePath;
		fileItem.fileCount = 1;
		fileItem.lastModified = fileSize;
		fileItem.deletable = false;
		fileItem.visible = false;
		sizeByType.put(fileItem.type, Long.valueOf(sizeByType.get(fileItem.type).longValue() + fileItem.lastModified));
		if (!stopped) {
			settings.record(fileItem.type, fileItem);
		}
		return fileItem;
	}

	private CacheItem buildLogItem(String filePath, long fileSize) {
		CacheItem logItem = new CacheItem();
		logItem.type = CacheType.LOG_FILE;
		logItem.path = filePath;
		logItem.fileCount = 1;
		logItem.lastModified = fileSize;
		sizeByType.put(logItem.type,
				Long.valueOf(sizeByType.get(logItem.type).longValue() + logItem.lastModified));
		if (!stopped) {
			settings.record(logItem.type, logItem);
		}
		return logItem;
	}

	private CacheItem buildTempItem(String filePath, long fileSize) {
		CacheItem tempItem = new CacheItem();
		tempItem.type = CacheType.TEMP_FILE;
		tempItem.path = filePath;
		tempItem.lastModified = fileSize;
		tempItem.fileCount = 1;
		sizeByType.put(tempItem.type,
				Long.valueOf(sizeByType.get(tempItem.type).longValue() + tempItem.lastModified));
		if (!stopped) {
			settings.record(tempItem.type, tempItem);
		}
		return tempItem;
	}

	private void buildThumbnailItem(File thumbDir) {
		CacheItem thumbItem = new CacheItem();
		thumbItem.type = CacheType.THUMBNAIL;
		thumbItem.path = thumbDir.getAbsolutePath();
		thumbItem.selected = true;
		thumbItem.deletable = false;
		thumbItem.visible = false;
		final long[] stats = FileUtils2.getFileStats(thumbDir, 20);
		thumbItem.fileCount = (int) stats[0];
		thumbItem.lastModified = stats[1];
		sizeByType.put(thumbItem.type,
				Long.valueOf(sizeByType.get(thumbItem.type).longValue() + thumbItem.lastModified));
		if (!stopped) {
			settings.record(thumbItem.type, thumbItem);
		}
	}

	private void runScan(int progress) {
		if (thumbnailType != null) {
			scanThumbnails();
		}
		if (!scanMediaStore(progress)) {
			scanRoots(progress);
		}
	}

	private boolean isSupportedExtension(String filePath) {
		if (filePath == null) {
			return false;
		}
		String extension = MimeTypeResolver.getExtension(filePath);
		if (extension == null || extension.length() > 6 || extension.length() < 3) {
			return false;
		}
		extension = extension.toLowerCase();
		for (String supportedExt : extensions) {
			if (supportedExt.equals(extension)) {
				return true;
			}
		}
		return false;
	}

	private void reportFile(File file, int progress) {
		String filePath = file == null ? "" : file.getAbsolutePath();
		manager.updateProgress(progress, filePath);
	}

	private void walkFiles(File root, int depth, int progress, String rootPath) {
		if (stopped) {
			return;
		}
		currentDepth = depth;
		if (root.isDirectory()) {
			if (emptyFolderRule != null) {
				emptyFolderRule.collect(root);
			}
			File[] childFiles = root.listFiles();
			if (childFiles != null && childFiles.length > 0) {
				int childCount = childFiles.length;
				for (int i = 0; i < childCount; i++) {
					final int progValue = CleanTask.shareOf(progress, i, childCount);
					walkFiles(childFiles[i], depth + 1, progValue, rootPath);
				}
			} else {
				reportFile(root, progress);
			}
		} else {
			if (rootRule != null) {
				rootRule.collect(root);
			}
			reportFile(root, progress);
		}
	}

	public interface FileVisitor {
		void accept(File file);
	}

	@Override
	public void execute(int progress) {
		paused = true;
		runScan(progress);
		paused = false;
	}
}
