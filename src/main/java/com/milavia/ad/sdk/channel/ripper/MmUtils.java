/*
 * Turns one ad's info, given as a JSONObject, into a RippedAd by copying named fields into its
 * builder. Absent fields become empty strings through optString. The entries of the imgUrls array
 * are joined into one comma-separated image value.
 */
package com.milavia.ad.sdk.channel.ripper;

import com.milavia.ad.sdk.internal.api.ripper.RippedAd;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the creative data of a Xiaomi MiMo ad out of its ad info, serialized to JSON.
 */
public final class MmUtils {
    private MmUtils() {
    }

    public static RippedAd getRipperForMMAd(JSONObject json) {
        List<String> imageUrls = new ArrayList<>();
        JSONArray images = json.optJSONArray("imgUrls");
        // A missing or non-array imgUrls leaves the list empty, and the image value is built from
        // that empty list.
        if (images != null) {
            for (int i = 0; i < images.length(); i++) {
                imageUrls.add(images.optString(i));
            }
        }
        RippedAd.Builder builder = new RippedAd.Builder()
                .setCorporation(json.optString("brand"))
                .setTitle(json.optString("title"))
                .setDescription(json.optString("summary"))
                .setIconUrl(json.optString("iconUrl"))
                .setImageUrl(RippedAd.combineStrWithComma(imageUrls))
                .setVideoUrl(json.optString("videoUrl"))
                .setDeepLinkUrl(json.optString("deeplink"))
                .setAppName(json.optString("appName"))
                .setAppPkg(json.optString("packageName"));
        String landingPage = json.optString("landingPageUrl");
        // An absent packageName also reads as empty here. In that case the landing page becomes
        // the click URL; with a package name it becomes the app URL instead.
        if (json.optString("packageName").isEmpty()) {
            builder.setClickUrl(landingPage);
        } else {
            builder.setAppUrl(landingPage);
        }
        return builder.build();
    }
}
