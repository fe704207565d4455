/* Stand-in for RongCloud IMLib's MessageConfig (cn.rongcloud.sdk:im_libcore), native and served by no registry: per-message push settings. */
package io.rong.imlib.model;

public class MessageConfig {

    private final boolean mDisableNotification;

    private MessageConfig(boolean disableNotification) {
        mDisableNotification = disableNotification;
    }

    public static class Builder {
        private boolean mDisableNotification;

        public Builder setDisableNotification(boolean disableNotification) {
            mDisableNotification = disableNotification;
            return this;
        }

        public MessageConfig build() {
            return new MessageConfig(mDisableNotification);
        }
    }
}
