package app.booster.core;

import android.widget.ImageView;

import com.milavia.mango.video.sdk.IImageLoader;
import com.milavia.mango.video.sdk.VideoSdk;

/**
 * 图片加载工具类，屏蔽第三方实现细节
 */
public class ImageHelper {

    public static void loadImage(ImageView targetView, String imageUrl,
                                 int targetWidth, int targetHeight) {
        loadImageWithSize(targetView, imageUrl, 0, targetWidth, targetHeight);
    }

    public static void loadImageWithSize(ImageView targetView, String imageUrl,
                                         int defaultSizePx, int maxWidth, int maxHeight) {
        IImageLoader loader = VideoSdk.getInstance().getImageLoader();
        if (loader != null) {
            loader.loadImage(targetView, imageUrl, defaultSizePx, maxWidth, maxHeight);
        }
    }
}
