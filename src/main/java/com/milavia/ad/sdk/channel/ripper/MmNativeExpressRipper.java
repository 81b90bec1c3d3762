package com.milavia.ad.sdk.channel.ripper;

import com.milavia.ad.sdk.internal.api.config.Ssp;
import com.milavia.ad.sdk.internal.api.ripper.BaseAdRipper;
import com.milavia.ad.sdk.internal.api.ripper.RippedAd;
import com.miui.zeus.mimo.sdk.utils.GsonHolder;

import java.lang.reflect.Field;

import app.booster.core.StringDecoder;

import org.json.JSONObject;

public class MmNativeExpressRipper extends BaseAdRipper {

    public MmNativeExpressRipper(Ssp.Pid pid) {
        super(pid);
    }

    @Override
    public RippedAd getRippedAdInternal(Object object) {
        // reach the ad info through the SDK's private fields
        try {
            Field contentField = object.getClass().getDeclaredField(StringDecoder.decode(""));
            contentField.setAccessible(true);
            Object contentObj = contentField.get(object);
            if(contentObj == null) return null;
            Field contentField2 = contentObj.getClass().getDeclaredField(StringDecoder.decode(""));
            contentField2.setAccessible(true);
            Object contentObj2 = contentField2.get(contentObj);
            if(contentObj2 == null) return null;
            JSONObject json = new JSONObject(GsonHolder.b().toJson(contentObj2));
            return MmUtils.getRipperForMMAd(json);
        } catch (Exception e) {
            return null;
        }
    }

}
