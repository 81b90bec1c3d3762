package app.booster.core;

public interface Dismissible {

    void dismiss();
}
