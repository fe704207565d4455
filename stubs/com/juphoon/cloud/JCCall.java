/* Stand-in for Juphoon's JCCall (com.juphoon.cloud, a vendor aar with native code that nothing
 * here serves). It plays the watch, one call at a time, once the client is logged in:
 * - call(): the item is added ringing (STATE_PENDING); a second later the watch answers
 *   (STATE_TALKING, its video flowing on a video call);
 * - watchCalls(userId, video) (entry for tests): the watch calls; answer() takes it to talking;
 * - term() ends the call from here, watchHangsUp() (entry for tests) from the watch: the item is
 *   removed as STATE_OK when it was talking, else STATE_CANCEL (here) / STATE_CANCELED (watch).
 * Callbacks come on the main thread. */
package com.juphoon.cloud;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class JCCall {

    public static final int DIRECTION_IN = 0;
    public static final int DIRECTION_OUT = 1;
    private static final long WATCH_ANSWER_DELAY = 1000;

    private final JCClient mClient;
    private final JCCallCallback mCallback;
    private final List<JCCallItem> mCallItems = new ArrayList<>();

    private JCCall(JCClient client, JCCallCallback callback) {
        mClient = client;
        mCallback = callback;
    }

    public static JCCall create(JCClient client, JCMediaDevice mediaDevice, JCCallCallback callback) {
        return new JCCall(client, callback);
    }

    public boolean call(String userId, boolean video, CallParam callParam) {
        JCCallItem item = addItem(userId, DIRECTION_OUT, video);
        if (item == null) {
            return false;
        }
        mClient.mHandler.postDelayed(() -> {
            if (mCallItems.contains(item) && item.mState == JCCallItem.STATE_PENDING) {
                item.mState = JCCallItem.STATE_TALKING;
                item.mUploadVideoStreamOther = video;
                mCallback.onCallItemUpdate(item, new JCCallItem.ChangeParam());
            }
        }, WATCH_ANSWER_DELAY);
        return true;
    }

    /** The watch userId calls; false when not logged in or already in a call. */
    public boolean watchCalls(String userId, boolean video) {
        return addItem(userId, DIRECTION_IN, video) != null;
    }

    public boolean answer(JCCallItem item, boolean video) {
        if (!mCallItems.contains(item) || item.mDirection != DIRECTION_IN || item.mState != JCCallItem.STATE_PENDING) {
            return false;
        }
        item.mState = JCCallItem.STATE_TALKING;
        item.mUploadVideoStreamOther = item.mVideo;
        item.mVideo = video;
        item.mUploadVideoStreamSelf = video;
        return update(item);
    }

    public boolean term(JCCallItem item, int reason, String description) {
        return remove(item, JCCallItem.STATE_CANCEL, reason, description);
    }

    public void watchHangsUp() {
        if (!mCallItems.isEmpty()) {
            remove(mCallItems.get(0), JCCallItem.STATE_CANCELED, 0, "term by watch");
        }
    }

    public JCCallItem getActiveCallItem() {
        return mCallItems.isEmpty() ? null : mCallItems.get(0);
    }

    public List<JCCallItem> getCallItems() {
        return mCallItems;
    }

    public boolean muteMicrophone(JCCallItem item, boolean mute) {
        if (!mCallItems.contains(item)) {
            return false;
        }
        item.mMicrophoneMute = mute;
        return update(item);
    }

    public boolean enableUploadVideoStream(JCCallItem item) {
        if (!mCallItems.contains(item)) {
            return false;
        }
        item.mUploadVideoStreamSelf = !item.mUploadVideoStreamSelf;
        return update(item);
    }

    private JCCallItem addItem(String userId, int direction, boolean video) {
        if (TextUtils.isEmpty(userId) || mClient.getState() != JCClient.STATE_LOGINED || !mCallItems.isEmpty()) {
            return null;
        }
        JCCallItem item = new JCCallItem(mClient, userId, direction, video);
        mCallItems.add(item);
        mClient.mHandler.post(() -> mCallback.onCallItemAdd(item));
        return item;
    }

    private boolean update(JCCallItem item) {
        mClient.mHandler.post(() -> mCallback.onCallItemUpdate(item, new JCCallItem.ChangeParam()));
        return true;
    }

    private boolean remove(JCCallItem item, int unansweredState, int reason, String description) {
        if (!mCallItems.remove(item)) {
            return false;
        }
        item.mState = item.mState == JCCallItem.STATE_TALKING ? JCCallItem.STATE_OK : unansweredState;
        item.stopSelfVideo();
        item.stopOtherVideo();
        mClient.mHandler.post(() -> mCallback.onCallItemRemove(item, reason, description));
        return true;
    }

    public static class CallParam {
        final String extraParam;
        final String ticket;

        public CallParam(String extraParam, String ticket) {
            this.extraParam = extraParam;
            this.ticket = ticket;
        }
    }
}
