package com.milavia.ad.sdk.channel.ripper;

import com.milavia.ad.sdk.internal.api.ripper.RippedAd;

import java.util.ArrayList;
import java.util.List;

import app.booster.core.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class HwUtils {

    public static RippedAd getRipperAdForHw(JSONObject json) {
        JSONObject creativeItem = json.optJSONObject(StringDecoder.decode(""));
        JSONArray imageArr = json.optJSONArray(StringDecoder.decode(""));
        JSONObject video = json.optJSONObject(StringDecoder.decode(""));
        String videoUrl = video != null? video.optString(StringDecoder.decode("")) : "";
        List<String> imageUrls = new ArrayList<>();
        if (imageArr != null) {
            for (int i = 0; i < imageArr.length(); i++) {
                JSONObject imageItem = imageArr.optJSONObject(i);
                String imageUrl = imageItem.optString(StringDecoder.decode(""));
                imageUrls.add(imageUrl);
            }
        }
        String imgUrls = RippedAd.combineStrWithComma(imageUrls);

        RippedAd rippedAd = new RippedAd(
                creativeItem.optString(StringDecoder.decode("")),
                json.optString(StringDecoder.decode(""),""),
                creativeItem.optString(StringDecoder.decode("")),
                creativeItem.optString(StringDecoder.decode("")),
                creativeItem.optString(StringDecoder.decode("")),
                creativeItem.optString(StringDecoder.decode("")),
                creativeItem.optString(StringDecoder.decode("")),
                imgUrls,
                null,
                videoUrl,
                json.optString(StringDecoder.decode("")),
                null,null);

        return rippedAd;
    }

}
