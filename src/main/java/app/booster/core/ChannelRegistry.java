package app.booster.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The news channels the result page shows as tabs, in order; the news module fills it from its channel config. */
public class ChannelRegistry {

    public static final List<ChannelType> channels = new CopyOnWriteArrayList<>();
}
