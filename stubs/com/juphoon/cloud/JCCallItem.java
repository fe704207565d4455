/* Stand-in for Juphoon's JCCallItem (com.juphoon.cloud, vendor SDK that nothing here serves): one
 * call with the watch. Videos render nothing: their canvases hold blank views. */
package com.juphoon.cloud;

import android.view.View;

/**
 * Keeps call state in plain fields that JCCall writes. Both start methods ignore renderType and
 * return one cached blank canvas per side until the matching stop method drops it, whereas the SDK
 * uses the render type to fit the video in its view.
 */
public class JCCallItem {

    public static final int STATE_PENDING = 1;
    public static final int STATE_TALKING = 3;
    public static final int STATE_OK = 4;
    public static final int STATE_CANCEL = 5;
    public static final int STATE_CANCELED = 6;

    private final JCClient mClient;
    final String mUserId;
    final int mDirection;
    int mState = STATE_PENDING;
    boolean mVideo;
    boolean mMicrophoneMute;
    boolean mUploadVideoStreamSelf;
    boolean mUploadVideoStreamOther;
    private JCMediaDeviceVideoCanvas mSelfCanvas;
    private JCMediaDeviceVideoCanvas mOtherCanvas;

    JCCallItem(JCClient client, String userId, int direction, boolean video) {
        mClient = client;
        mUserId = userId;
        mDirection = direction;
        mVideo = video;
        mUploadVideoStreamSelf = video;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getDisplayName() {
        return mUserId;
    }

    /** JCCall.DIRECTION_IN or DIRECTION_OUT. */
    public int getDirection() {
        return mDirection;
    }

    public int getState() {
        return mState;
    }

    public boolean getVideo() {
        return mVideo;
    }

    public boolean getMicrophoneMute() {
        return mMicrophoneMute;
    }

    public boolean getUploadVideoStreamSelf() {
        return mUploadVideoStreamSelf;
    }

    public boolean getUploadVideoStreamOther() {
        return mUploadVideoStreamOther;
    }

    public JCMediaDeviceVideoCanvas startSelfVideo(int renderType) {
        if (mSelfCanvas == null) {
            mSelfCanvas = new JCMediaDeviceVideoCanvas(new View(mClient.mContext));
        }
        return mSelfCanvas;
    }

    public void stopSelfVideo() {
        mSelfCanvas = null;
    }

    public JCMediaDeviceVideoCanvas startOtherVideo(int renderType) {
        if (mOtherCanvas == null) {
            mOtherCanvas = new JCMediaDeviceVideoCanvas(new View(mClient.mContext));
        }
        return mOtherCanvas;
    }

    public void stopOtherVideo() {
        mOtherCanvas = null;
    }

    /** What an update changed; the stand-in's callers read the item itself. */
    public static class ChangeParam {
    }
}
