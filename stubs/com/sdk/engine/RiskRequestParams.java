package com.sdk.engine;

/**
 * Stand-in for the risk engine's request parameters (com.sdk.engine, not served by any registry):
 * the device's IP, the scene and the timeout.
 */
public class RiskRequestParams {
    public final String ip;
    public final int scene;
    public final long timeout;

    private RiskRequestParams(Builder builder) {
        this.ip = builder.ip;
        this.scene = builder.scene;
        this.timeout = builder.timeout;
    }

    /** Builds the parameters. */
    public static class Builder {
        private String ip;
        private int scene;
        private long timeout;

        public Builder setIp(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder setScene(int scene) {
            this.scene = scene;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public RiskRequestParams build() {
            return new RiskRequestParams(this);
        }
    }
}
