package app.booster.core;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RiskReportApi {

    @FormUrlEncoded
    @POST("promote/report/token")
    Observable<Response<Tally>> reportPromoteToken(
            @FieldMap HashMap<String, String> params
    );

    @POST("https://riskcontrol.avlyun.com/query_risk")
    Observable<Response<RiskResult>> queryRisk(
            @Body RequestBody requestBody
    );


    @GET
    Observable<ConfigData> fetchConfig(
            @Url String url,
            @Query("protocol") int protocol,
            @Query("pkg") String packageName,
            @Query("did") String deviceId);

    @GET("http://api.ipify.org")
    ResponseCall<ResponseBody> fetchPublicIp();

    @Headers("location_api:info")
    @GET
    Observable<IpInfo> getLocationInfo(@Url String url);

    @GET
    Observable<Response<ServerResponse>> getAdData(@Url String url);

    @GET("http://www.google.com")
    ResponseCall<ResponseBody> checkGoogleReachable();
}
