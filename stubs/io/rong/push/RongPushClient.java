/* Stand-in for RongCloud Push's RongPushClient (cn.rongcloud.sdk:push), native and served by no registry: keeps the vendor push config; no push arrives here. */
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {

    private static PushConfig sPushConfig;

    public static void setPushConfig(PushConfig config) {
        sPushConfig = config;
    }
}
