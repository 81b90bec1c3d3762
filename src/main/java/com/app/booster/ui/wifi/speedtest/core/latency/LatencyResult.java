package com.app.booster.ui.wifi.speedtest.core.latency;

/**
 * Outcome of a latency test: the best ping time, the packet-loss text and the jitter (max minus min ping).
 */
public class LatencyResult {
    private Integer pingMillis;
    private String address;
    private String host;

    public void setPingMillis(Integer pingMillis) {
        this.pingMillis = pingMillis;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** Spread between the slowest and fastest ping, in milliseconds. */
    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
