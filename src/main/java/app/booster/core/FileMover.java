package app.booster.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves, copies (files or whole folders) and deletes files of the download and cache folders.
 */
public final class FileMover {
    private FileMover() {
    }

    /** Renames the file, or copies it and deletes the source when a rename is not possible. */
    public static boolean move(File src, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        if (dest.exists() && !dest.delete()) {
            return false;
        }
        if (src.renameTo(dest)) {
            return true;
        }
        copy(src, dest, true);
        return delete(src);
    }

    /** Copies a file or a folder tree; existing target files are replaced only when overwrite is set. */
    public static void copy(File src, File dest, boolean overwrite) throws IOException {
        if (src.isDirectory()) {
            if (!dest.exists() && !dest.mkdirs()) {
                throw new IOException("cannot create " + dest);
            }
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    copy(child, new File(dest, child.getName()), overwrite);
                }
            }
            return;
        }
        if (dest.exists() && !overwrite) {
            return;
        }
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        dest.setLastModified(src.lastModified());
    }

    /** Deletes a file or a folder tree; true when nothing is left. */
    public static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete() || !file.exists();
    }

    public static boolean isEmptyDir(File dir) {
        if (!dir.isDirectory()) {
            return false;
        }
        String[] names = dir.list();
        return names == null || names.length == 0;
    }
}
