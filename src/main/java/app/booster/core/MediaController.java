package app.booster.core;

public interface MediaController extends PlayerComponent, ItemSource<SourceItem> {
    boolean isPlaying();

    int getBufferedPercent();

    void pause();
}
