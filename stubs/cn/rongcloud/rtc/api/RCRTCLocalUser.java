/*
 * Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: the local member of a room. Publishing, subscribing and switching role all succeed at once;
 * the role, the published streams (what getStreams returns) and the subscribed ones are kept.
 */
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCSwitchRoleCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCSwitchRoleDataCallback;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCLiveInfo;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.base.RCRTCLiveRole;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * No request reaches a server, so onFailed and onKicked are never called here, while the real SDK
 * reports failures and kicks through them.
 */
public class RCRTCLocalUser {

    private final String mUserId;
    private RCRTCLiveRole mRole;
    private final List<RCRTCOutputStream> mPublished = new CopyOnWriteArrayList<>();
    private final List<RCRTCInputStream> mSubscribed = new CopyOnWriteArrayList<>();

    RCRTCLocalUser(String userId, RCRTCLiveRole role) {
        mUserId = userId;
        mRole = role;
    }

    public String getUserId() {
        return mUserId;
    }

    public List<RCRTCOutputStream> getStreams() {
        return new ArrayList<>(mPublished);
    }

    public void publishDefaultLiveStreams(IRCRTCResultDataCallback<RCRTCLiveInfo> callback) {
        mPublished.clear();
        mPublished.add(RCRTCEngine.getInstance().getDefaultVideoStream());
        mPublished.add(RCRTCEngine.getInstance().getDefaultAudioStream());
        callback.onSuccess(new RCRTCLiveInfo());
    }

    public void unpublishDefaultLiveStreams(IRCRTCResultCallback callback) {
        mPublished.clear();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void subscribeStreams(List<RCRTCInputStream> streams, IRCRTCResultCallback callback) {
        mSubscribed.removeAll(streams);
        mSubscribed.addAll(streams);
        callback.onSuccess();
    }

    public void unsubscribeStreams(List<RCRTCInputStream> streams, IRCRTCResultCallback callback) {
        mSubscribed.removeAll(streams);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void switchToAudience(IRCRTCSwitchRoleCallback callback) {
        mRole = RCRTCLiveRole.AUDIENCE;
        mPublished.clear();
        callback.onSuccess();
    }

    public void switchToBroadcaster(List<RCRTCOutputStream> streams, IRCRTCSwitchRoleDataCallback<RCRTCLiveInfo> callback) {
        mRole = RCRTCLiveRole.BROADCASTER;
        mPublished.clear();
        mPublished.addAll(streams);
        callback.onSuccess(new RCRTCLiveInfo());
    }
}
