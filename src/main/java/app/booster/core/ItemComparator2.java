package app.booster.core;

import java.util.Comparator;

public final class ItemComparator2 implements Comparator<ImageItem> {

    public static final ItemComparator2 INSTANCE = new ItemComparator2();

    @Override
    public int compare(ImageItem o1, ImageItem o2) {
        return ImageDetailActivity.compareByPriority(o1, o2);
    }
}
