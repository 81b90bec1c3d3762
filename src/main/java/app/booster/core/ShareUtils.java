package app.booster.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares an app file with other apps through the app's FileProvider and the system chooser.
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    /** Content Uri of file under the provider's authority, or null when the provider does not serve it. */
    public static Uri getUriForFile(Context context, File file, String authority) {
        try {
            return FileProvider.getUriForFile(context, authority, file);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static void shareFile(Context context, String chooserTitle, String mimeType, Uri uri) {
        if (uri == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(mimeType);
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, chooserTitle);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
