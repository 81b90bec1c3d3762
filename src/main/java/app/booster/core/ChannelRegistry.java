package app.booster.core;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The news channels the result page shows as tabs, in order: every channel the news module offers. */
public class ChannelRegistry {

    public static final List<ChannelType> channels = new CopyOnWriteArrayList<>(Arrays.asList(ChannelType.values()));
}
