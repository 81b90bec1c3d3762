package com.app.booster.ui.hot;

import org.greenrobot.eventbus.EventBus;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.fl.ad.SyncFLAdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.booster.core.AdData;
import app.booster.core.AdLoadListener;
import app.booster.core.AdLoader;
import app.booster.core.AdViewModel;
import app.booster.core.BaseFragment2;
import app.booster.core.ChannelType;
import app.booster.core.ClickUtils;
import app.booster.core.ConfigKeys2;
import app.booster.core.ContentItem;
import app.booster.core.EmptyCpuData;
import app.booster.core.FeedItemAnimator;
import app.booster.core.FragmentNewListBinding;
import app.booster.core.IntWrapper;
import app.booster.core.LoadMoreCallback;
import app.booster.core.NetworkUtils;
import app.booster.core.NewsCache;
import app.booster.core.NewsFeedAdapter;
import app.booster.core.NewsListInjector;
import app.booster.core.PeriodicAdRefresher;
import app.booster.core.RefreshCallback;
import app.booster.core.ReservedPlaceholder;
import app.booster.core.ResultFragment;
import app.booster.core.AdConfig;
import app.booster.core.AdConfigManager;
import app.booster.core.AdEventLogger;
import app.booster.core.ScreenUtils;
import app.booster.core.StringDecoder;
import app.booster.core.ToastHelper;
import app.booster.core.Analytics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新闻列表
 */
public class NewsListFragment extends BaseFragment2 implements AdViewModel.CpuAdCallback, View.OnClickListener {
    private static final String TAG = NewsListFragment.class.getSimpleName();
    private static final String AD_SLOT_SUFFIX = StringDecoder.decode("");
    public static final String ARG_CHANNEL_ID = StringDecoder.decode("");
    public static final String ARG_CHANNEL_NAME = StringDecoder.decode("");
    public static final String ARG_HIGH_RISK = StringDecoder.decode("");
    public static final String ARG_NEWS_TYPE = StringDecoder.decode("");
    public static final String ARG_FROM_CACHE = StringDecoder.decode("");
    public static final String ARG_TAB_INDEX = StringDecoder.decode("");
    public static final int AD_INTERVAL = 2;

    private int channelId = 0;
    private String channelName = "";
    private boolean useCache = false;
    private boolean highRisk = false;
    private String newsType = "";
    public int tabIndex = 0;
    private final int maxRetries = 3;  // 最大重试次数
    private final int retryStep = 1;
    private boolean initialLoad = true;
    private boolean wasPaused = false; // 是否曾经被暂停过
    private String itemType = StringDecoder.decode("");
    private boolean refreshing = false;
    private boolean loadFailed = false;
    private boolean screenOn = true;

    public boolean resumed;
    public boolean scrolled;
    public boolean dirty;
    public boolean paused;
    public boolean refreshPending;

    private FragmentNewListBinding binding;
    private Map<String, Integer> retryCounts = new HashMap<>();
    private AdViewModel adapter;
    public LinearLayoutManager layoutManager;
    private NewsFeedAdapter contentAdapter;

    private Animator bounceInAnimator;
    private Animator bounceOutAnimator;
    private AnimatorSet animatorSet;

    private String cacheKey;
    private boolean adAllowed = true;

    private void readArguments() {
        if (getArguments() != null) {
            channelId = getArguments().getInt(ARG_CHANNEL_ID);
            channelName = getArguments().getString(ARG_CHANNEL_NAME);
            useCache = getArguments().getBoolean(ARG_FROM_CACHE);
            highRisk = getArguments().getBoolean(ARG_HIGH_RISK);
            newsType = getArguments().getString(ARG_NEWS_TYPE);
            tabIndex = getArguments().getInt(ARG_TAB_INDEX);
        }
    }

    private List<IBasicCPUData> buildItemsWithAds(boolean isRefresh, List<IBasicCPUData> items) {
        Iterator<IBasicCPUData> iterator = items.iterator();
        while (iterator.hasNext()) {
            IBasicCPUData item = iterator.next();
            if (StringDecoder.decode("").equals(item.getType())) {
                iterator.remove();
            }
        }
        List<IBasicCPUData> result = new ArrayList<>();
        int firstIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            IBasicCPUData item = items.get(i);
            if ((StringDecoder.decode("").equals(item.getType()) || StringDecoder.decode("").equals(item.getType())) && item.getSmallImageUrls().size() > 2) {
                firstIndex = i;
                break;
            }
        }

