/*
 * Stand-in for RongCloud Beauty (cn.rongcloud.sdk:beauty), native and served by no registry. Nothing is drawn: the engine keeps the option and filter it is given (the current option is
 * the object getCurrentBeautyOption returns), and reset clears both.
 */
package cn.rongcloud.beauty;

public class RCRTCBeautyEngine {

    private static final RCRTCBeautyEngine sInstance = new RCRTCBeautyEngine();

    private boolean mBeautyEnabled;
    private RCRTCBeautyOption mBeautyOption = new RCRTCBeautyOption();
    private RCRTCBeautyFilter mBeautyFilter = RCRTCBeautyFilter.NONE;

    public static RCRTCBeautyEngine getInstance() {
        return sInstance;
    }

    public RCRTCBeautyOption getCurrentBeautyOption() {
        return mBeautyOption;
    }

    public void setBeautyOption(boolean enable, RCRTCBeautyOption option) {
        mBeautyEnabled = enable;
        mBeautyOption = option;
    }

    public void setBeautyFilter(RCRTCBeautyFilter filter) {
        mBeautyFilter = filter;
    }

    public void reset() {
        mBeautyEnabled = false;
        mBeautyOption = new RCRTCBeautyOption();
        mBeautyFilter = RCRTCBeautyFilter.NONE;
    }
}
