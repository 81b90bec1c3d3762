package app.booster.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The app's Retrofit client: one RiskReportApi service whose ResponseCall methods are answered on the main thread.
 */
public class ApiClient {
    // The relative report endpoint's host is not named in the files; the risk-control host of RiskReportApi stands
    // as the base. The calls made so far (fetchPublicIp, checkGoogleReachable) carry their own absolute urls.
    private static final String BASE_URL = "https://riskcontrol.avlyun.com/";

    private static volatile ApiClient instance;

    private final RiskReportApi service;

    private ApiClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(new OkHttpClient())
                .addCallAdapterFactory(new ResponseCallAdapterFactory())
                .build();
        service = retrofit.create(RiskReportApi.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public RiskReportApi getService() {
        return service;
    }

    /** Turns a service method's Retrofit call into the app's ResponseCall. */
    private static final class ResponseCallAdapterFactory extends retrofit2.CallAdapter.Factory {
        @Override
        public retrofit2.CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != ResponseCall.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new retrofit2.CallAdapter<Object, ResponseCall<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public ResponseCall<Object> adapt(Call<Object> call) {
                    return new ResponseCall<>(call);
                }
            };
        }
    }
}
