package app.booster.core;

import android.hardware.Camera;

import java.util.List;
import java.util.Locale;

/**
 * Reads the device's cameras: whether a back and a front camera exist, and the largest picture size of each in megapixels.
 */
public final class CameraInfo {
    public static final int NONE = -1;

    private CameraInfo() {
    }

    /** {@link Camera.CameraInfo#CAMERA_FACING_BACK} when the device has a back camera, else {@link #NONE}. */
    public static int getBackCameraFacing() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_BACK) >= 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : NONE;
    }

    /** {@link Camera.CameraInfo#CAMERA_FACING_FRONT} when the device has a front camera, else {@link #NONE}. */
    public static int getFrontCameraFacing() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_FRONT) >= 0 ? Camera.CameraInfo.CAMERA_FACING_FRONT : NONE;
    }

    /** Megapixels of the largest picture the camera facing that way takes, as "12.2M"; empty when unknown. */
    public static String getCameraPixels(int facing) {
        int id = findCamera(facing);
        if (id < 0) {
            return "";
        }
        Camera camera = null;
        try {
            camera = Camera.open(id);
            List<Camera.Size> sizes = camera.getParameters().getSupportedPictureSizes();
            long max = 0;
            if (sizes != null) {
                for (Camera.Size size : sizes) {
                    max = Math.max(max, (long) size.width * size.height);
                }
            }
            return max == 0 ? "" : String.format(Locale.US, "%.1fM", max / 1000000f);
        } catch (RuntimeException e) {
            return "";
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }
}
