// Stand-in for the Mango short-video content SDK (com.milavia.mango.video), which no registry serves.
package com.milavia.mango.video.sdk;

import android.widget.ImageView;

/**
 * The image loader that the app gives the video SDK: loads an image URL into a view within the given sizes.
 */
public interface IImageLoader {
    void loadImage(ImageView view, String url, int defaultSizePx, int maxWidth, int maxHeight);
}
