// Stands in for the short-drama SDK's config.
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    private IDJXPrivacyController privacyController;

    public void setPrivacyController(IDJXPrivacyController controller) {
        privacyController = controller;
    }

    /**
     * The builder ignores debug and newUser in this stub.
     */
    public static class Builder {
        public Builder debug(boolean debug) { return this; }
        public Builder newUser(boolean newUser) { return this; }

        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}
