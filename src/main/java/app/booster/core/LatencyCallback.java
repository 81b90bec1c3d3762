package app.booster.core;

import com.app.booster.ui.wifi.speedtest.core.latency.LatencyResult;

public interface LatencyCallback {
	void onResult(LatencyResult result);
	void onFail();
}
