// Stand-in for the Baidu content (CPU) SDK, which no registry serves: called members only.
package com.baidu.mobads.sdk.api;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * One item of the Baidu content feed (a news article, a video, an image set or an ad): its texts, images and
 * counts, and the calls that report its impression and open it.
 */
public interface IBasicCPUData {
    String getType();

    int getActionType();

    int getAdHeight();

    String getAdLogoUrl();

    int getAdWidth();

    String getAppPackageName();

    String getAuthor();

    String getBaiduLogoUrl();

    String getBrandName();

    String getChannelId();

    String getChannelName();

    int getCommentCounts();

    String getDesc();

    JSONArray getDislikeReasons();

    int getDownloadStatus();

    int getDuration();

    JSONObject getExtra();

    String getIconUrl();

    List<String> getImageUrls();

    int getPlayCounts();

    int getPresentationType();

    List<String> getSmallImageUrls();

    int getThumbHeight();

    String getThumbUrl();

    int getThumbWidth();

    String getTitle();

    String getUpdateTime();

    String getVUrl();

    boolean isNeedDownloadApp();

    boolean isTop();

    void markDislike(String[] reasons);

    void onImpression(View view);

    /** Opens the item's landing page; items that the app places in the feed itself have none. */
    default void handleClick(View view) {
    }
}
