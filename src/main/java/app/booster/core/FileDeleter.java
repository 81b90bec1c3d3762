package app.booster.core;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.app.booster.app.BoostApplication;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Extension of the {@link File} class that deletes through the media store
 * on KitKat.
 */
public class FileDeleter extends File {

    private static final long serialVersionUID = 4419577344774769651L;

    /**
     * The volume name.
     */
    private final static String volumeName = StringDecoder.decode("");

    /**
     * Create a new file based on a parent folder and a filename.
     *
     * @param parent   The parent folder.
     * @param filename The filename.
     */
    public FileDeleter(File parent, String filename) {
        super(parent, filename);
    }

    /**
     * Create child files of this folder.
     *
     * @param files An array of filenames.
     * @return An array of files, or null if {@code files} is null.
     */
    private File[] createChildren(String[] files) {
        if (files != null) {
            final int length = files.length;
            FileDeleter[] children = new FileDeleter[length];
            for (int i = 0; i < length; ++i) {
                children[i] = new FileDeleter(this, files[i]);
            }
            return children;
        } else {
            return null;
        }
    }

    /**
     * Delete the file.
     *
     * @return True if successful.
     */
    @Override
    public boolean delete() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            return deleteViaMediaStore();
        }

        return (super.delete());
    }

    /**
     * Returns the parent folder as a {@code FileDeleter}.
     */
    @Override
    public File getParentFile() {
        final String parentPath = getParent();
        return parentPath == null ? null : new FileDeleter(parentPath);
    }

    /**
     * Delete a file using the media store.
     *
     * @return True if successful.
     */
    @SuppressLint("NewApi")
    public boolean deleteViaMediaStore() {
        // Try to delete in case we have access
        if (super.delete() && !exists()) {
            return true;
        }

        if (isDirectory()) {
            String[] children = list();
            if (children != null && children.length > 0) {
                return false;
            }
        }

        String where = StringDecoder.decode("");
        String[] selectionArgs = new String[] {getAbsolutePath()};
        ContentValues values = new ContentValues();
        Uri uri = MediaStore.Files.getContentUri(volumeName);

        ContentResolver cr = BoostApplication.getInstance().getContentResolver();
        values.put(StringDecoder.decode(""), 4);

        int numHiddenLines = 0;
        try {
            numHiddenLines = cr.update(uri, values, where, selectionArgs);
        } catch (Exception ex) {
            return false;
        }
        if (numHiddenLines == 0) {
            // No existing entry was updated: insert one for this path,
            // update it and delete it again.
            ContentValues v2 = new ContentValues();
            v2.put(StringDecoder.decode(""), getAbsolutePath());
            v2.put(StringDecoder.decode(""), 4);
            Uri uri2 = cr.insert(uri, v2);
            if (uri2 != null) {
                values.put(StringDecoder.decode(""), 4);
                cr.update(uri2, values, null, null);
                cr.delete(uri2, null, null);
            }
        } else {
            cr.delete(uri, where, selectionArgs);
        }

        return (!exists());
    }

    /**
     * Returns an array of abstract pathnames denoting the files in the directory.
     *
     * @return An array.
     */
    @Override
    public File[] listFiles() {
        String[] files = list();
        if (files != null) {
            final int length = files.length;
            FileDeleter[] children = new FileDeleter[length];
            for (int i = 0; i < length; ++i) {
                children[i] = new FileDeleter(this, files[i]);
            }
            return children;
        } else {
            return null;
        }
    }

    /**
     * Constructs a new {@code FileDeleter} using the given directory path and file name.
     *
     * @param dirPath  The directory's path.
     * @param fileName The file name.
     */
    public FileDeleter(String dirPath, String fileName) {
        super(dirPath, fileName);
    }

    /**
     * Constructs a new {@code FileDeleter} using the given path.
     *
     * @param path the path to be used for the file
     */
    public FileDeleter(String path) {
        super(path);
    }

    /**
     * Constructs a new {@code FileDeleter} that represents the file with the specified URI.
     *
     * @param uri the file URI
     */
    public FileDeleter(URI uri) {
        super(uri);
    }

    /**
     * Returns the files of this directory that {@code filter} accepts.
     *
     * <p>If the {@code filter} is {@code null} then no filter is applied and the behavior is
     * the same as that of calling {@link #listFiles()}.
     *
     * @param filter a files and directory filter, may be {@code null}.
     * @return an array of the filtered files and directories or {@code null} if the
     * directory could not be listed.
     */
    @Override
    public File[] listFiles(FileFilter filter) {
        File[] children = listFiles();

        if (filter != null && children != null) {
            List<File> result = new ArrayList<File>(children.length);
            for (File child : children) {
                if (filter.accept(child)) {
                    result.add(child);
                }
            }
            return result.toArray(new FileDeleter[result.size()]);
        } else {
            return children;
        }
    }

    /**
     * Returns the files of this directory whose names {@code filter} accepts.
     *
     * @param filter a filename filter, may be {@code null}.
     * @return an array of the filtered files and directories or {@code null} if the
     * directory could not be listed.
     */
    @Override
    public File[] listFiles(FilenameFilter filter) {
        String[] names = list(filter);
        return createChildren(names);
    }

}
