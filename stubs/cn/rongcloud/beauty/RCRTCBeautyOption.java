/* Stand-in for RongCloud Beauty (cn.rongcloud.sdk:beauty), native and served by no registry: beauty levels (0-9), kept as set. */
package cn.rongcloud.beauty;

public class RCRTCBeautyOption {

    private int mWhitenessLevel;
    private int mSmoothLevel;
    private int mRuddyLevel;
    private int mBrightLevel;

    public int getWhitenessLevel() {
        return mWhitenessLevel;
    }

    public void setWhitenessLevel(int whitenessLevel) {
        mWhitenessLevel = whitenessLevel;
    }

    public int getSmoothLevel() {
        return mSmoothLevel;
    }

    public void setSmoothLevel(int smoothLevel) {
        mSmoothLevel = smoothLevel;
    }

    public int getRuddyLevel() {
        return mRuddyLevel;
    }

    public void setRuddyLevel(int ruddyLevel) {
        mRuddyLevel = ruddyLevel;
    }

    public int getBrightLevel() {
        return mBrightLevel;
    }

    public void setBrightLevel(int brightLevel) {
        mBrightLevel = brightLevel;
    }
}
