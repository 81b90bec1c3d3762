package com.milavia.ad.sdk.channel.ripper;

import com.milavia.ad.sdk.internal.api.config.Ssp;
import com.milavia.ad.sdk.internal.api.ripper.BaseAdRipper;
import com.milavia.ad.sdk.internal.api.ripper.RippedAd;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;
import com.maplehaze.adsdk.video.RewardVideoAd;

import java.lang.reflect.Field;

import app.booster.core.MhAdInfo;
import app.booster.core.StringDecoder;

public class MhRewardAdRipper extends BaseAdRipper {

    public MhRewardAdRipper(Ssp.Pid pid) {
        super(pid);
    }

    @Override
    public RippedAd getRippedAdInternal(Object object) {
        // reach the ad info through the SDK's private fields
        try {
            if(!(object instanceof RewardVideoAd)) return null;
            Field contentField = object.getClass().getDeclaredField(StringDecoder.decode(""));
            contentField.setAccessible(true);
            Object contentObj = contentField.get(object);
            if(contentObj == null) return null;
            Field contentField2 = contentObj.getClass().getDeclaredField(StringDecoder.decode(""));
            contentField2.setAccessible(true);
            Object contentObj2 = contentField2.get(contentObj);
            if(contentObj2 == null) return null;
            MhAdInfo infoObj = (MhAdInfo)contentObj2;
            RippedAd.Builder builder = new RippedAd.Builder();
            builder.setCorporation(infoObj.publisher)
                    .setTitle(infoObj.title)
                    .setDescription(infoObj.description)
                    .setIconUrl(infoObj.icon_url)
                    .setImageUrl(infoObj.img_url)
                    .setDeepLinkUrl(infoObj.deep_link)
                    .setVideoUrl(infoObj.videoUrl)
                    .setVideoImageUrl(infoObj.videoImageUrl)
                    .setAppName(infoObj.app_name)
                    .setAppPkg(infoObj.package_name);
            int interactType = infoObj.interact_type;// 广告交互类型：0为跳转页面，1为下载应用
            if(interactType == 0) builder.setClickUrl(infoObj.ad_url);
            else if(interactType == 1) builder.setAppUrl(infoObj.ad_url);
            return builder.build();
        } catch (Exception e) {
            LogPrinter.e(e.getMessage());
            return null;
        }
    }

}
