package app.booster.core;

import android.app.Activity;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.booster.ui.hot.NewsListFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsPagerAdapter extends FragmentPagerAdapter {


    private static final String ARG_CHANNEL_TYPE = StringDecoder.decode("");

    private final List<ChannelType> channels = new ArrayList<>();

    private final List<Pair<ChannelType, Fragment>> channelFragments = new ArrayList<>();

    private boolean singleTab = false;
    private String tabCategory = "";
    private boolean autoRefresh = false;
    private Fragment placeholderFragment;
    public Activity activity;


    public NewsPagerAdapter(@NonNull FragmentManager fm, int behavior, List<ChannelType> channelTypes) {
        super(fm, behavior);
        channels.clear();
        channels.addAll(channelTypes);
        for (ChannelType channel : channels) {
            channelFragments.add(Pair.create(channel, null));
        }
    }

    private Fragment getPlaceholderFragment() {
        if (placeholderFragment == null) {
            placeholderFragment = new VideoWatchFragment();
        }
        return placeholderFragment;
    }

    public void setTabCategory(String category) {
        if(StringDecoder.decode("").equals(category)){
            tabCategory = StringDecoder.decode("");
        }else if(StringDecoder.decode("").equals(category)){
            tabCategory = StringDecoder.decode("");
        }else if(StringDecoder.decode("").equals(category)){
            tabCategory = StringDecoder.decode("");
        }else if(StringDecoder.decode("").equals(category)){
            tabCategory = StringDecoder.decode("");
        }else if(StringDecoder.decode("").equals(category)){
            tabCategory = StringDecoder.decode("");
        }else if(StringDecoder.decode("").equals(category)){
            tabCategory = StringDecoder.decode("");
        }else if(StringDecoder.decode("").equals(category)){
            tabCategory = StringDecoder.decode("");
        }else if(StringDecoder.decode("").equals(category)){
            tabCategory = StringDecoder.decode("");
        }else{
            tabCategory = StringDecoder.decode("");
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSingleTab(boolean singleTab) {
        this.singleTab = singleTab;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    @Override
    public int getCount() {
        return singleTab ? 1 : channels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Pair<ChannelType, Fragment> channel = channelFragments.get(position);

        ChannelType channelType = channel.first;
        if (channelType == ChannelType.CHANNEL_SHORT_VIDEO) {
            return getPlaceholderFragment();
        }
        if (channel.second == null) {
            NewsListFragment fragment;
            fragment = NewsListFragment.newInstance(channelType.channelId,
                    channelType.title, true, singleTab, tabCategory, position);
            channelFragments.set(position, Pair.create(channelType, fragment));
        }

        return channelFragments.get(position).second;
    }
}
