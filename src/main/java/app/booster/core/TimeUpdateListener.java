package app.booster.core;

public interface TimeUpdateListener {   
    void onTimeUpdate(long time);
}
