package app.booster.core;

import android.annotation.TargetApi;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class WallpaperUtils {

    private static final String TAG = "";

    /**
     * 返回高斯模糊图片
     */
    public static Bitmap getWallpaper(Context context) {
        File file = context.getFilesDir();
        Bitmap wallpager = null;
        if (file.exists()) {
            wallpager = BitmapFactory.decodeFile(file.getAbsolutePath() + StringDecoder.decode(""));
            if (wallpager == null) {
                wallpager = captureWallpaper(context);
            }
        } else {
            wallpager = captureWallpaper(context);
        }
        return wallpager;
    }

    /**
     * 截屏并处理高斯模糊
     */
    @TargetApi(5)
    public static Bitmap captureWallpaper(Context context) {
        Drawable wallpaperDrawable = null;
        WallpaperManager wpm = null;
        wpm = WallpaperManager.getInstance(context);
        try {
            wallpaperDrawable = wpm.getDrawable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wallpaperDrawable != null) {
            Bitmap wallpaperBitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
            int wpHeight = wallpaperBitmap.getHeight();
            int targetHeight = ScreenUtils.screenHeight();
            int targetWidth = (int) (wallpaperBitmap.getWidth() * (targetHeight) / wpHeight);
            if (targetWidth < ScreenUtils.screenWidth(context)) {
                targetWidth = ScreenUtils.screenWidth(context);
            }

            final Bitmap scaleWallpaper = BitmapUtils2.scaleTo(wallpaperBitmap, targetWidth / 2, targetHeight / 2, false);
            wallpaperBitmap = Bitmap.createBitmap(scaleWallpaper,
                    targetWidth / 4 - ScreenUtils.screenWidth(context) / 4, 0,
                    ScreenUtils.screenWidth(context) / 2, ScreenUtils.screenHeight() / 2);

            try {
                wallpaperBitmap = new BlurTransform(context).apply(25,wallpaperBitmap);
            }catch (Throwable e){
                wallpaperBitmap = blur(wallpaperBitmap,10);
            }
            File file = context.getFilesDir();
            if (!file.exists()) {
                file.mkdirs();
            }
            final File imagePic = new File(file, StringDecoder.decode(""));

            try {
                if (imagePic.exists()) {
                    imagePic.delete();
                    if (DebugConfig.DEBUG) {
                        android.util.Log.d(TAG, StringDecoder.decode("") + imagePic.delete());
                    }
                }
                imagePic.createNewFile();

                FileOutputStream fos = new FileOutputStream(imagePic);
                try {
                    wallpaperBitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                } finally {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return wallpaperBitmap;
        }
        return null;
    }

    private static Bitmap blur(Bitmap bmp, int radius) {
        if (radius < 1) {
            return (bmp);
        }
        if (bmp == null) {
            return (bmp);
        }
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        if (w <= 0 || h <= 0) {
            return (bmp);
        }
        int[] bmp_pix = new int[w * h];
        bmp.getPixels(bmp_pix, 0, w, 0, 0, w, h);
        int width_bias = w - 1;
        int height_bias = h - 1;
        int diameter = radius + radius + 1;
        int[] r_total = new int[w * h];
        int[] g_total = new int[w * h];
        int[] b_total = new int[w * h];
        int[] hA = new int[Math.max(w, h)];
        //计算方框内所有像素点的平均值
        int nDiameterBias1 = diameter + 1 >> 1;
        int diameter2 = nDiameterBias1 * nDiameterBias1;
        int temp = diameter2 * 256;
        int[] dv = new int[temp];
        for (temp = 0; temp < dv.length; temp++) {
            dv[temp] = temp / diameter2;
        }
        int[][] stack = new int[diameter][3];
        int stack_point;
        int stack_start;
        int[] sir;
        int rbs;
        int r1 = radius + 1;
        int x, y, i;
        int r_sum, g_sum, b_sum, r_in_sum, g_in_sum, b_in_sum, r_out_sum, g_out_sum, b_out_sum;

        for (y = 0; y < h; y++) {
            r_in_sum = g_in_sum = b_in_sum = r_out_sum = g_out_sum = b_out_sum = r_sum = g_sum = b_sum = 0;
            for (i = -radius; i <= radius; i++) {
                temp = bmp_pix[y * w + Math.min(width_bias, Math.max(i, 0))];
                sir = stack[i + radius];
                sir[0] = (temp & 0xff0000) >> 16;
                sir[1] = (temp & 0x00ff00) >> 8;
                sir[2] = (temp & 0x0000ff);
                rbs = r1 - Math.abs(i);
                r_sum += sir[0] * rbs;
                g_sum += sir[1] * rbs;
                b_sum += sir[2] * rbs;
                if (i > 0) {
                    r_in_sum += sir[0];
                    g_in_sum += sir[1];
                    b_in_sum += sir[2];
                } else {
                    r_out_sum += sir[0];
                    g_out_sum += sir[1];
                    b_out_sum += sir[2];
                }
            }
            stack_point = radius;
            for (x = 0; x < w; x++) {
                r_total[y * w + x] = dv[r_sum];
                g_total[y * w + x] = dv[g_sum];
                b_total[y * w + x] = dv[b_sum];
                r_sum -= r_out_sum;
                g_sum -= g_out_sum;
                b_sum -= b_out_sum;
                stack_start = stack_point - radius + diameter;
                sir = stack[stack_start % diameter];
                r_out_sum -= sir[0];
                g_out_sum -= sir[1];
                b_out_sum -= sir[2];
                if (y == 0) {
                    hA[x] = Math.min(x + radius + 1, width_bias);
                }
                temp = bmp_pix[y * w + hA[x]];
                sir[0] = (temp & 0xff0000) >> 16;
                sir[1] = (temp & 0x00ff00) >> 8;
                sir[2] = (temp & 0x0000ff);
                r_in_sum += sir[0];
                g_in_sum += sir[1];
                b_in_sum += sir[2];
                r_sum += r_in_sum;
                g_sum += g_in_sum;
                b_sum += b_in_sum;
                stack_point = (stack_point + 1) % diameter;
                sir = stack[stack_point % diameter];
                r_out_sum += sir[0];
                g_out_sum += sir[1];
                b_out_sum += sir[2];
                r_in_sum -= sir[0];
                g_in_sum -= sir[1];
                b_in_sum -= sir[2];
            }
        }
        for (x = 0; x < w; x++) {
            r_in_sum = g_in_sum = b_in_sum = r_out_sum = g_out_sum = b_out_sum = r_sum = g_sum = b_sum = 0;
            temp = -radius * w;
            for (i = -radius; i <= radius; i++) {
                y = Math.max(0, temp) + x;
                sir = stack[i + radius];
                sir[0] = r_total[y];
                sir[1] = g_total[y];
                sir[2] = b_total[y];
                rbs = r1 - Math.abs(i);
                r_sum += r_total[y] * rbs;
                g_sum += g_total[y] * rbs;
                b_sum += b_total[y] * rbs;
                if (i > 0) {
                    r_in_sum += sir[0];
                    g_in_sum += sir[1];
                    b_in_sum += sir[2];
                } else {
                    r_out_sum += sir[0];
                    g_out_sum += sir[1];
                    b_out_sum += sir[2];
                }
                if (i < height_bias) {
                    temp += w;
                }
            }
            y = x;
            stack_point = radius;
            for (i = 0; i < h; i++) {
                bmp_pix[y] = (bmp_pix[y] & 0xFF000000) | (dv[r_sum] << 16) | (dv[g_sum] << 8) | dv[b_sum];
                r_sum -= r_out_sum;
                g_sum -= g_out_sum;
                b_sum -= b_out_sum;
                stack_start = stack_point - radius + diameter;
                sir = stack[stack_start % diameter];
                r_out_sum -= sir[0];
                g_out_sum -= sir[1];
                b_out_sum -= sir[2];
                if (x == 0) {
                    hA[i] = Math.min(i + r1, height_bias) * w;
                }
                temp = x + hA[i];
                sir[0] = r_total[temp];
                sir[1] = g_total[temp];
                sir[2] = b_total[temp];
                r_in_sum += sir[0];
                g_in_sum += sir[1];
                b_in_sum += sir[2];
                r_sum += r_in_sum;
                g_sum += g_in_sum;
                b_sum += b_in_sum;
                stack_point = (stack_point + 1) % diameter;
                sir = stack[stack_point];
                r_out_sum += sir[0];
                g_out_sum += sir[1];
                b_out_sum += sir[2];
                r_in_sum -= sir[0];
                g_in_sum -= sir[1];
                b_in_sum -= sir[2];
                y += w;
            }
        }
        bmp.setPixels(bmp_pix, 0, w, 0, 0, w, h);
        return (bmp);
    }
}
