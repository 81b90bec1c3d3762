package com.milavia.ad.sdk.channel.ripper;

import com.milavia.ad.sdk.internal.api.config.Ssp;
import com.milavia.ad.sdk.internal.api.ripper.BaseAdRipper;
import com.milavia.ad.sdk.internal.api.ripper.RippedAd;

import java.lang.reflect.Field;
import java.util.List;

import app.booster.core.StringDecoder;

import org.json.JSONObject;

public class HwInterstitialRipper extends BaseAdRipper {

    public HwInterstitialRipper(Ssp.Pid pid) {
        super(pid);
    }

    @Override
    public RippedAd getRippedAdInternal(Object object) {
        // reach the ad's JSON data through the SDK's private fields
        try {
            Field contentField = object.getClass().getDeclaredField(StringDecoder.decode(""));
            contentField.setAccessible(true);
            Object contentObj = contentField.get(object);
            if(contentObj == null) return null;
            Field contentField2 = contentObj.getClass().getDeclaredField(StringDecoder.decode(""));
            contentField2.setAccessible(true);
            List list = (List) contentField2.get(contentObj);
            Object contentObj2 = list.get(0);
            if(contentObj2 == null) return null;
            Field contentField3 = contentObj2.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
            contentField3.setAccessible(true);
            Object contentObj3 = contentField3.get(contentObj2);
            if(contentObj3 == null) return null;
            Field contentField4 = contentObj3.getClass().getDeclaredField(StringDecoder.decode(""));
            contentField4.setAccessible(true);
            Object contentObj4 = contentField4.get(contentObj3);
            JSONObject json = new JSONObject(contentObj4.toString());
            return HwUtils.getRipperAdForHw(json);
        } catch (Exception e) {
            return null;
        }
    }

}
