package app.booster.core;

/**
 * One image of a media-store album (TaskInfo): the CacheItem fields plus its media-store id, thumbnail path and
 * the time it was added; albums list their images newest first.
 */
public class DownloadItem extends CacheItem implements Comparable<DownloadItem> {
    /** The image's id in the media store. */
    public String fileName;
    /** Path of the image's thumbnail, when the media store has one. */
    public String mimeType;
    /** When the image was added to the media store. */
    public long lastModified2;

    @Override
    public int compareTo(DownloadItem other) {
        return Long.compare(other.lastModified2, lastModified2);
    }
}
