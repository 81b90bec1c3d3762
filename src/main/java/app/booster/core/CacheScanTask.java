package app.booster.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class CacheScanTask extends ContextTransformation {
  private static final String CONFIG_KEY_PRIMARY = StringDecoder.decode("");
  private static final String CONFIG_KEY_SECONDARY = StringDecoder.decode("");

  public static final int START_DEPTH = 0;

  public static final String SCAN_LABEL = StringDecoder.decode("");

  private static final String ROOT_LABEL = StringDecoder.decode("");

  private static final String APP_PREFIX = StringDecoder.decode("");

  public static final int SCAN_DEPTH = 3;

  private Predicate2<TrashEntry> uninstalledFilter;
  private final String[] roots;
  private final int depthLimit;
  private boolean finished = false;
  private final List<String> deferredPrefixes = new ArrayList<>();
  private final List<String> trashPaths = new ArrayList<>();
  private HashMap<String, String> pathLabels;
  private Map<String, String> packageLabels = new HashMap<>();
  private long trashBytes = 0;
  private long uninstalledBytes = 0;
  private Map<File, List<ScanEntry>> filesByDir = new HashMap<>();
  private List<TrashEntry> uninstalledApps = new ArrayList<>();
  private List<TrashRecord> trashFiles = new ArrayList<>();
  private List<CacheInfo> excludedNames;
  private List<CacheInfo> excludedPaths;
  private List<TrashItem> scanItems;

  private boolean matchesExcludedName(String name) {
    if (excludedNames != null && name != null) {
      for (CacheInfo entry : excludedNames) {
        if (KeyNormalizer.stripTrailingSeparator(entry.path).equalsIgnoreCase(name))
          return true;
      }
    }
    return false;
  }

  private boolean isMissingFromRoots(PackageRecord record) {
    boolean missing = true;
    for (String root : roots) {
      if (new File(root + record.packageName).exists()) {
        missing = false;
        break;
      }
    }
    return missing;
  }

  private void scanDirectory(
      int depth, int count, String name, ScanResult2 result, String root) {
    depth++;
    if (KeyNormalizer.stripTrailingSeparator(APP_PREFIX).equalsIgnoreCase(name)) count++;
    File dir = new File(root + name);
    boolean empty = isEmptyDir(dir);
    if (empty && isSpecialPath(name)) return;
    if (matchesExcludedPath(name)) return;
    if (matchesExcludedName(name)) return;
    if (depth < count) {
      processEntry(empty, count, name, result, root, depth);
    } else {
      processEntry(true, count, name, result, root, depth);
    }
  }

  private boolean matchesPattern(String value, String regex) {
    Pattern pattern = null;
    try {
      pattern = Pattern.compile(regex);
    } catch (PatternSyntaxException e) {
      pattern = null;
    }
    if (pattern != null) {
      Matcher matcher = pattern.matcher(value);
      return (matcher != null && matcher.matches()) ? true : false;
    } else {
      throw new IllegalArgumentException(StringDecoder.decode("") + regex + StringDecoder.decode(""));
    }
  }

  private void scanTree(File dir, List<ScanEntry> entries, int level) {
    if (cancelled) return;
    Map<String, List<ScanEntry>> matched = new HashMap<>();
    for (ScanEntry entry : entries) {
      if (entry.paths == null) {
        String key = entry.item.filePath;
        key = key.startsWith(StringDecoder.decode("")) ? key.substring(1) : key;
        entry.paths = key.split(StringDecoder.decode(""));
      }
      String[] segments = entry.paths;
      if (segments.length <= level) {
        entry.files.add(dir.getAbsolutePath());
        addSizes(dir, entry);
      } else {
        String token = segments[level];
        List<ScanEntry> group;
        if (matched.containsKey(token)) {
          group = matched.get(token);
        } else {
          group = new ArrayList<>();
          matched.put(token, group);
        }
        group.add(entry);
      }
    }
    String[] children = FileUtils2.listSubDirectories(dir);
    if (children == null || children.length == 0) return;
    for (int i = 0; i < children.length; i++) {
      String child = children[i];
      List<ScanEntry> subset = collectMatches(child, matched);
      if (!subset.isEmpty()) {
        scanTree(new File(dir, child), subset, level + 1);
      }
    }
  }

  private List<ScanEntry> collectMatches(String name, Map<String, List<ScanEntry>> patterns) {
    List<ScanEntry> results = new ArrayList<>();
    for (Map.Entry<String, List<ScanEntry>> entry : patterns.entrySet()) {
      String pattern = entry.getKey();
      List<ScanEntry> items = entry.getValue();
      if (matchesPattern(name, pattern)) results.addAll(items);
    }
    return results;
  }

  private void processEntry(
      boolean empty, int count, String name, ScanResult2 result, String root, int depth) {
    if (result != null) {
      boolean matched = false;
      for (TrashRecord record : result.exclusions) {
        if (empty) {
          if (record.packageName.startsWith(name)) {
            matched = true;
            if (new File(root + record.packageName).exists()) {
              reportItem(record, new File(root + record.packageName), true);
            }
          }
        } else {
          if (KeyNormalizer.stripTrailingSeparator(record.packageName).equalsIgnoreCase(name)) {
            matched = true;
            reportItem(record, new File(root + name), true);
            break;
          }
        }
      }
      for (TrashEntry entry : result.entries) {
        if (empty) {
          if (entry.md5.startsWith(name)) {
            matched = true;
            if (new File(root + entry.md5).exists()) {
              reportItem(entry, new File(root + entry.md5), true);
            }
          }
        } else {
          if (KeyNormalizer.stripTrailingSeparator(entry.md5).equalsIgnoreCase(name)) {
            matched = true;
            reportItem(entry, new File(root + name), true);
            break;
          }
        }
      }
      if (!matched) {
        scanChildren(empty, count, name, result, root, depth);
      }
    } else {
      scanChildren(empty, count, name, result, root, depth);
    }
  }

  private void scanChildren(
      boolean empty, int count, String name, ScanResult2 result, String root, int depth) {
    if (empty) {
      deferredPrefixes.add(name.toLowerCase());
    } else {
      FileDeleter dir = new FileDeleter(root + name);
      File[] children = null;
      try {
        children = dir.listFiles();
      } catch (Throwable t) {
        children = null;
      }
      if (children != null && children.length > 0) {
        for (File child : children) {
          if (child.isDirectory()) {
            String relPath = child.getAbsolutePath().substring(root.length()).toLowerCase();
            scanDirectory(depth, count, relPath, result, root);
          }
        }
      }
    }
  }

  private void reportItem(Object target, File file, boolean isUninstall) {
    if (target instanceof TrashEntry) {
      TrashEntry entry = (TrashEntry) target;
      if (isUninstall) uninstalledApps.add(entry);
      CleanItem item = buildUninstalledItem(entry, file, isUninstall);
      if (item != null) {
        reporter.onItemFound(CacheType.UNINSTALLED_APP, item);
      }
    } else if (target instanceof TrashRecord) {
      TrashRecord record = (TrashRecord) target;
      if (isUninstall) trashFiles.add(record);
      if (packageLabels.get(record.path) != null) {
        AppInfo4 app = null;
        try {
          app = CacheRegistry.getAppInfoOrThrow(packageLabels.get(record.path));
        } catch (Exception e) {
          app = null;
        }
        CleanItem item = buildTrashItem(record, file, app, isUninstall);
        if (item != null) {
          reporter.onItemFound(CacheType.APP_TRASH_FILE, item);
        }
      }
    }
  }

  private void loadExcludeLists() {
    BoostDatabaseHelper db = BoostDatabaseHelper.getInstance();
    if (excludedPaths == null) excludedPaths = db.getTagEntries();
    if (excludedNames == null) excludedNames = db.getAllKeys();
  }

  private Map<String, ScanResult2> buildScanMap(List<String> paths) {
    loadExcludeLists();
    pathLabels = new HashMap<String, String>(paths.size());
    for (int i = 0; i < paths.size(); i++) {
      String value = KeyNormalizer.stripLeadingSeparator(paths.get(i));
      String hashed = StringHasher.hash(value);
      paths.set(i, hashed);
      pathLabels.put(hashed, value);
    }
    BoostDatabaseHelper db = BoostDatabaseHelper.getInstance();
    List<String> names = FileUtils2.getCacheNames();
    mapLowercaseNames(names);
    uninstalledFilter = new StringSetPredicate(names);
    scanItems = db.queryLinksByKeys(names, depthLimit);
    return db.queryGroupedByKeys(paths, depthLimit, pathLabels);
  }

  private void finishEmpty(int progress) {
    this.progress.setProgress(progress, null);
    this.progress.setTotalSize(CacheType.APP_TRASH_FILE, 0);
    this.progress.setTotalSize(CacheType.UNINSTALLED_APP, 0);
    finished = true;
    running = false;
    BoostPrefs.setAlertShown(true);
  }

  // Timing is not recorded.
  private void logTiming(String name, long start) {}

  private void runScan(Map<String, ScanResult2> scanResults, int elapsedProgress) {
    if (scanResults == null) {
      finishEmpty(elapsedProgress);
      return;
    }
    long t0 = System.currentTimeMillis();
    int partialProgress = elapsedProgress / 4;
    progress.setProgress(partialProgress, null);
    for (Map.Entry<String, ScanResult2> entry : scanResults.entrySet()) {
      for (String root : roots) {
        if (new File(root, entry.getKey()).exists()) {
          scanDirectory(START_DEPTH, SCAN_DEPTH, entry.getKey(), entry.getValue(), root);
          break;
        }
      }
    }
    logTiming(StringDecoder.decode(""), t0);
    long t1 = System.currentTimeMillis();
    finishScan(partialProgress);
    logTiming(StringDecoder.decode(""), t1);
    final int remainingProgress = elapsedProgress - partialProgress - partialProgress;
    startCleaning(trashPaths, remainingProgress);
    progress.setProgress(remainingProgress, null);
  }

  public static long getTrashBytes(CacheScanTask t) {
    return t.trashBytes;
  }

  public static long getUninstalledBytes(CacheScanTask t) {
    return t.uninstalledBytes;
  }

  public static boolean setFinished(CacheScanTask t, boolean val) {
    return t.finished = val;
  }

  public static void logElapsed(CacheScanTask t, String name, long start) {
    t.logTiming(name, start);
  }

  public static void processDeleted(CacheScanTask t, List<PackageRecord> items, int progress) {
    t.collectDeletedItems(items, progress);
  }

  private CleanItem buildTrashItem(
      TrashRecord record, File file, AppInfo4 app, boolean isUninstall) {
    CleanItem trash = new CleanItem();
    trash.appName = app == null ? "" : app.getAppName();
    trash.type = CacheType.APP_TRASH_FILE;
    trash.path = file.getAbsolutePath();
    trash.packageName = packageLabels.get(record.path);
    trash.level = record.level;
    boolean flag = trash.level == 1;
    trash.checked = flag;
    trash.defaultChecked = flag;
    trash.detail = record.summary;
    trash.label = record.category;
    trash.group = record.extra;
    trash.source = record.title;
    trash.directory = file.isDirectory();
    trash.recordId = record.timestamp;
    long[] fileStats = FileUtils2.getFileStats(file, 20);
    trash.fileCount = (int) fileStats[0];
    trash.size = fileStats[1];
    trashBytes += trash.size;
    return trash;
  }

  private long reportTrashFile(File file, ScanEntry entry) {
    String pkgName = packageLabels.get(entry.item.fileName);
    AppInfo4 info = null;
    try {
      info = CacheRegistry.getAppInfoOrThrow(pkgName);
    } catch (PackageManager.NameNotFoundException e) {
    }
    String displayName = info == null ? "" : info.getAppName();
    CleanItem item = new CleanItem();
    item.appName = displayName;
    CacheType type = item.type = CacheType.APP_TRASH_FILE;
    item.path = file.getAbsolutePath();
    item.packageName = pkgName;
    item.recordId = entry.item.id;
    item.level = entry.item.size;
    boolean isSystem = item.level == 1;
    item.checked = isSystem;
    item.defaultChecked = isSystem;
    item.label = entry.item.category;
    item.group = entry.item.group;
    item.source = entry.item.source;
    item.directory = true;
    item.size = entry.size;
    item.fileCount = (int) entry.fileCount;
    item.usesPathList = true;
    item.pathList = entry.files;
    if (!cancelled) {
      reporter.onItemFound(type, item);
    }
    return item.size;
  }

  private CleanItem buildUninstalledItem(TrashEntry entry, File file, boolean isUninstall) {
    if (uninstalledFilter.test(entry)) {
      return null;
    }
    CleanItem trash = new CleanItem();
    trash.packageName = entry.path;
    trash.type = CacheType.UNINSTALLED_APP;
    trash.path = file.getAbsolutePath();
    trash.level = entry.version;
    boolean flag = trash.level == 1;
    trash.checked = flag;
    trash.defaultChecked = flag;
    trash.detail = "";
    trash.label = entry.label;
    trash.directory = file.isDirectory();
    trash.appName = entry.name;
    trash.recordId = entry.size;
    long[] fileStats = FileUtils2.getFileStats(file, 20);
    trash.fileCount = (int) fileStats[0];
    trash.size = fileStats[1];
    uninstalledBytes += trash.size;
    return trash;
  }

  private boolean isEmptyDir(File dir) {
    String[] children = FileUtils2.listSubDirectories(dir);
    return children == null || children.length == 0;
  }

  @Override
  public void execute(int budget) {
    if (running) return;
    running = true;
    if (cancelled) return;
    long now = System.currentTimeMillis();
    long last = BoostPrefs.getNextTime();
    if (now - last >= TimeUnit.DAYS.toMillis(7)) {
      BoostPrefs.setNextTime(now);
      BoostDatabaseHelper db = BoostDatabaseHelper.getInstance();
      db.resetTables();
    }
    List<String> paths = loadScanPaths();
    final long t0 = System.currentTimeMillis();
    Map<String, ScanResult2> scanResults = buildScanMap(paths);
    logTiming(StringDecoder.decode(""), t0);
    int start = budget / 8;
    progress.setProgress(start, null);
    if (cancelled) return;
    runScan(scanResults, budget - start);
    if (finished) {
      running = false;
    }
  }

  private void startCleaning(final List<String> paths, final int remainingProgress) {
    if (paths == null || paths.size() == 0) {
      progress.setProgress(remainingProgress, null);
      progress.setTotalSize(CacheType.APP_TRASH_FILE, trashBytes);
      progress.setTotalSize(CacheType.UNINSTALLED_APP, uninstalledBytes);
      finished = true;
      running = false;
      BoostPrefs.setAlertShown(true);
      return;
    }
    removeStaleEntries(paths);
    final long scanStart = System.currentTimeMillis();
    UploadScheduler.SyncCallback upload =
        new UploadScheduler.SyncCallback() {
          @Override
          public void onStart() {}

          @Override
          public void onError(int err) {}

          @Override
          public void onDataSynced(List<String> names, List<PackageRecord> items) {
            processDeleted(CacheScanTask.this, items, remainingProgress);
          }

          @Override
          public void onComplete() {
            progress.setTotalSize(CacheType.APP_TRASH_FILE, getTrashBytes(CacheScanTask.this));
            progress.setTotalSize(CacheType.UNINSTALLED_APP, getUninstalledBytes(CacheScanTask.this));
            setFinished(CacheScanTask.this, true);
            running = false;
            logElapsed(CacheScanTask.this, StringDecoder.decode(""), scanStart);
            BoostPrefs.setAlertShown(true);
          }
        };
    UploadScheduler.getInstance().scanAndUpload(upload);
  }

  private long scanRoot(String rootPath, Set<String> collected) {
    long total = 0;
    HashMap<File, List<ScanEntry>> groups = new HashMap<>();
    if (scanItems != null) {
      for (TrashItem item : scanItems) {
        if (cancelled) return total;
        File target = new File(rootPath, item.md5);
        if (target.exists()) {
          List<ScanEntry> list = groups.get(target);
          if (list == null) {
            list = new ArrayList<ScanEntry>();
            list.add(new ScanEntry(item));
            groups.put(target, list);
          } else {
            list.add(new ScanEntry(item));
          }
        }
      }
    }
    for (Map.Entry<File, List<ScanEntry>> entry : groups.entrySet()) {
      if (cancelled) return total;
      File dir = entry.getKey();
      List<ScanEntry> entries = entry.getValue();
      scanTree(dir, entries, START_DEPTH);
      for (ScanEntry item : entries) {
        if (cancelled) return total;
        for (String filePath : item.files) {
          collected.add(filePath.substring(rootPath.toString().length()).toLowerCase());
        }
        if (item.size != 0 && item.fileCount != 0) {
          total = total + reportTrashFile(dir, item);
        }
      }
    }
    return total;
  }

  private void finishScan(int remainingProgress) {
    if (deferredPrefixes == null) {
      finishEmpty(remainingProgress);
      return;
    }
    Set<String> collected = new HashSet<>();
    for (String root : roots) {
      trashBytes = trashBytes + scanRoot(root, collected);
    }
    for (String prefix : deferredPrefixes) {
      boolean found = false;
      for (String filePath : collected) {
        if (filePath.startsWith(prefix)) {
          found = true;
        }
      }
      if (!found) {
        trashPaths.add(prefix);
      }
    }
    deferredPrefixes.clear();
    progress.setProgress(remainingProgress, null);
    filesByDir.clear();
  }

  private boolean matchesExcludedPath(String path) {
    if (excludedPaths != null && path != null) {
      for (CacheInfo entry : excludedPaths) {
        if (entry.path.equalsIgnoreCase(path)) return true;
      }
    }
    return false;
  }

  private boolean isSpecialPath(String path) {
    String[] names = BoostDatabaseHelper.getColumnNames();
    for (String name : names) {
      if (name.equalsIgnoreCase(path)) return true;
    }
    return false;
  }

  private void addSizes(File file, ScanEntry entry) {
    long[] stats = FileUtils2.getFileStats(file, 3);
    entry.fileCount += stats[0];
    entry.size += stats[1];
  }

  private List<String> loadScanPaths() {
    PathReader provider = new PathReader();
    return provider.getDirectories(context);
  }

  private void collectDeletedItems(List<PackageRecord> items, int remainingProgress) {
    if (items == null || items.isEmpty()) {
      execute(remainingProgress);
      return;
    }
    List<TrashRecord> trashRecords = new ArrayList<TrashRecord>();
    List<TrashEntry> uninstalledRecords = new ArrayList<TrashEntry>();

    for (PackageRecord item : items) {}
    for (PackageRecord item : items) {
      List<PackageRecord.Detail> details = item.details;
      if (details == null || details.isEmpty() || isMissingFromRoots(item)) {
        continue;
      }
      long timestamp;
      try {
        timestamp = Long.valueOf(item.title);
      } catch (NumberFormatException e) {
        continue;
      }
      for (PackageRecord.Detail detail : details) {
        String hashed = StringHasher.hash(detail.name);
        if (item.level != -1) {
          boolean found = false;
          for (TrashRecord tr : trashFiles) {
            if (tr.packageName.equalsIgnoreCase(item.packageName)) {
              found = true;
              break;
            }
          }
          if (!found && item.level != 0) {
            TrashRecord trash = new TrashRecord();
            trash.timestamp = timestamp;
            trash.category = item.label;
            trash.path = hashed;
            trash.level = item.level;
            trash.title = item.path;
            trash.packageName = item.packageName;
            trash.count = item.code;
            trashRecords.add(trash);
          }
        }
        if (item.type != -1) {
          boolean found = false;
          for (TrashEntry te : uninstalledApps) {
            if (te.md5.equalsIgnoreCase(item.packageName)) {
              found = true;
              break;
            }
          }
          if (!found) {
            boolean merged = false;
            for (TrashEntry ue : uninstalledRecords) {
              if (ue.size != timestamp) {
                continue;
              }
              if (!TextUtils.isEmpty(ue.path)) {
                ue.path = ue.path + StringDecoder.decode("") + hashed;
              }
              merged = true;
              break;
            }
            if (!merged && item.level != 0) {
              TrashEntry entry = new TrashEntry();
              entry.size = timestamp;
              entry.label = String.valueOf(item.status);
              entry.path = hashed;
              entry.version = item.type;
              entry.name = detail.value;
              entry.md5 = item.packageName;
              entry.code = item.code;
              uninstalledRecords.add(entry);
            }
          }
        }
      }
    }
    for (TrashRecord rec : trashRecords) {
      for (String root : roots) {
        File f = new File(root + rec.packageName);
        if (f.exists()) {
          reportItem(rec, f, false);
        }
      }
    }
    for (TrashEntry rec : uninstalledRecords) {
      for (String root : roots) {
        File f = new File(root + rec.md5);
        if (f.exists()) {
          reportItem(rec, f, false);
        }
      }
    }
  }

  private static void removeStaleEntries(List<String> paths) {
    for (String path : paths) {
      if (TextUtils.isEmpty(path)) continue;
      if (path.startsWith(APP_PREFIX)) {
        String sub = path.substring(APP_PREFIX.length());
        String[] arr = sub.split(File.separator);
        if (arr.length < 2) {
          String[] padded = new String[2];
          for (int i = 0; i < arr.length; i++) {
            padded[i] = arr[i];
          }
          arr = padded;
        }
        ExclusionStore.getInstance().addReportEntry(arr[0], arr[1]);
      } else {
        String stripped = KeyNormalizer.stripLeadingSeparator(path);
        String[] arr = stripped.split(File.separator);
        if (arr.length < 3) {
          String[] padded = new String[3];
          for (int i = 0; i < arr.length; i++) {
            padded[i] = arr[i];
          }
          arr = padded;
        }
        ExclusionStore.getInstance().addEntry(arr[0], arr[1], arr[2]);
      }
    }
  }

  private void mapLowercaseNames(List<String> names) {
    if (names == null || names.size() == 0) return;
    for (int i = 0, count = names.size(); i < count; i++) {
      String value = names.get(i);
      String hashed = StringHasher.hash(value.toLowerCase());
      names.set(i, hashed);
      packageLabels.put(hashed, value);
    }
  }

  public CacheScanTask(Context ctx, ProgressTracker bridge, int depthLimit) {
    super(ctx, bridge);
    roots = bridge.getNames();
    this.depthLimit = depthLimit;
  }

  public CacheScanTask(Context ctx, ProgressTracker bridge) {
    this(ctx, bridge, SCAN_DEPTH);
  }

  public boolean isFinished() {
    return finished;
  }
}
