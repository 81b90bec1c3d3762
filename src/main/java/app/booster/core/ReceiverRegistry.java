/*
 * onCreate binds the layout, makes every close control finish the screen, hides the unlock views
 * and starts recover(). recover() takes the enabled items from the shared scannedImages list. A
 * background task then copies each file into a folder named after the app inside Pictures and
 * hands the copies to the media scanner. Back on the UI thread it swaps the recovering view for
 * the success view. The volatile destroyed flag, set in onDestroy, is the state the worker and the
 * UI share, and it stops both the copy loop and the final view change.
 */
package app.booster.core;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.app.booster.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image recovery screen: copies the pictures picked on the picture-backup screen into the public Pictures folder,
 * adds them to the gallery, and shows the recovering and then the success animation.
 */
public class ReceiverRegistry extends SingleInstanceActivity {
    private static final int BUFFER_SIZE = 16 * 1024;

    private ImageRecoveryBinding binding;
    /**
     * Written on the main thread in onDestroy and read by the worker, hence volatile; it is
     * checked between files, so a copy already in progress still finishes.
     */
    private volatile boolean destroyed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageRecoveryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivClose.setOnClickListener(v -> finish());
        binding.recoveryClose.setOnClickListener(v -> finish());
        binding.iKnowText.setOnClickListener(v -> finish());
        binding.unlockImageRecoverLayout.setVisibility(View.GONE);
        binding.unlockNow.setVisibility(View.GONE);
        binding.tipImageMaxCount.setText(getString(R.string.iamge_recovery_out_toast));
        recover();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    private void recover() {
        // The snapshot is taken under the list's own lock, so the worker never walks a list that
        // another thread may change.
        final List<ImageItem2> picked = new ArrayList<>();
        synchronized (PictureBackupActivity.scannedImages) {
            for (ImageItem2 item : PictureBackupActivity.scannedImages) {
                if (item.isEnabled()) {
                    picked.add(item);
                }
            }
        }
        showRecovering(true);
        final File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.app_name));
        ThreadManager.executeBackground(() -> {
            List<String> recovered = new ArrayList<>();
            target.mkdirs();
            for (ImageItem2 item : picked) {
                // Returning here also skips the media scan and the view change, even for files
                // already copied.
                if (destroyed) {
                    return;
                }
                File source = new File(item.getPath());
                File copy = uniqueFile(target, source.getName());
                // Only copies that finished are passed to the media scanner.
                if (copyFile(source, copy)) {
                    recovered.add(copy.getAbsolutePath());
                }
            }
            if (!recovered.isEmpty()) {
                MediaScannerConnection.scanFile(getApplicationContext(), recovered.toArray(new String[0]), null, null);
            }
            runOnUiThread(() -> {
                if (!destroyed) {
                    showRecovering(false);
                }
            });
        });
    }

    /**
     * true shows and plays only the recovering animation; false stops it and shows the success
     * animation, text and button.
     */
    private void showRecovering(boolean recovering) {
        binding.recoveringLottie.setVisibility(recovering ? View.VISIBLE : View.GONE);
        binding.recoverySuccessLottie.setVisibility(recovering ? View.GONE : View.VISIBLE);
        binding.recoverySuccessText.setVisibility(recovering ? View.GONE : View.VISIBLE);
        binding.iKnowText.setVisibility(recovering ? View.GONE : View.VISIBLE);
        if (recovering) {
            binding.recoveringLottie.playAnimation();
        } else {
            binding.recoveringLottie.cancelAnimation();
            binding.recoverySuccessLottie.playAnimation();
        }
    }

    // Hidden files keep their name without the leading dot; a name in use gets a number
    private static File uniqueFile(File dir, String name) {
        // Example: ".IMG_1.jpg" becomes "IMG_1.jpg"; if that exists, "1_IMG_1.jpg" is tried, then
        // "2_IMG_1.jpg", and so on.
        String base = name.startsWith(".") ? name.substring(1) : name;
        File file = new File(dir, base);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, i + "_" + base);
        }
        return file;
    }

    private static boolean copyFile(File source, File target) {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Logger.w(ReceiverRegistry.class.getSimpleName(), e.toString());
            // A partly written copy is removed, and returning false keeps it out of the scan list.
            target.delete();
            return false;
        }
    }
}
