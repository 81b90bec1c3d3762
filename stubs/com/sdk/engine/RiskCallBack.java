package com.sdk.engine;

/**
 * Stand-in for the risk engine's callback (com.sdk.engine, not served by any registry).
 */
public interface RiskCallBack {
    void onFinish(RiskInfo riskInfo);
}
