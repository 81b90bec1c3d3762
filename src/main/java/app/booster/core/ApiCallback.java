package app.booster.core;

/**
 * Answer of an asynchronous API call: the server's response, or the failure that prevented one.
 */
public interface ApiCallback<T> {
    void onResponse(ResponseCall<T> call, ApiResponse<T> response);

    void onFailure(ResponseCall<T> call, Throwable t);
}
