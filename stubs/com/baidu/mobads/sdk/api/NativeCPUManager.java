// Stand-in for the Baidu content (CPU) SDK, which no registry serves: called members only.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Loads pages of the content feed of a channel. The stand-in answers each request on the main thread with a
 * page of plain placeholder items of the feed's kinds in turn (news with one image, news with three images, a big
 * image, a video, an ad; titles name the page asked for, images are a blank picture); with noFill set it answers
 * with an error.
 */
public class NativeCPUManager {
    /** Test switch: when true, every load answers with an error (no fill). */
    public static volatile boolean noFill = false;

    private static final String TYPE_NEWS = "news";
    private static final String TYPE_IMAGE = "image";
    private static final String TYPE_VIDEO = "video";
    private static final String TYPE_AD = "ad";
    /** A blank 1x1 picture, so that no image is fetched from an address. */
    private static final String BLANK_IMAGE = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";
    private static final int ERROR_NO_FILL = 1040001;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String appId;
    private final CPUAdListener listener;
    private int pageSize = 10;
    private int timeoutMillis;
    private CPUAdRequest request;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void loadAd(final int pageIndex, final int channelId, boolean preload) {
        mainHandler.post(() -> {
            if (noFill) {
                listener.onAdError("no fill", ERROR_NO_FILL);
                return;
            }
            List<IBasicCPUData> page = new ArrayList<>();
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            for (int i = 0; i < pageSize; i++) {
                page.add(new PlaceholderItem(i % 5, String.valueOf(channelId), "News " + pageIndex + "-" + (i + 1), time));
            }
            listener.onAdLoaded(page);
        });
    }

    public interface CPUAdListener {
        void onAdError(String message, int code);

        void onAdLoaded(List<IBasicCPUData> list);

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener postBackListener);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void onExitLp();
    }

    /** Takes the app's answer to a landing page's custom event. */
    public interface DataPostBackListener {
    }

    /**
     * A plain item of the stand-in: a title, the channel and the time, and by its kind (0 to 4) one blank image,
     * three small ones, a big one, a video's thumbnail, length and plays, or an ad's brand, logo and image.
     */
    private static class PlaceholderItem implements IBasicCPUData {
        private final int kind;
        private final String channelId;
        private final String title;
        private final String updateTime;

        PlaceholderItem(int kind, String channelId, String title, String updateTime) {
            this.kind = kind;
            this.channelId = channelId;
            this.title = title;
            this.updateTime = updateTime;
        }

        @Override
        public String getType() {
            return kind == 2 ? TYPE_IMAGE : kind == 3 ? TYPE_VIDEO : kind == 4 ? TYPE_AD : TYPE_NEWS;
        }

        @Override
        public int getActionType() {
            return 0;
        }

        @Override
        public int getAdHeight() {
            return 0;
        }

        @Override
        public String getAdLogoUrl() {
            return kind == 4 ? BLANK_IMAGE : "";
        }

        @Override
        public int getAdWidth() {
            return 0;
        }

        @Override
        public String getAppPackageName() {
            return "";
        }

        @Override
        public String getAuthor() {
            return "Placeholder";
        }

        @Override
        public String getBaiduLogoUrl() {
            return "";
        }

        @Override
        public String getBrandName() {
            return kind == 4 ? "Placeholder brand" : "";
        }

        @Override
        public String getChannelId() {
            return channelId;
        }

        @Override
        public String getChannelName() {
            return "";
        }

        @Override
        public int getCommentCounts() {
            return 0;
        }

        @Override
        public String getDesc() {
            return "";
        }

        @Override
        public JSONArray getDislikeReasons() {
            return new JSONArray();
        }

        @Override
        public int getDownloadStatus() {
            return 0;
        }

        @Override
        public int getDuration() {
            return kind == 3 ? 75 : 0;
        }

        @Override
        public JSONObject getExtra() {
            return new JSONObject();
        }

        @Override
        public String getIconUrl() {
            return "";
        }

        @Override
        public List<String> getImageUrls() {
            return kind == 3 ? Collections.<String>emptyList() : Collections.singletonList(BLANK_IMAGE);
        }

        @Override
        public int getPlayCounts() {
            return kind == 3 ? 12345 : 0;
        }

        @Override
        public int getPresentationType() {
            return 0;
        }

        @Override
        public List<String> getSmallImageUrls() {
            return kind == 1 ? Arrays.asList(BLANK_IMAGE, BLANK_IMAGE, BLANK_IMAGE) : Collections.<String>emptyList();
        }

        @Override
        public int getThumbHeight() {
            return 0;
        }

        @Override
        public String getThumbUrl() {
            return kind == 3 ? BLANK_IMAGE : "";
        }

        @Override
        public int getThumbWidth() {
            return 0;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getUpdateTime() {
            return updateTime;
        }

        @Override
        public String getVUrl() {
            return "";
        }

        @Override
        public boolean isNeedDownloadApp() {
            return false;
        }

        @Override
        public boolean isTop() {
            return false;
        }

        @Override
        public void markDislike(String[] reasons) {
        }

        @Override
        public void onImpression(View view) {
        }
    }
}
