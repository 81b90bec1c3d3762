package app.booster.core;

import android.content.Context;

import com.app.booster.utils.SignatureChecker;
import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class AdViewModel {

    private static final String logTag = "";

    public static String sdkName = StringDecoder.decode("");

    private int slotId;
    private final NativeCPUManager cpuManager;

    private boolean loadingMore = true;
    private int pageIndex = 0;
    private CpuAdCallback listener;

    public AdViewModel(Context context, int slotId, CpuAdCallback listener) {
        this.slotId = slotId;
        String mid = SignatureChecker.getInstance().getBaiduId();
        Logger.log(logTag, StringDecoder.decode("") + mid + StringDecoder.decode("") + slotId);
        cpuManager = new NativeCPUManager(context, mid, new NativeCpuAdListener());
        AppActivity.canLpShowWhenLocked(true);
        cpuManager.setPageSize(20);
        this.listener = listener;
    }

    private void loadPage() {
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        String subChannelId = StringDecoder.decode("");
        builder.setSubChannelId(subChannelId);
        cpuManager.setRequestParameter(builder.build());
        cpuManager.setRequestTimeoutMillis(10000);
        // The page after the current one when loading more, otherwise page 1
        int pageIndex = 1;
        if (loadingMore) pageIndex += this.pageIndex;
        this.pageIndex = pageIndex;
        cpuManager.loadAd(pageIndex, slotId, false);
    }

    public long getLastLoadTime() {
        return AppPrefs3.getTimedLong(slotId);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void rollBackPage() {
        pageIndex--;
    }

    public void markLoadTime() {
        AppPrefs3.setTimedLong(slotId, System.currentTimeMillis());
    }

    public void refresh() {
        loadingMore = false;
        loadPage();
    }

    public void loadMore() {
        loadingMore = true;
        loadPage();
    }

    public static class WeakCpuAdListener implements CpuAdCallback {

        public final WeakReference<CpuAdCallback> listenerRef;

        public WeakCpuAdListener(CpuAdCallback listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onLoadStart() {
            CpuAdCallback listener = listenerRef.get();
            if (listener == null) return;
            listener.onLoadStart();
        }

        @Override
        public void onAdsLoaded(List<IBasicCPUData> ads) {
            CpuAdCallback listener = listenerRef.get();
            if (listener == null) return;
            listener.onAdsLoaded(ads);
        }

        @Override
        public void onLoadFailed() {
            CpuAdCallback listener = listenerRef.get();
            if (listener == null) return;
            listener.onLoadFailed();
        }
    }

    public class NativeCpuAdListener implements NativeCPUManager.CPUAdListener {
        @Override
        public void onAdError(String s, int i) {
            if (listener != null) listener.onLoadFailed();
        }

        @Override
        public void onAdLoaded(List<IBasicCPUData> list) {
            if (listener != null) listener.onAdsLoaded(list);
        }

        @Override
        public void onLpCustomEventCallBack(HashMap<String, Object> hashMap,
                                            NativeCPUManager.DataPostBackListener dataPostBackListener) {
            // ignore
        }

        @Override
        public void onDisLikeAdClick(int i, String s) {
            // ignore
        }

        @Override
        public void onVideoDownloadFailed() {
            // ignore
        }

        @Override
        public void onVideoDownloadSuccess() {
            // ignore
        }

        @Override
        public void onExitLp() {
            // ignore
        }
    }

    public interface CpuAdCallback {
        default void onLoadStart() {}

        void onAdsLoaded(List<IBasicCPUData> list);

        void onLoadFailed();
    }

}
