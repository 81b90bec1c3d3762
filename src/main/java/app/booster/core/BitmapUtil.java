package app.booster.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

public class BitmapUtil {

    private static BitmapFactory.Options decodeOptions;

    /**
     * dp转像素
     */
    public static int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * scale);
    }

    /**
     * 位图创建使用参数
     *
     * @return BitmapFactory.Options
     */
    public static BitmapFactory.Options getDecodeOptions() {
        if (decodeOptions == null) {
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565; // default is ARGB_8888
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                decodeOptions.inSampleSize = 2;
            }
        }
        return decodeOptions;
    }
}
