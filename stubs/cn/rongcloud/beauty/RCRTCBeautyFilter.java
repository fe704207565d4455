/* Stand-in for RongCloud Beauty (cn.rongcloud.sdk:beauty), native and served by no registry: the beauty filters. */
package cn.rongcloud.beauty;

public enum RCRTCBeautyFilter {
    NONE,
    ESTHETIC,
    FRESH,
    ROMANTIC
}
