package app.booster.core;

public interface ResultCallback {

    void onSuccess();

    void onError();
}
