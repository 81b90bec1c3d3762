package app.booster.core;

import android.content.Context;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.app.booster.app.BoostApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

public class HomeBackGate {

    public static String getInstallId() {
        String adId = AppPrefs4.getAdId();
        if (TextUtils.isEmpty(adId)) {
            adId = UUID.randomUUID().toString().replace(StringDecoder.decode(""), "");
            AppPrefs4.setAdId(adId);
        }
        return adId;
    }

    public static String getDrmDeviceId() {
        String gcmToken = AppPrefs4.getGcmToken();
        if (TextUtils.isEmpty(gcmToken)) {
            try {
                UUID widevineUUID = new UUID(-1301668207276963122L, -6645017420763422227L);
                MediaDrm widevineDrm = new MediaDrm(widevineUUID);
                byte[] id = widevineDrm.getPropertyByteArray(StringDecoder.decode(""));
                StringBuilder sb = new StringBuilder();
                for (byte aId : id) {
                    sb.append(aId);
                }
                gcmToken = sb.toString().trim();
            } catch (UnsupportedSchemeException e) {
                e.printStackTrace();
                gcmToken = getInstallId();
            }
            AppPrefs4.setGcmToken(gcmToken);
        }


        return gcmToken;
    }

    public static boolean checkSystemProperty() {
        try {
            Class<?> spClz = Class.forName(StringDecoder.decode(""));
            Method method = spClz.getMethod(StringDecoder.decode("")); //获取指定的方法
            if (method != null) {
                try {
                    return StringDecoder.decode("").equals(method.invoke(spClz));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getAppSignatureHash() {
        String signature = AppPrefs4.getAccountName();
        if (TextUtils.isEmpty(signature)) {
            signature = CommonUtils.digestHex(DeviceInfo2.getSignature(BoostApplication.getInstance()));
            AppPrefs4.setAccountName(signature);
        }
        return signature;

    }

    public static void setFullScreen(Window window, boolean fullscreen) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (fullscreen) {
            attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attributes.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        window.setAttributes(attributes);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(context.getApplicationContext().getPackageName());
        }
        return isIgnoring;
    }

}
