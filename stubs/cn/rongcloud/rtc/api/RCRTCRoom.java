/*
 * Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: a joined room. It keeps its remote users and the room's merged live streams, which exist
 * once some remote user publishes. Events go to the registered listener on the calling thread.
 * Stand-in entries (not in the real SDK), through which other members are reported:
 * - remoteUserJoined(userId, extra): the member enters (onUserJoined);
 * - remoteUserPublished(userId): they publish their default camera and mic streams
 *   (onRemoteUserPublishResource); the first publisher also brings the live streams
 *   (onPublishLiveStreams), which audience members subscribe to.
 */
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.center.RCRemoteUserImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RCRTCRoom {

    private final String mRoomId;
    private final RCRTCLocalUser mLocalUser;
    private final List<RCRTCRemoteUser> mRemoteUsers = new CopyOnWriteArrayList<>();
    private final List<RCRTCInputStream> mLiveStreams = new CopyOnWriteArrayList<>();
    private IRCRTCRoomEventsListener mListener;

    RCRTCRoom(String roomId, RCRTCLocalUser localUser) {
        mRoomId = roomId;
        mLocalUser = localUser;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public RCRTCLocalUser getLocalUser() {
        return mLocalUser;
    }

    public List<RCRTCRemoteUser> getRemoteUsers() {
        return new ArrayList<>(mRemoteUsers);
    }

    public List<RCRTCInputStream> getLiveStreams() {
        return new ArrayList<>(mLiveStreams);
    }

    public void registerRoomListener(IRCRTCRoomEventsListener listener) {
        mListener = listener;
    }

    public void unregisterRoomListener() {
        mListener = null;
    }

    /**
     * Stand-in entry: member userId, whose join carried extra, enters the room.
     */
    public RCRTCRemoteUser remoteUserJoined(String userId, String extra) {
        RCRTCRemoteUser user = new RCRemoteUserImpl(userId, extra);
        mRemoteUsers.add(user);
        if (mListener != null) {
            mListener.onUserJoined(user);
        }
        return user;
    }

    /**
     * Stand-in entry: member userId, already in the room, publishes their camera and microphone.
     */
    public void remoteUserPublished(String userId) {
        RCRTCRemoteUser user = find(userId);
        List<RCRTCInputStream> streams = Arrays.asList(
                new RCRTCVideoInputStream(userId, RCRTCStream.RCRTCType.DEFAULT, RCRTCEngine.TAG),
                new RCRTCInputStream(userId, RCRTCMediaType.AUDIO, RCRTCStream.RCRTCType.DEFAULT, RCRTCEngine.TAG));
        user.mStreams.addAll(streams);
        if (mListener != null) {
            mListener.onRemoteUserPublishResource(user, new ArrayList<>(streams));
        }
        if (mLiveStreams.isEmpty()) {
            mLiveStreams.add(new RCRTCVideoInputStream(userId, RCRTCStream.RCRTCType.LIVE, RCRTCEngine.TAG));
            mLiveStreams.add(new RCRTCInputStream(userId, RCRTCMediaType.AUDIO, RCRTCStream.RCRTCType.LIVE, RCRTCEngine.TAG));
            if (mListener != null) {
                mListener.onPublishLiveStreams(getLiveStreams());
            }
        }
    }

    private RCRTCRemoteUser find(String userId) {
        for (RCRTCRemoteUser user : mRemoteUsers) {
            if (user.getUserId().equals(userId)) {
                return user;
            }
        }
        return null;
    }
}
