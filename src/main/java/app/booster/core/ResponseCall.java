package app.booster.core;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An API request of the app's Retrofit services (RiskReportApi): wraps the Retrofit call and hands its answer to an
 * ApiCallback on the main thread. A service's CallAdapter makes one with new ResponseCall<>(call).
 */
public class ResponseCall<T> {
    private final Call<T> call;

    public ResponseCall(Call<T> call) {
        this.call = call;
    }

    /** Sends the request in the background; the callback gets the response or the failure. */
    public void enqueue(ApiCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                callback.onResponse(ResponseCall.this, new ApiResponse<>(response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                callback.onFailure(ResponseCall.this, t);
            }
        });
    }
}
