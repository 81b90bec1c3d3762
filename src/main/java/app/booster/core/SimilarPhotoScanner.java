package app.booster.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.app.booster.app.BoostApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds runs of similar photos: reads the media store's pictures by date, hashes each with ImageHasher and groups
 * neighbours whose hashes are close; in each group the sharpest photo is kept and the others are proposed.
 * Listeners are told on the main thread.
 */
public class SimilarPhotoScanner {

    /** Told of the scan's start, size, progress, every group found, and its end. */
    public interface ScanListener {
        void onStart();

        void onCount(int count);

        void onProgress(int current, int max, String message);

        void onGroupFound(ImageGroup group);

        void onFinish();
    }

    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_TAKEN
    };

    private final List<ScanListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ImageHasher hasher = new ImageHasher();
    private volatile boolean cancelled;

    public void addListener(ScanListener listener) {
        listeners.add(listener);
    }

    /** Removes the listener; the scan stops once nobody listens. */
    public void removeListener(ScanListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            cancelled = true;
        }
    }

    public void startScan() {
        cancelled = false;
        post(ScanListener::onStart);
        ThreadManager.executeBackground(this::scan);
    }

    private void scan() {
        List<GalleryItem> photos = queryPhotos();
        final int total = photos.size();
        post(listener -> listener.onCount(total));

        ImageGroup group = null;
        GalleryItem previous = null;
        for (int i = 0; i < total && !cancelled; i++) {
            GalleryItem item = photos.get(i);
            final int current = i + 1;
            final String path = item.getLabel();
            if (hash(item)) {
                if (previous != null && hasher.isSimilar(previous.getPixels(), item.getPixels(),
                        item.getDateTaken() - previous.getDateTaken())) {
                    if (group == null) {
                        group = new ImageGroup(previous.getLabel());
                        group.getItems().add(previous);
                    }
                    group.getItems().add(item);
                } else {
                    publish(group);
                    group = null;
                }
                previous = item;
            }
            post(listener -> listener.onProgress(current, total, path));
        }
        if (!cancelled) {
            publish(group);
        }
        post(ScanListener::onFinish);
    }

    // Pictures of the media store that still exist, oldest first
    private List<GalleryItem> queryPhotos() {
        List<GalleryItem> photos = new ArrayList<>();
        ContentResolver resolver = BoostApplication.getInstance().getContentResolver();
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null,
                MediaStore.Images.Media.DATE_TAKEN + " ASC")) {
            if (cursor == null) {
                return photos;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                GalleryItem item = new GalleryItem();
                item.setSlot(cursor.getLong(0));
                item.setLabel(path);
                item.setOffset(cursor.getLong(2));
                item.setDateTaken(cursor.getLong(3));
                photos.add(item);
            }
        }
        return photos;
    }

    // Decodes a small copy of the photo, keeps it as the thumbnail, and stores its hash and sharpness
    private boolean hash(GalleryItem item) {
        Bitmap sampled = hasher.decodeSampledFile(item.getLabel());
        if (sampled == null) {
            return false;
        }
        Bitmap scaled = hasher.scaleToHashSize(sampled);
        item.setThumbnail(sampled);
        item.setSampleSize(Math.max(sampled.getWidth(), sampled.getHeight()));
        item.setPixels(hasher.computeHash(scaled));
        item.setScale(hasher.edgeDensity(scaled));
        return true;
    }

    // The sharpest photo of a group is the one to keep; the others start out selected
    private void publish(final ImageGroup group) {
        if (group == null || group.getItems().size() < 2) {
            return;
        }
        GalleryItem best = group.getItems().get(0);
        for (GalleryItem item : group.getItems()) {
            if (item.getScale() > best.getScale()) {
                best = item;
            }
        }
        for (GalleryItem item : group.getItems()) {
            item.setVisible(item == best);
            item.setChecked(item != best);
        }
        post(listener -> listener.onGroupFound(group));
    }

    private interface Event {
        void deliver(ScanListener listener);
    }

    private void post(final Event event) {
        mainHandler.post(() -> {
            for (ScanListener listener : listeners) {
                event.deliver(listener);
            }
        });
    }
}
