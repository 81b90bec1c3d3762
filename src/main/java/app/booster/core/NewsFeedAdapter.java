package app.booster.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.booster.R;
import com.app.booster.app.BoostApplication;
import com.app.booster.ui.hot.NewsListFragment;
import com.app.booster.view.NewsNativeCpuView;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.milavia.ad.sdk.ChannelNativeAds;
import com.milavia.ad.sdk.FunAdSdk;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.ad.sdk.FunNativeAd2;
import com.milavia.ad.sdk.FunNativeInfo;
import com.milavia.ad.sdk.FunNativeView;
import com.milavia.ad.sdk.FunSimpleAdInteractionListener;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class NewsFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = StringDecoder.decode("");

    private List<IBasicCPUData> items = new ArrayList<>();
    private NewsListFragment fragment;
    private Activity activity;
    private RefreshCallback listener;
    private boolean adsEnabled = false;
    private int adCount = 0;
    private String channelId;
    private int sixRiskCount = 0;
    private AQuery adManager;
    public static final int VIEW_TYPE_NEWS = 0;
    public static final int VIEW_TYPE_AD = 1;

    public static String sSourceId = StringDecoder.decode("");
    public static String sPositionId = StringDecoder.decode("");
    private boolean reportedAtFive = false;
    private boolean reportedAtTen = false;

    public NewsFeedAdapter(Activity activity, NewsListFragment fragment, String channelId) {
        this.fragment = fragment;
        this.activity = activity;
        adManager = new AQuery(activity);
        this.channelId = channelId;
    }

    public class BaseAdViewHolder extends RecyclerView.ViewHolder {

        public BaseAdViewHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NEWS:
                return new NewsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_feed_item, viewGroup, false));
            case VIEW_TYPE_AD:
                return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_item_self_render_ad_view, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder viewHolder = (NewsViewHolder) holder;
            IBasicCPUData item = items.get(position);
            viewHolder.newsItemView.removeAllViews();
            NewsNativeCpuView baiducpu = new NewsNativeCpuView(activity);
            if (baiducpu.getParent() != null) {
                ((ViewGroup) baiducpu.getParent()).removeView(baiducpu);
            }
            baiducpu.setData(item, adManager);
            viewHolder.newsItemView.addView(baiducpu);
            viewHolder.newsItemView.setTag(position);
            if (fragment.tabIndex == 0) {
                reportExposure(position);
            }
            item.onImpression(viewHolder.newsItemView);
        } else if (holder instanceof AdViewHolder) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            PeriodicAdRefresher adItem = (PeriodicAdRefresher) items.get(position);
            NativeAdWrapper adWrapper = adItem.getAd();
            if (adWrapper == null) {
                FunNativeAd2 ad = FunAdSdk.getAdFactory().getNativeAd2(activity, "");
                if (ad != null) {
                    adWrapper = new NativeAdWrapper(ad);
                    adItem.start(position, adWrapper, () -> NewsFeedAdapter.this.notifyDataSetChanged(),fragment);
                }
            }
            if (adWrapper != null) {
                adHolder.adContainer.setVisibility(View.VISIBLE);
                adHolder.expressContainer.setVisibility(View.GONE);
                adHolder.loadingView.setVisibility(View.GONE);
                adHolder.loadAnimation.setVisibility(View.GONE);
                adHolder.loadAnimation.cancelAnimation();

                FunNativeAd2 ad = adWrapper.getNativeAd2();
                if (ad != null) {
                    adHolder.adContainer.removeAllViews();
                    FunNativeInfo nativeInfo = ad.getNativeInfo();
                    if (nativeInfo != null) {
                        adHolder.ctaView.setVisibility(View.VISIBLE);


                        if (TextUtils.isEmpty(nativeInfo.getDescription())) {
                            adHolder.descView.setVisibility(View.GONE);
                        } else {
                            adHolder.descView.setText(nativeInfo.getDescription());
                            adHolder.descView.setVisibility(View.VISIBLE);
                        }

                        if (TextUtils.isEmpty(nativeInfo.getTitle())) {
                            adHolder.titleView.setVisibility(View.GONE);
                        } else {
                            adHolder.titleView.setText(nativeInfo.getTitle());
                            adHolder.titleView.setVisibility(View.VISIBLE);
                        }

                        if (TextUtils.isEmpty(nativeInfo.getIconUrl())) {
                            adHolder.iconView.setVisibility(View.GONE);
                        } else {
                            Glide.with(activity)
                                    .load(nativeInfo.getIconUrl())
                                    .apply(new RequestOptions().override(Integer.MIN_VALUE))
                                    .into(adHolder.iconView);
                        }

                        String text = getCtaText(nativeInfo.getInteractionType());
                        if (text == null) {
                            adHolder.ctaView.setVisibility(View.GONE);
                        } else {
                            adHolder.ctaView.setText(text);
                        }

                        View videoView = nativeInfo.getVideoView();
                        if (videoView == null) {
                            adHolder.videoContainer.setVisibility(View.GONE);
                            adHolder.imagesContainer.setVisibility(View.VISIBLE);

                            List<String> imageUrls = nativeInfo.getImageUrls();
                            if (imageUrls != null) {
                                adHolder.imagesContainer.removeAllViews();
                                for (String url : imageUrls) {
                                    ImageView iv = new ImageView(activity);
                                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                                    adHolder.imagesContainer.addView(iv, new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                    ));
                                    Glide.with(activity)
                                            .load(url)
                                            .into(iv);
                                }
                            }
                        } else {
                            if (videoView.getParent() != null) {
                                ((ViewGroup)videoView.getParent()).removeAllViews();
                            }

                            adHolder.imagesContainer.setVisibility(View.GONE);
                            adHolder.videoContainer.setVisibility(View.VISIBLE);
                            adHolder.videoContainer.removeAllViews();
                            adHolder.videoContainer.addView(videoView, new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                            ));
                        }

                        ChannelNativeAds channelAds = nativeInfo.getChannelNativeAds();
                        if (channelAds.csjNative != null) {
                            if (adHolder.adLogoView != null) {
                                adHolder.adLogoView.setVisibility(View.VISIBLE);
                                Glide.with(activity.getApplicationContext())
                                        .load(R.drawable.csj_ad_logo)
                                        .apply(new RequestOptions().override(Integer.MIN_VALUE))
                                        .into(adHolder.adLogoView);
                            }
                        } else if (channelAds.ksNative != null) {
                            if (adHolder.adLogoView != null) {
                                adHolder.adLogoView.setVisibility(View.VISIBLE);
                                Glide.with(activity.getApplicationContext())
                                        .load(R.drawable.ks_ad_logo)
                                        .apply(new RequestOptions().override(Integer.MIN_VALUE))
                                        .into(adHolder.adLogoView);
                            }
                        } else if (channelAds.baiduNative != null) {
                            if (adHolder.adLogoView != null) {
                                adHolder.adLogoView.setVisibility(View.VISIBLE);
                                String iconUrl = ((IBasicCPUData) channelAds.baiduNative).getAdLogoUrl();
                                Glide.with(activity.getApplicationContext())
                                        .load(iconUrl)
                                        .apply(new RequestOptions().error(R.drawable.baidu_ad_logo).override(Integer.MIN_VALUE))
                                        .into(adHolder.adLogoView);
                            }
                        } else {
                            adHolder.adLogoView.setVisibility(View.GONE);
                        }

                        // Children other than the native and express ad views are shown only for GDT ads
                        if (channelAds.gdtNative == null) {
                            int count = adHolder.adContainer.getChildCount();
                            for (int i = 0; i < count; i++) {
                                View childAt = adHolder.adContainer.getChildAt(i);
                                if (!(childAt instanceof FunNativeView) && childAt.getId() != com.xyz.dom.R.id.express_ad_view) {
                                    childAt.setVisibility(View.INVISIBLE);
                                }                            }
                        } else {
                            int count = adHolder.adContainer.getChildCount();
                            for (int i = 0; i < count; i++) {
                                View childAt = adHolder.adContainer.getChildAt(i);
                                if (!(childAt instanceof FunNativeView) && childAt.getId() != com.xyz.dom.R.id.express_ad_view) {
                                    childAt.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        NativeAdBinder binder = new NativeAdBinder(ad, adHolder.visibilityViews, adHolder.clickableViews);

                        ViewGroup expressAdContainer = (ViewGroup)adHolder.expressAdView.getParent();
                        if (expressAdContainer != null) {
                            expressAdContainer.removeAllViews();
                        }
                        FunNativeView adView = FunNativeView.inflate(activity, adHolder.expressAdView);
                        adHolder.adContainer.addView(adView);
                        binder.setFunNativeView(adView);

                        AdEventLogger.reportBoolEvent("", channelId + StringDecoder.decode(""), StringDecoder.decode(""), false);
                        ad.show(activity, binder, "",
                                new AdShowListener(activity, nativeInfo.getChannelNativeAds(), channelId + StringDecoder.decode(""), new AdEventListener(channelId)));
                    } else if (ad.getNativeType() == FunNativeAd2.NativeType.EXPRESS) {
                        adHolder.expressContainer.removeAllViews();
                        adHolder.adContainer.setVisibility(View.GONE);
                        adHolder.expressContainer.setVisibility(View.VISIBLE);
                        AdEventLogger.reportBoolEvent("", channelId + StringDecoder.decode(""), StringDecoder.decode(""), false);
                        ad.show(activity, new AdRenderer.ExpressInflater(ad, adHolder.expressContainer), "", new AdEventListener(channelId));
                    }
                } else {
                    FunNativeAd nativeAd = adWrapper.getNativeAd();
                    adHolder.loadingView.setVisibility(View.GONE);
                    adHolder.loadAnimation.cancelAnimation();
                    adHolder.itemView.setVisibility(View.VISIBLE);
                    adHolder.adContainer.setVisibility(View.VISIBLE);
                    adHolder.ctaView.setVisibility(View.VISIBLE);

                    if (TextUtils.isEmpty(nativeAd.getDescription())) {
                        adHolder.descView.setVisibility(View.GONE);
                    } else {
                        adHolder.descView.setText(nativeAd.getDescription());
                        adHolder.descView.setVisibility(View.VISIBLE);
                    }

                    if (TextUtils.isEmpty(nativeAd.getIconUrl())) {
                        adHolder.iconView.setVisibility(View.GONE);
                    } else {
                        Glide.with(activity)
                                .load(nativeAd.getIconUrl())
                                .apply(new RequestOptions().override(Integer.MIN_VALUE))
                                .into(adHolder.iconView);
                    }

                    String text = getCtaText(nativeAd.getInteractionType());
                    if (text == null) {
                        adHolder.ctaView.setVisibility(View.GONE);
                    } else {
                        adHolder.ctaView.setText(text);
                    }

                    View videoView = nativeAd.getVideoView();
                    if (videoView == null) {
                        adHolder.videoContainer.setVisibility(View.GONE);
                        adHolder.imagesContainer.setVisibility(View.VISIBLE);

                        List<String> imageUrls = nativeAd.getImageUrls();
                        if (imageUrls != null) {
                            adHolder.imagesContainer.removeAllViews();
                            for (String url : imageUrls) {
                                ImageView iv = new ImageView(activity);
                                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                                adHolder.imagesContainer.addView(iv, new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                ));
                                Glide.with(activity)
                                        .load(url)
                                        .into(iv);
                            }
                        }
                    } else {
                        if (videoView.getParent() != null) {
                            ((ViewGroup)videoView.getParent()).removeAllViews();
                        }

                        adHolder.imagesContainer.setVisibility(View.GONE);
                        adHolder.videoContainer.setVisibility(View.VISIBLE);
                        adHolder.videoContainer.removeAllViews();
                        adHolder.videoContainer.addView(videoView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        ));
                    }

                    ChannelNativeAds channelAds = nativeAd.getChannelNativeAds();
                    if (channelAds.csjNative != null) {
                        if (adHolder.adLogoView != null) {
                            adHolder.adLogoView.setVisibility(View.VISIBLE);
                            Glide.with(activity.getApplicationContext())
                                    .load(R.drawable.csj_ad_logo)
                                    .apply(new RequestOptions().override(Integer.MIN_VALUE))
                                    .into(adHolder.adLogoView);
                        }
                    } else if (channelAds.ksNative != null) {
                        if (adHolder.adLogoView != null) {
                            adHolder.adLogoView.setVisibility(View.VISIBLE);
                            Glide.with(activity.getApplicationContext())
                                    .load(R.drawable.ks_ad_logo)
                                    .apply(new RequestOptions().override(Integer.MIN_VALUE))
                                    .into(adHolder.adLogoView);
                        }
                    } else if (channelAds.baiduNative != null) {
                        if (adHolder.adLogoView != null) {
                            adHolder.adLogoView.setVisibility(View.VISIBLE);
                            String iconUrl = ((IBasicCPUData) channelAds.baiduNative).getAdLogoUrl();
                            Glide.with(activity.getApplicationContext())
                                    .load(iconUrl)
                                    .apply(new RequestOptions().error(R.drawable.baidu_ad_logo).override(Integer.MIN_VALUE))
                                    .into(adHolder.adLogoView);
                        }
                    } else {
                        adHolder.adLogoView.setVisibility(View.GONE);
                    }

                    // Children other than the native and express ad views are shown only for GDT ads
                    if (channelAds.gdtNative == null) {
                        int count = adHolder.adContainer.getChildCount();
                        for (int i = 0; i < count; i++) {
                            View childAt = adHolder.adContainer.getChildAt(i);
                            if (!(childAt instanceof FunNativeView) && childAt.getId() != com.xyz.dom.R.id.express_ad_view) {
                                childAt.setVisibility(View.INVISIBLE);
                            }                    }
                    } else {
                        int count = adHolder.adContainer.getChildCount();
                        for (int i = 0; i < count; i++) {
                            View childAt = adHolder.adContainer.getChildAt(i);
                            if (!(childAt instanceof FunNativeView) && childAt.getId() != com.xyz.dom.R.id.express_ad_view) {
                                childAt.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    AdEventLogger.reportBoolEvent("", channelId + StringDecoder.decode(""), StringDecoder.decode(""), false);
                    nativeAd.show(
                            activity,
                            adHolder.expressAdView,
                            adHolder.visibilityViews,
                            adHolder.clickableViews,
                            new AdShowListener(activity, channelAds, channelId + StringDecoder.decode(""), new AdEventListener(channelId))
                    );
                }
            } else if (AdPolicy.shouldHideSlot()) {
                adHolder.adContainer.setVisibility(View.GONE);
                adHolder.loadingView.setVisibility(View.GONE);
                adHolder.loadAnimation.setVisibility(View.GONE);
            } else {
                adHolder.adContainer.setVisibility(View.INVISIBLE);
                adHolder.loadingView.setVisibility(View.VISIBLE);
                adHolder.loadAnimation.setVisibility(View.VISIBLE);
                adHolder.loadAnimation.playAnimation();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        IBasicCPUData item = items.get(position);
        String type = item.getType();
        if (StringDecoder.decode("").equals(type)) {
            return VIEW_TYPE_AD;
        }

        return VIEW_TYPE_NEWS;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setAdsEnabled(boolean enabled) {
        this.adsEnabled = enabled;
        adCount = AdConfigManager.getRiskSettings(AdConfig.riskLevels.get(StringDecoder.decode(enabled ? "" : ""))).adCount;
        sixRiskCount = AdConfigManager.getRiskSettings(AdConfig.RiskLevel.SIX_RISK).adCount;
    }

    public void setListener(RefreshCallback listener) {
        this.listener = listener;
    }

    public void addItems(List<IBasicCPUData> data,boolean isRefreshable,boolean isRefresh) {
        if (!isRefreshable && isRefresh) {
            items.clear();
        }

        if (items.size() > 0) {
            items.addAll(data);
            notifyItemRangeInserted(items.size()-data.size(), data.size());
        } else {
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<IBasicCPUData> getItems() {
        return items;
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RelativeLayout newsItemView;

        public NewsViewHolder(View itemView) {
            super(itemView);

            newsItemView = itemView.findViewById(R.id.news_item_view);
            newsItemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            IBasicCPUData item = items.get(position);
            item.handleClick(view);
        }
    }

    public class AdViewHolder extends BaseAdViewHolder {
        public TextView titleView;
        public TextView descView;
        public ImageView iconView;
        public LinearLayout imagesContainer;
        public ImageView adLogoView;
        public FrameLayout videoContainer;
        public TextView ctaView;
        public ConstraintLayout expressAdView;
        public RelativeLayout loadingView;
        public LottieAnimationView loadAnimation;
        public NativeAdContainer adContainer;
        public NativeAdContainer expressContainer;
        public List<View> visibilityViews = new ArrayList<>();
        public List<View> clickableViews = new ArrayList<>();

        public AdViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(com.xyz.dom.R.id.title);
            descView = itemView.findViewById(com.xyz.dom.R.id.desc);
            iconView = new ImageView(activity);
            imagesContainer = itemView.findViewById(com.xyz.dom.R.id.images);
            adLogoView = itemView.findViewById(com.xyz.dom.R.id.ad_logo);
            videoContainer = itemView.findViewById(com.xyz.dom.R.id.video_container);
            ctaView = itemView.findViewById(com.xyz.dom.R.id.interaction);
            expressAdView = itemView.findViewById(com.xyz.dom.R.id.express_ad_view);
            loadingView = itemView.findViewById(R.id.rl_load);
            loadAnimation = itemView.findViewById(R.id.load_animation);
            adContainer = itemView.findViewById(R.id.ad_container);
            expressContainer = itemView.findViewById(R.id.ad_express);

            visibilityViews.add(expressAdView);
            visibilityViews.add(ctaView);
            visibilityViews.add(videoContainer);
            visibilityViews.add(imagesContainer);
            visibilityViews.add(iconView);
            visibilityViews.add(descView);
            visibilityViews.add(titleView);
            visibilityViews.add(adContainer);

            clickableViews.add(ctaView);
        }
    }

    public String getCtaText(FunNativeAd.InteractionType interactionType) {
        if (interactionType == FunNativeAd.InteractionType.TYPE_BROWSE) {
            return activity.getString(R.string.cta_browse);
        } else if (interactionType == FunNativeAd.InteractionType.TYPE_DIAL) {
            return activity.getString(R.string.cta_dial);
        } else if (interactionType == FunNativeAd.InteractionType.TYPE_DOWNLOAD) {
            return activity.getString(R.string.cta_download);
        }

        return null;
    }

    public interface RefreshCallback {
        void onDataChanged();
    }

    // Reports scroll depth once after the 5th and once after the 10th item
    private void reportExposure(int position) {
        if(position>5 && !reportedAtFive){
            reportedAtFive = true;
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(StringDecoder.decode(""),StringDecoder.decode(""));
        }
        if(position>10 && !reportedAtTen){
            Analytics.getInstance(BoostApplication.getInstance()).recordValue(StringDecoder.decode(""),StringDecoder.decode(""));
            reportedAtTen = true;
        }
    }

    public static class AdEventListener extends FunSimpleAdInteractionListener {
        private String channelId;

        public AdEventListener(String channelId) {
            this.channelId = channelId;
        }

        @Override
        public void onAdShow(String adType, String channel, String instanceId) {
            super.onAdShow(adType, channel, instanceId);

            AdEventLogger.reportTimed(adType, channelId + StringDecoder.decode(""), StringDecoder.decode(""),  false, 0);
        }

        @Override
        public void onAdClicked(String adType, String channel, String instanceId) {
            super.onAdClicked(adType, channel, instanceId);

            AdEventLogger.reportThrottled(adType, channelId + StringDecoder.decode(""), StringDecoder.decode(""));
        }

        @Override
        public void onAdError(String error) {
            super.onAdError(error);

            AdEventLogger.reportFull(error, StringDecoder.decode(""), channelId + StringDecoder.decode(""), StringDecoder.decode(""), false, 0);
        }
    }
}
