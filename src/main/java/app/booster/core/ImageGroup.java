package app.booster.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A run of similar photos found by the similar-image scan; the key (the first photo's path) names it across screens.
 */
public class ImageGroup {
    private final String key;
    private final List<GalleryItem> items = new ArrayList<>();

    public ImageGroup(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public List<GalleryItem> getItems() {
        return items;
    }
}
