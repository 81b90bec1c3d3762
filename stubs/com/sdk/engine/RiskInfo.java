package com.sdk.engine;

/**
 * Stand-in for the risk engine's answer (com.sdk.engine, not served by any registry): a result code
 * (0 success) and the device's risk UUID.
 */
public class RiskInfo {
    private final int resultCode;
    private final String uuid;

    public RiskInfo(int resultCode, String uuid) {
        this.resultCode = resultCode;
        this.uuid = uuid;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getUUID() {
        return uuid;
    }
}
