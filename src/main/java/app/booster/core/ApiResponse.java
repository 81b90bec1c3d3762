package app.booster.core;

import retrofit2.Response;

/**
 * The server's answer to a ResponseCall: its converted body (null on an error status).
 */
public class ApiResponse<T> {
    private final Response<T> response;

    public ApiResponse(Response<T> response) {
        this.response = response;
    }

    public T body() {
        return response.body();
    }
}
