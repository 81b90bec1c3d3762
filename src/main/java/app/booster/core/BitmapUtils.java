package app.booster.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.app.booster.app.BoostApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class BitmapUtils {
    private static float cachedDensity;

    public static byte[] toPngBytes(Bitmap source, boolean isDispose) {
        byte[] result = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
            if (isDispose) {
                source.recycle();
            }

            result = out.toByteArray();
        } catch (Exception e) {
        }
        return result;
    }

    public static Bitmap compressBitmap(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);

        while (output.toByteArray().length / 1024 > 100 && quality >= 0) {
            //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality -= 10;
        }
        ByteArrayInputStream input = new ByteArrayInputStream(output.toByteArray());
        //把压缩后的数据output存放到ByteArrayInputStream中
        Bitmap newBitmap = BitmapFactory.decodeStream(input, null, null);
        //把ByteArrayInputStream数据生成图片
        return newBitmap;
    }

    public static int dpToPx(Context context, float dp) {
        if (context == null || dp <= 0) {
            return 0;
        }

        if (cachedDensity == 0) {
            cachedDensity = context.getResources().getDisplayMetrics().density;
        }
        return (int) (dp * cachedDensity + 0.5f);
    }

    /**
     * 将Drawable转化为Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(w, h, config);
        } catch (Exception e) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap decodeSampledBitmap(String pathName, int maxW) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        try {
            float ratio = (float) height / width;
            float predictH = ratio * maxW;
            if (width > height && width > maxW) {
                options.inSampleSize = (int) (width / maxW);
            } else if (width < height && height > predictH) {
                options.inSampleSize = (int) (height / predictH);
            }
            if (options.inSampleSize <= 0) {
                options.inSampleSize = 1;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
            bitmap = compressBitmap(bitmap);
            return bitmap;
        } catch (Exception e) {

        }
        return null;
    }

    public static int getScreenHeight() {
        return ((WindowManager) BoostApplication.getInstance().getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth() {
        return ((WindowManager) BoostApplication.getInstance().getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getWidth();
    }

    public static byte[] readStream(InputStream fis) {
        if (fis == null) {
            return null;
        }
        try {
            ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
            int rc = 0;
            while ((rc = fis.read()) != -1) {
                swapStream.write(rc);
            }
            byte[] in2b = swapStream.toByteArray();
            return in2b;
        } catch (Exception e) {

        }
        return null;
    }

    public static boolean isLowDensity() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return displayMetrics.densityDpi <= DisplayMetrics.DENSITY_MEDIUM;
    }

    public static int parseColorOrDefault(String color) {
        return TextUtils.isEmpty(color) ? Color.parseColor(StringDecoder.decode("")) : Color.parseColor(color);
    }

    public static int pxToDp(Context context, float pxValue) {
        if (context == null || pxValue <= 0) {
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static byte[] readFileRange(String path, int offset, int len) {
        byte[] result = null;
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.exists() || !file.canRead()) {
            return null;
        }
        if (len == -1) {
            len = (int) file.length();
        }

        if (offset < 0 || len <= 0) {
            return null;
        }
        if (offset + len > (int) file.length()) {
            return null;
        }

        byte[] filecontent;
        try (RandomAccessFile rfile = new RandomAccessFile(path, StringDecoder.decode(""))) {
            filecontent = new byte[len];
            rfile.seek(offset);
            rfile.readFully(filecontent);
            result = filecontent;
        } catch (Exception e) {

        }

        return result;
    }

    /**
     * 根据宽度和高度来缩放drawable。
     */
    public static Drawable scaleDrawable(Drawable drawable, int destinationWidth, int destinationHeight) {
        if (drawable == null || destinationWidth <= 0 || destinationHeight <= 0) {
            return null;
        }

        int sourceWidth = drawable.getIntrinsicWidth();
        int sourceHeight = drawable.getIntrinsicHeight();

        // Getting the bitmap from the old drawable.
        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
        if (bitmap == null) {
            return null;
        }

        // Construct a 2D graphic transformation matrix.
        Matrix matrix = new Matrix();

        // Set the scaling rate for the matrix。
        matrix.postScale(
                (float) destinationWidth / (float) sourceWidth,
                (float) destinationHeight / (float) sourceHeight);

        // Get the new bitmap that has been scaled.
        Bitmap newbitmap = Bitmap.createBitmap(
                bitmap, 0, 0,
                sourceWidth,
                sourceHeight,
                matrix,
                true);

        Drawable newDrawable = new BitmapDrawable(newbitmap);
        return newDrawable;
    }
}
