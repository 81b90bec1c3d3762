package app.booster.core;

/**
 * The app's distribution channel, as ChannelConfig resolves it.
 */
public final class ChannelInfo {
    private ChannelInfo() {
    }

    public static String getChannel() {
        return ChannelConfig.getChannel(AppContextHolder.getContext());
    }
}
