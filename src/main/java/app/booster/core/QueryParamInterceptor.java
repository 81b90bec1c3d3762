package app.booster.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.app.booster.app.BoostApplication;
import com.umeng.commonsdk.statistics.common.HelperUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求拦截器
 */
public class QueryParamInterceptor implements Interceptor {
    private final String signKey = StringDecoder.decode("");
    private int screenWidth;
    private int screenHeight;
    private String channel;

    public QueryParamInterceptor() {
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        Context context = BoostApplication.getInstance();
        this.channel = AppUtils3.getNetworkOperator(context);
    }

    private String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        return TextUtils.isEmpty(language) ? StringDecoder.decode("") : language;
    }

    private String getCountry() {
        String country2 = Locale.getDefault().getCountry();
        return TextUtils.isEmpty(country2) ? StringDecoder.decode("") : country2;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (TextUtils.isEmpty(request.header(StringDecoder.decode("")))) {
            Request.Builder builder = request.newBuilder();
            Request authorised = builder.build();
            return chain.proceed(authorised);
        }

        Context context = BoostApplication.getInstance().getApplicationContext();

        HttpUrl url = request.url();
        HttpUrl.Builder urlBuilder = url.newBuilder();

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        String userId = DeviceInfo2.getUserId(context);
        String presetValue = StringDecoder.decode("");
        String secondPresetValue = StringDecoder.decode("");
        String language = getLanguage();
        String ts = System.currentTimeMillis() + "";
        String installId = HomeBackGate.getInstallId();

        urlBuilder.addQueryParameter(StringDecoder.decode(""), String.valueOf(screenWidth));
        urlBuilder.addQueryParameter(StringDecoder.decode(""), String.valueOf(screenHeight));

        urlBuilder.addQueryParameter(StringDecoder.decode(""), Build.MODEL);

        urlBuilder.addQueryParameter(StringDecoder.decode(""), Build.MANUFACTURER);

        urlBuilder.addQueryParameter(StringDecoder.decode(""), String.valueOf(displayMetrics.densityDpi));

        urlBuilder.addQueryParameter(StringDecoder.decode(""), presetValue);

        urlBuilder.addQueryParameter(StringDecoder.decode(""), String.valueOf(100010));

        urlBuilder.addQueryParameter(StringDecoder.decode(""), secondPresetValue);

        urlBuilder.addQueryParameter(StringDecoder.decode(""), "");

        urlBuilder.addQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""));

        urlBuilder.addQueryParameter(StringDecoder.decode(""), language);

        urlBuilder.addQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""));

        urlBuilder.addQueryParameter(StringDecoder.decode(""), !TextUtils.isEmpty(channel) ? channel :
                StringDecoder.decode(""));

        urlBuilder.addQueryParameter(StringDecoder.decode(""), getCountry());

        urlBuilder.addQueryParameter(StringDecoder.decode(""), NetworkUtils.getNetworkTypeName(context));

        urlBuilder.addQueryParameter(StringDecoder.decode(""), ts);

        urlBuilder.addQueryParameter(StringDecoder.decode(""), "");

        urlBuilder.addQueryParameter(StringDecoder.decode(""), "");

        urlBuilder.addQueryParameter(StringDecoder.decode(""), Build.BRAND);

        urlBuilder.addQueryParameter(StringDecoder.decode(""), "");

        urlBuilder.addQueryParameter(StringDecoder.decode(""), "");

        urlBuilder.addQueryParameter(StringDecoder.decode(""), "");

        urlBuilder.addQueryParameter(StringDecoder.decode(""), userId);

        urlBuilder.addQueryParameter(StringDecoder.decode(""), installId);

        String encrypStr = userId + presetValue + secondPresetValue + language + ts + signKey;

        String signStr = HelperUtils.getMD5(encrypStr);

        urlBuilder.addQueryParameter(StringDecoder.decode(""), signStr);

        Request newRequeset = request.newBuilder().url(urlBuilder.build()).build();

        return chain.proceed(newRequeset);
    }
}
