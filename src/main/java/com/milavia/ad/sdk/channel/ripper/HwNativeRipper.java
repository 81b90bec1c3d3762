package com.milavia.ad.sdk.channel.ripper;

import com.milavia.ad.sdk.internal.api.config.Ssp;
import com.milavia.ad.sdk.internal.api.ripper.BaseAdRipper;
import com.milavia.ad.sdk.internal.api.ripper.RippedAd;

import java.lang.reflect.Field;

import app.booster.core.StringDecoder;

import org.json.JSONObject;

public class HwNativeRipper extends BaseAdRipper {

    public HwNativeRipper(Ssp.Pid pid) {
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
            Field contentField2 = contentObj.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
            contentField2.setAccessible(true);
            Object contentObj2 = contentField2.get(contentObj);
            if(contentObj2 == null) return null;
            Field contentField3 = contentObj2.getClass().getDeclaredField(StringDecoder.decode(""));
            contentField3.setAccessible(true);
            Object contentObj3 = contentField3.get(contentObj2);
            JSONObject json = new JSONObject(contentObj3.toString());
            return HwUtils.getRipperAdForHw(json);
        } catch (Exception e) {
            return null;
        }
    }

}
