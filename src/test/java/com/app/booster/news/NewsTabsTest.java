package com.app.booster.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSMainActivity;
import com.app.booster.ui.hot.NewsListFragment;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.milavia.ad.sdk.FunAdSdk;
import com.milavia.mango.video.home.VideoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.booster.core.AdViewModel;
import app.booster.core.AppPrefs3;
import app.booster.core.ChannelRegistry;
import app.booster.core.ChannelType;
import app.booster.core.NewsFeedAdapter;
import app.booster.core.NewsPagerAdapter;
import app.booster.core.ServiceClient;
import app.booster.core.VideoWatchFragment;

/**
 * The news page's channel pager (news channels and the short-video channel), the news list up to where it stops
 * (its ad rule, a hidden name), the content feed's page loading behind each news list, and the video page with
 * its watch-time report.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabsTest {

    @After
    public void reset() {
        NativeCPUManager.noFill = false;
        FunAdSdk.noFill = false;
    }

    private static ActivityController<JGSMainActivity> openMain() {
        AppPrefs3.setPrivacyConfirmed(true);
        // The main screen's own ad would stop it at the shared hidden preference key (see README)
        FunAdSdk.noFill = true;
        return Robolectric.buildActivity(JGSMainActivity.class).setup();
    }

    /** The channel pager as the result page builds it, over every channel of the registry. */
    private static NewsPagerAdapter channels(JGSMainActivity main) {
        return new NewsPagerAdapter(main.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, ChannelRegistry.channels);
    }

    @Test
    public void channelPagerGivesNewsListsAndTheVideoPage() {
        NewsPagerAdapter adapter = channels(openMain().get());
        assertEquals(3, adapter.getCount());
        Fragment news = adapter.getItem(0);
        assertTrue(news instanceof NewsListFragment);
        assertTrue(news == adapter.getItem(0));
        assertTrue(adapter.getItem(1) instanceof VideoWatchFragment);
        assertTrue(adapter.getItem(2) instanceof NewsListFragment);
        adapter.setSingleTab(true);
        assertEquals(1, adapter.getCount());
    }

    @Test
    public void newsListBuildsItsPageAndStopsAtItsAdRule() {
        JGSMainActivity main = openMain().get();
        Fragment news = channels(main).getItem(0);
        // The list's ad rule is looked up by a hidden name (see README): no rule, so no adapter and no first page
        NullPointerException stop = assertThrows(NullPointerException.class, () -> main.getSupportFragmentManager()
                .beginTransaction().add(R.id.container, news).commitNow());
        assertEquals(NewsFeedAdapter.class.getName(), stop.getStackTrace()[0].getClassName());
        assertEquals("setAdsEnabled", stop.getStackTrace()[0].getMethodName());
        // What comes before: the page with its list in the refresh frame, the loading view, the hidden no-network view
        View page = news.getView();
        assertEquals(R.id.refreshLayout, ((View) page.findViewById(R.id.recyclerView).getParent()).getId());
        assertEquals(View.VISIBLE, page.findViewById(R.id.contentLayout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.emptyDataIvViewNewsListFragment).getVisibility());
    }

    @Test
    public void feedLoadsPagesAndReportsFailure() {
        JGSMainActivity main = openMain().get();
        List<List<IBasicCPUData>> pages = new ArrayList<>();
        int[] failures = {0};
        AdViewModel feed = new AdViewModel(main, ChannelType.CHANNEL_RECOMMEND.channelId, new AdViewModel.CpuAdCallback() {
            @Override
            public void onAdsLoaded(List<IBasicCPUData> list) {
                pages.add(list);
            }

            @Override
            public void onLoadFailed() {
                failures[0]++;
            }
        });
        feed.refresh();
        ShadowLooper.idleMainLooper();
        assertEquals(1, feed.getPageIndex());
        assertEquals(20, pages.get(0).size());
        feed.loadMore();
        ShadowLooper.idleMainLooper();
        assertEquals(2, feed.getPageIndex());
        assertEquals(2, pages.size());

        NativeCPUManager.noFill = true;
        feed.loadMore();
        ShadowLooper.idleMainLooper();
        assertEquals(1, failures[0]);
        assertEquals(2, pages.size());
        feed.rollBackPage();
        assertEquals(2, feed.getPageIndex());

        // Refresh (the pull at the list's top) asks the feed from its first page again
        NativeCPUManager.noFill = false;
        feed.refresh();
        ShadowLooper.idleMainLooper();
        assertFalse(feed.isLoadingMore());
        assertEquals(1, feed.getPageIndex());
        assertEquals(3, pages.size());
    }

    @Test
    public void videoPageShowsTheFeedAndReportsWatchTime() throws Exception {
        // The report service the app binds to (the stand-in keeps what it is sent)
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, dbgc.DService.class),
                Robolectric.setupService(dbgc.DService.class).onBind(null));
        ServiceClient.getInstance(app).connect();
        ActivityController<JGSMainActivity> controller = openMain();
        JGSMainActivity main = controller.get();
        Fragment video = channels(main).getItem(1);
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, video).commitNow();
        assertTrue(video.isResumed());
        assertEquals(VideoFragment.FEED_SIZE, ((ViewGroup) video.getView()).getChildCount());
        int before = dbgc.DService.getEvents().size();
        Thread.sleep(1100);
        controller.pause();
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, dbgc.DService.getEvents().size());
    }
}
