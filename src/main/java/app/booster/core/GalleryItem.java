package app.booster.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class GalleryItem implements Comparable<GalleryItem> {
    private boolean checked;
    private long dateTaken;
    private boolean visible;
    private String label;
    private long offset;
    private int[] pixels;
    private double scale;
    private int sampleSize;
    private Bitmap thumbnail;
    private long slot;

    public GalleryItem() {
        this.offset = 0;
        this.slot = -1;
    }

    @Override
    public int compareTo(GalleryItem other) {
        return Long.compare(dateTaken, other.dateTaken);
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public double getScale() {
        return scale;
    }

    public String getLabel() {
        return label;
    }

    public int[] getPixels() {
        return pixels;
    }

    public long getSlot() {
        return slot;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public long getOffset() {
        return offset;
    }

    public boolean isChecked() {
        return checked;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setThumbnail(Bitmap bitmap) {
        thumbnail = bitmap;
    }

    public void setChecked(boolean isChecked) {
        checked = isChecked;
    }

    public void setScale(double newScale) {
        scale = newScale;
    }

    public void setLabel(String newLabel) {
        label = newLabel;
    }

    public void setPixels(int[] newPixels) {
        pixels = newPixels;
    }

    public void setSlot(long newSlot) {
        slot = newSlot;
    }

    public void setVisible(boolean isVisible) {
        visible = isVisible;
    }

    public void setSampleSize(int newSampleSize) {
        sampleSize = newSampleSize;
    }

    public void setOffset(long newOffset) {
        offset = newOffset;
    }

    @Override
    @NonNull
    public String toString() {
        return super.toString() + StringDecoder.a("FhtT") + this.label;
    }

    public void setDateTaken(long newDateTaken) {
        dateTaken = newDateTaken;
    }
}