        int count = items.size();
        int startPos = isRefresh ? 0 : contentAdapter.getItemCount();
        for (int i = 0; !items.isEmpty(); i++) {
            int index = startPos + i;
            if (i == 0) {
                result.add(items.remove(firstIndex));
            } else {
                if (index % 2 != 0) {
                    result.add(new PeriodicAdRefresher());
                } else {
                    result.add(items.remove(0));
                }
            }
        }

        loadAd(StringDecoder.decode("") + System.currentTimeMillis());

        return result;
    }

    public static NewsListFragment newInstance(int channelId, String channelName, boolean fresh, boolean highRisk, String newsType, int tabIndex) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_HIGH_RISK, highRisk);
        bundle.putInt(ARG_CHANNEL_ID, channelId);
        bundle.putString(ARG_CHANNEL_NAME, channelName);
        bundle.putBoolean(ARG_FROM_CACHE, fresh);
        bundle.putInt(ARG_TAB_INDEX, tabIndex);
        bundle.putString(ARG_NEWS_TYPE, newsType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void reportExposure() {
        List<IBasicCPUData> list = contentAdapter.getItems();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (list != null) {
            for (int i = firstVisibleItemPosition; i >= 0 && i <= lastVisibleItemPosition && i < list.size(); i++) {
                IBasicCPUData item = list.get(i);
                if (item instanceof EmptyCpuData) {
                    EmptyCpuData pr = (EmptyCpuData) item;
                    if (StringDecoder.decode("").equalsIgnoreCase(pr.text) && !pr.enabled) {
                        pr.enabled = true;
                        if (pr.getType().equalsIgnoreCase(itemType)) {
                            AdEventLogger.reportTimed(StringDecoder.decode(highRisk ? "" : ""), "" + highRisk, StringDecoder.decode(""), false, pr.position);
                        } else {
                            AdEventLogger.reportTimed(StringDecoder.decode(highRisk ? pr.rank == 0 ? ""
                                    : "" : ""), "" + highRisk, StringDecoder.decode(""), false, pr.position);
                            AdLoader.lastShowTime = System.currentTimeMillis();
                        }
                    }
                }
            }
        }
    }

    private void reloadPage() {
        adapter.refresh();
    }

    private void loadNextPage() {
        adapter.loadMore();
    }

    private void setupRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener(new RefreshListener());
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new LoadMoreListener());
        binding.refreshLayout.setEnableRefresh(true);
    }

    public class RefreshListener implements RefreshCallback {
        @Override
        public void onRefresh(@NonNull ContentItem refreshlayout) {
            binding.refreshLayout.setEnableLoadMore(true);
            if (refreshing) {
                return;
            }
            if (loadFailed) {
                binding.refreshLayout.finishRefresh();
            }
            refreshing = true;
            loadFailed = false;
            reloadPage();
        }
    }

    public class LoadMoreListener implements LoadMoreCallback {
        @Override
        public void onLoadMore(@NonNull ContentItem refreshlayout) {
            binding.refreshLayout.setEnableRefresh(true);
            if (refreshing) {
                return;
            }
            if (loadFailed) {
                binding.refreshLayout.finishLoadMore();
            }
            refreshing = true;
            loadFailed = false;
            loadNextPage();
        }
    }

    private void updateMaxPosition(int position) {
        if (ResultFragment.doneCount <= position) {
            ResultFragment.doneCount = position;
            ResultFragment.pendingCount = tabIndex;
        }
    }

    private void checkStaleItems() {
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        updateMaxPosition(lastVisibleItemPosition);
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        for (int i = firstVisibleItemPosition; i >= 0 && i <= lastVisibleItemPosition; i++) {
            IBasicCPUData item = contentAdapter.getItems().get(i);
            if (item instanceof PeriodicAdRefresher) {
                PeriodicAdRefresher pr = (PeriodicAdRefresher) item;
                if (pr.getAd() == null && System.currentTimeMillis() - pr.getLastRefreshTime() > 5 * 60 * 1000) {
                    loadAd(StringDecoder.decode("") + System.currentTimeMillis());
                }
            }
        }
    }

    public boolean isPositionVisible(int position) {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        return position >= firstVisibleItemPosition && position <= lastVisibleItemPosition;
    }

    public void loadAd(String key) {
        if (retryCounts.get(key) == null)
            retryCounts.put(key, 0);
        SyncFLAdLoader.Builder builder = new SyncFLAdLoader.Builder(BoostApplication.getInstance())
                .setLifecycleOwner(this).setExpressHeight(ScreenUtils.getScreenHeight())
                .setPlacement("").setExtra(StringDecoder.decode(""))

                .setAdCount(3)
                .setKey(newsType + AD_SLOT_SUFFIX);

        SyncFLAdLoader nativeAdLoader = builder.build();
        nativeAdLoader.setCallback(new AdLoadListener() {
            @Override
            public void onAdFailed(AdData adData) {
                super.onAdFailed(adData);
                retryCounts.put(key, retryCounts.get(key) + 1);
                if (retryCounts.get(key) < maxRetries)
                    loadAd(key);
                else {
                    retryCounts.remove(key);
                }
            }

            @Override
            public void onLoadSuccess(boolean isCache) {
                super.onLoadSuccess(isCache);
                if (getView() == null)
                    return;
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                for (int i = first; i >= 0 && i <= last; i++) {
                    List<IBasicCPUData> items = contentAdapter.getItems();
                    if (items.size() > 0) {
                        IBasicCPUData d = items.get(i);
                        if (d instanceof PeriodicAdRefresher) {
                            PeriodicAdRefresher pr = (PeriodicAdRefresher) d;
                            if (pr.getAd() == null)
                                contentAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }

            @Override
            public void onRequestFailed(AdData adData) {
                super.onRequestFailed(adData);
                if (getView() == null)
                    return;
                retryCounts.put(key, retryCounts.get(key) + 1);
                if (retryCounts.get(key) < maxRetries)
                    loadAd(key);
                else {
                    retryCounts.remove(key);
                }
            }
        });
        nativeAdLoader.preload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelRefresh(IntWrapper wrapper) {
        int refreshIndex = wrapper.getValue();
        if (tabIndex == refreshIndex) {
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onAdsLoaded(List<IBasicCPUData> ads) {
        binding.contentLayout.setVisibility(View.GONE);
        binding.lottieView.cancelAnimation();
        if (binding.rootLayout.getVisibility() == View.VISIBLE) {
            binding.rootLayout.setVisibility(View.GONE);
            binding.refreshLayout.setEnableLoadMore(true);
        }
        if (ads.size() > 0) {
            // 更新缓存
            NewsCache.getInstance().put(cacheKey, new ArrayList<>(ads));
            List<IBasicCPUData> items = buildItemsWithAds(adapter.getPageIndex() == 1, ads);
            contentAdapter.addItems(items, false, adapter.getPageIndex() == 1);
            loadFailed = false;
            refreshing = false;
        } else {
            refreshing = false;
            if (adapter.getPageIndex() > 1)
                binding.refreshLayout.finishRefresh();
        }

        if (adapter.isLoadingMore()) {
            binding.refreshLayout.finishLoadMore();
        }
        binding.refreshLayout.finishRefresh();
        if (!adapter.isLoadingMore()) {
            if (channelId == ChannelType.CHANNEL_RECOMMEND.channelId)
                EventBus.getDefault().post(new ReservedPlaceholder());
            if (animatorSet == null) {
                bounceInAnimator = ObjectAnimator.ofFloat(binding.titleText, StringDecoder.decode(""),
                        ScreenUtils.dpToPx(BoostApplication.getInstance().getApplicationContext(), 85), ScreenUtils.dpToPx(BoostApplication.getInstance().getApplicationContext(), 45));
                bounceInAnimator.setDuration(500);
                bounceOutAnimator = ObjectAnimator.ofFloat(binding.titleText, StringDecoder.decode(""),
                        ScreenUtils.dpToPx(BoostApplication.getInstance().getApplicationContext(), 45), -45);
                bounceOutAnimator.setStartDelay(1000);
                bounceOutAnimator.setDuration(500);

                animatorSet = new AnimatorSet();
                animatorSet.playSequentially(bounceInAnimator, bounceOutAnimator);
                animatorSet.start();
            } else {
                animatorSet.end();
                animatorSet.start();
            }
        }
    }

    @Override
    public void onLoadFailed() {
        if (adapter.getPageIndex() == 1) {
            adapter.rollBackPage();
            refreshing = false;
            loadFailed = true;
            binding.refreshLayout.finishRefresh();
            if (useCache && NewsCache.getInstance().get(cacheKey).size() > 0) {
                return;
            } else {
                binding.rootLayout.setVisibility(View.VISIBLE);
                binding.refreshLayout.setEnableLoadMore(false);
            }
        }
        refreshing = false;
        loadFailed = true;
        binding.refreshLayout.finishRefresh();
        if (adapter.isLoadingMore()) {
            binding.refreshLayout.finishLoadMore();
        }
        if (!NetworkUtils.isNetworkConnected(BoostApplication.getInstance())) {
            BoostApplication instance = BoostApplication.getInstance();
            ToastHelper.show(instance.getString(R.string.network_unavailable_text));
        }
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.emptyDataIvViewNewsListFragment) {
            reloadPage();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();

        cacheKey = newsType + hashCode();
        getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
            public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_list, container, false);
        binding = FragmentNewListBinding.bind(view);
        adapter = new AdViewModel(getContext(), channelId, new AdViewModel.WeakCpuAdListener(this));
        binding.setViewModel(adapter);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NewsCache.getInstance().remove(cacheKey);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        scrolled = dirty = resumed = false;
        wasPaused = true;
        adapter.markLoadTime();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (StringDecoder.decode("").equals(newsType)) {
            PowerManager pm = (PowerManager) getContext().getSystemService(StringDecoder.decode(""));
            screenOn = pm.isInteractive();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getScene() {
        return newsType + AD_SLOT_SUFFIX;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        reloadPage();
    }

    @Override
    public void initViews() {
        super.initViews();
        if (highRisk) {
            AdConfigManager.RiskSettings settings = AdConfigManager.getRiskSettings(AdConfig.RiskLevel.MEDIUM_RISK);
            if (settings != null)
                adAllowed = settings.isEnabled();
        } else {
            AdConfigManager.RiskSettings settings = AdConfigManager.getRiskSettings(AdConfig.RiskLevel.NO_RISK);
            if (settings != null)
                adAllowed = settings.isEnabled();
        }

        contentAdapter = new NewsFeedAdapter(getActivity(), this, newsType);
        contentAdapter.setAdsEnabled(highRisk ? true : false);


        if (useCache) {
            List<IBasicCPUData> data = new ArrayList<>(NewsCache.getInstance().get(cacheKey));
            if (data.size() > 0) {
                List<IBasicCPUData> cachedItems = buildItemsWithAds(adapter.getPageIndex() == 1, data);
                contentAdapter.addItems(cachedItems, true, false);
            }
        }
        contentAdapter.setListener(() -> loadNextPage());
        binding.rootLayout.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(contentAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrolled = true;
                reportExposure();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动停止时的处理
                    checkStaleItems();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        RecyclerView.ItemAnimator itemAnimator = new FeedItemAnimator();
        itemAnimator.setChangeDuration(800);
        binding.recyclerView.setItemAnimator(itemAnimator);
        setupRefreshListeners();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (!contentAdapter.getItems().isEmpty()) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.lottieView.cancelAnimation();
        }
        checkStaleItems();
        Analytics.getInstance(getContext()).recordValue(StringDecoder.decode(""), "" + tabIndex);

        resumed = true;

        if (StringDecoder.decode("").equals(newsType) && !screenOn) {
            binding.refreshLayout.autoRefresh();
            return;
        }
        if (System.currentTimeMillis() - adapter.getLastLoadTime() > 120 * 1000 && wasPaused) {
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void inject() {
        NewsListInjector.inject(this);
    }


}
