// Stands in for the Pangle ad SDK's config.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    /**
     * The builder ignores every value in this stub.
     */
    public static class Builder {
        public Builder appId(String appId) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder debug(boolean debug) { return this; }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
