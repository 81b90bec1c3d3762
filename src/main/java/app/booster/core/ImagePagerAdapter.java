/*
 * Fills a ViewPager with one zoomable PhotoView per ImageItem, each inflated from
 * ImageDetailBinding and given a bitmap shrunk toward the screen width by decode. The page key
 * handed back to the pager is the inflated root view itself, so isViewFromObject compares identity
 * and destroyItem removes that same view. The tap listener is read when a page is built, so it
 * must be set before the pager builds its pages. decode is package-visible and shared with
 * ImagePreviewActivity.
 */
package app.booster.core;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * Pages of the image detail screen: one PhotoView a picture, decoded at about screen size; taps go to the listener.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<ImageItem> images;
    private PhotoView.OnPhotoTapListener listener;

    public ImagePagerAdapter(Context context, List<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    public void setListener(PhotoView.OnPhotoTapListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageDetailBinding binding = ImageDetailBinding.inflate(LayoutInflater.from(context), container, false);
        PhotoView photoView = binding.photoView;
        // The item's name is what is passed to decode as the file path; the screen width in pixels
        // is the size target.
        photoView.setImageBitmap(decode(images.get(position).getName(), context.getResources().getDisplayMetrics().widthPixels));
        photoView.setOnPhotoTapListener(listener);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Reads only the bounds first, then doubles the sample size while the halved longest side
     * still reaches the target. For a 4000x3000 file and a target of 1080: 4000/2=2000 passes
     * (size 2), 4000/4=1000 fails, so it decodes at 2000x1500. A target of 0 or less skips the
     * loop and decodes at full size.
     */
    static android.graphics.Bitmap decode(String path, int targetSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (targetSize > 0 && Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= targetSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
