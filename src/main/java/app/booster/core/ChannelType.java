package app.booster.core;

/** A news channel of the content feed the result page shows as a tab: the feed's channel id and the tab title. */
public enum ChannelType {
    CHANNEL_RECOMMEND(1022, "Recommended"),
    CHANNEL_SHORT_VIDEO(1057, "Short videos"),
    CHANNEL_STORY(1080, "Stories");

    public final int channelId;
    public final String title;

    ChannelType(int channelId, String title) {
        this.channelId = channelId;
        this.title = title;
    }
}
