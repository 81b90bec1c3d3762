package app.booster.core;

import android.content.Context;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoBuilder {

    public static String buildSignature() {
        String scheme = CoreConfig.getAppKey();
        Context context = CoreConfig.getContext();
        String result;
        String prefix = scheme;
        String deviceInfo = DeviceInfoCollector2.getInfoExcluding( context ,initializeClassifications());

        if (prefix.contains(StringDecoder.decode(""))) {
            result = prefix + StringDecoder.decode("") + deviceInfo;
        } else {
            result = prefix + StringDecoder.decode("") + deviceInfo;
        }
        String callerExtra = StringDecoder.decode("") + StringDecoder.decode("")
                + OrientationHelper.getScreenOrientation(context)
                + StringDecoder.decode("") + ScanPrefs.getLastPromptTime()
                + StringDecoder.decode("") + ChannelInfo.getChannel()
                + StringDecoder.decode("") + computeHash()
                ;

        result = result + callerExtra;
        if (AppConfig.DEBUG_ENABLED) {
            AppLogger.debug(StringDecoder.decode("") + result);
        }
        return result;
    }


    private static List<String> initializeClassifications()
    {
        List<String> ignoreKeys = new ArrayList<>();
        ignoreKeys.add(StringDecoder.decode(""));
        ignoreKeys.add(StringDecoder.decode(""));
        return ignoreKeys;
    }

    private static String computeHash() {
        String region = RegionResolver.resolveRegion();
        byte[] hashString = ApkDigest.md5Bytes(Base64.decode(region, 0));
        if(hashString==null){
            return "";
        }
        byte[] bytes = new byte[4];
        for(int i=0;i<4;++i){
            bytes[i] = hashString[i];
        }
        return Base64.encodeToString(bytes,8);
    }
}
