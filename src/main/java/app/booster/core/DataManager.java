/*
 * Process-wide singleton that runs two background jobs and shapes their results for a page.
 * Callers set a FileScanner load source, a ScanTrigger scan source and listeners, then call
 * startLoad or startScan; each hands its source to MainThreadUtils.subscribe with a callback and
 * keeps the returned Disposable so cancelLoad or cancelScan can stop it. The load callback,
 * refreshItems, splits the scanner's file list into VideoGroups, taking icons from a static table
 * keyed by type, and passes the groups and total size to the result listener. The scan callback
 * only tells the page host. openFile launches a viewer for one file.
 */
package app.booster.core;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.shoveller.wxclean.R;
import com.shoveller.wxclean.provider.WxCleanProvider;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile DataManager instance;
    public static final String TAG = StringDecoder.decode("");
    /**
     * Shared by every instance, filled once by the static block; after clearIconCache it stays
     * empty, so later groups get the placeholder icon.
     */
    private static HashMap<String, IconResPair> iconResources = new HashMap<>();
    private FileScanner loadSource = null;
    private ScanTrigger scanSource = null;
    private ResultListener resultListener = null;
    private PageHost scanListener = null;
    /**
     * buildGroups replaces this list rather than changing it, and getGroups hands out the list
     * itself.
     */
    private List<VideoGroup> groups = new ArrayList();
    private Disposable loadDisposable = null;
    private Disposable scanDisposable = null;

    private DataManager() {
    }

    /**
     * Starts a new group whenever the type differs from the previous item's, so only adjacent runs
     * merge: types A, A, B, A give three groups of sizes 2, 1 and 1. An empty list leaves no
     * groups.
     */
    private void buildGroups(List<FileInfo> itemList) {
        this.groups = new ArrayList();
        VideoGroup videoGroup = null;
        String lastType = "";
        for (FileInfo fileInfo : itemList) {
            String fileType = fileInfo.getType();
            if (!lastType.equals(fileType)) {
                lastType = fileInfo.getType();
                videoGroup = new VideoGroup();
                String groupType = fileInfo.getType();
                if (iconResources.containsKey(groupType)) {
                    IconResPair iconResPair = iconResources.get(groupType);
                    // The larger icon goes to setIndex and the smaller to setType; types missing
                    // from the table get the placeholder in both.
                    videoGroup.setIndex(iconResPair.getBigIconRes());
                    videoGroup.setType(iconResPair.getSmallIconRes());
                } else {
                    videoGroup.setIndex(R.drawable.shortvideo_placeholder);
                    videoGroup.setType(R.drawable.shortvideo_placeholder);
                }
                videoGroup.setName(groupType);
                videoGroup.addItem(fileInfo);
                this.groups.add(videoGroup);
            } else {
                videoGroup.addItem(fileInfo);
            }
        }
    }

    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    private void notifyCompletion() {
        PageHost pageHost = this.scanListener;
        if (pageHost != null) {
            pageHost.onComplete();
        }
    }

    public void refreshItems() {
        LogUtils.log(TAG, StringDecoder.decode(""));
        // Needs setLoadSource first, or this throws NullPointerException; groups are rebuilt even
        // when no result listener is set.
        buildGroups(this.loadSource.getFiles());
        LogUtils.log(TAG, StringDecoder.decode("") + this.groups.toString());
        ResultListener resultListener = this.resultListener;
        if (resultListener != null) {
            resultListener.onResult(this.groups, this.loadSource.getTotalSize());
        }
    }

    public void cancelScan() {
        Disposable disposable = this.scanDisposable;
        // Disposes only a live subscription; the field keeps the disposed object until the next
        // startScan replaces it.
        if (disposable != null && !disposable.isDisposed()) {
            this.scanDisposable.dispose();
        }
    }

    public void cancelLoad() {
        Disposable disposable = this.loadDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.loadDisposable.dispose();
        }
    }

    public void clearIconCache() {
        // Empties the static table for all users; nothing here refills it.
        HashMap<String, IconResPair> map = iconResources;
        if (map != null) {
            map.clear();
        }
    }

    public void startScan() {
        ScanTrigger scanTrigger = this.scanSource;
        if (scanTrigger == null) {
            // Fails fast when setScanSource was never called.
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // notifyCompletion reads scanListener when it runs, so a host set after this call still
        // gets onComplete.
        this.scanDisposable = MainThreadUtils.subscribe(scanTrigger, () -> notifyCompletion());
    }

    public void startLoad() {
        FileScanner fileScanner = this.loadSource;
        if (fileScanner == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        this.loadDisposable = MainThreadUtils.subscribe(fileScanner, this::refreshItems);
    }

    public List<FileInfo> getSourceItems() {
        // Like refreshItems, this needs a load source set first.
        return this.loadSource.getFiles();
    }

    public List<VideoGroup> getGroups() {
        return this.groups;
    }

    public void setScanSource(ScanTrigger scanTrigger) {
        this.scanSource = scanTrigger;
    }

    public void setLoadSource(FileScanner fileScanner) {
        this.loadSource = fileScanner;
    }

    public void openFile(Context context, File file) {
        Intent intent = new Intent(StringDecoder.decode(""));
        // The extracted metadata becomes the intent's MIME type; the fallback applies when the
        // file can't be read.
        String mediaMetadata = extractMetadataOrDefault(file.getAbsolutePath(), StringDecoder.decode(""));
        // From API 24 the file is shared as a content URI from the app's FileProvider authority,
        // with a flag added to the intent; older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(1);
            intent.setDataAndType(FileProvider.getUriForFile(context, WxCleanProvider.getAuthority(), file), mediaMetadata);
        } else {
            intent.setDataAndType(Uri.fromFile(file), mediaMetadata);
        }
        try {
            // Any failure to start an activity, such as no app handling the type, shows a short
            // toast instead of throwing.
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, R.string.wx_can_not_open_this_file, 0).show();
        }
    }

    public void setScanListener(PageHost pageHost) {
        this.scanListener = pageHost;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    // Reads metadata key 12 of the given file; keeps the fallback when the file can't be read.
    public static String extractMetadataOrDefault(String path, String fallback) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        if (path != null) {
            try {
                mediaMetadataRetriever.setDataSource(path);
                // The fallback is replaced only after setDataSource succeeds; exceptions from
                // either call are swallowed.
                fallback = mediaMetadataRetriever.extractMetadata(12);
            } catch (Exception e) {
            }
        }
        try {
            // Release runs whether or not a path was given, and its own failures are ignored.
            mediaMetadataRetriever.release();
        } catch (Exception e) {
        }
        return fallback;
    }

    static {
        // Runs once at class load, pairing each of twelve type keys with a large and a small
        // drawable.
        iconResources.put(StringDecoder.decode(""), new IconResPair(R.drawable.big_dy_icon, R.drawable.small_dy_icon));
        iconResources.put(StringDecoder.decode(""), new IconResPair(R.drawable.big_hs_icon, R.drawable.small_hs_icon));
        iconResources.put(StringDecoder.decode(""), new IconResPair(R.drawable.big_hsjs_icon, R.drawable.small_hsjs_icon));
        iconResources.put(StringDecoder.decode(""), new IconResPair(R.drawable.big_ppx_icon, R.drawable.small_ppx_icon));
        iconResources.put(StringDecoder.decode(""), new IconResPair(R.drawable.big_ks_icon, R.drawable.small_ks_icon));
        iconResources.put(StringDecoder.decode(""), new IconResPair(R.drawable.big_yk_icon, R.drawable.small_yk_icon));
        iconResources.put(StringDecoder.decode(""), new IconResPair(R.drawable.big_lsp_icon, R.drawable.small_lsp_icon));
        iconResources.put(StringDecoder.decode(""), new IconResPair(R.drawable.big_ws_icon, R.drawable.small_ws_icon));
        iconResources.put(StringDecoder.decode(""), new IconResPair(R.drawable.big_yku_icon, R.drawable.small_yku_icon));
        iconResources.put(StringDecoder.decode(""), new IconResPair(R.drawable.big_aqy_icon, R.drawable.small_aqy_icon));
        iconResources.put(StringDecoder.decode(""), new IconResPair(R.drawable.big_xgsp_icon, R.drawable.small_xgsp_icon));
        iconResources.put(StringDecoder.decode(""), new IconResPair(R.drawable.big_tx_icon, R.drawable.small_tx_icon));
    }
}
