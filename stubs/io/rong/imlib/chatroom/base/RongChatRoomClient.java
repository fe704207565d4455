/*
 * Stand-in for RongCloud's chat-room client (cn.rongcloud.sdk:im_chatroom), native and served by
 * no registry. A room's messages are those kept by RongCoreClient for CHATROOM/roomId (sent with
 * RongIMClient.sendMessage or arrived through RongIMClient.receiveMessage). Joining succeeds and,
 * as the real SDK does, hands the room's latest defMessageCount messages (oldest first) to the
 * receive listeners; quitting succeeds. Callbacks run on the calling thread.
 */
package io.rong.imlib.chatroom.base;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class RongChatRoomClient extends RongCoreClient {

    private static final RongChatRoomClient sInstance = new RongChatRoomClient();

    public static RongChatRoomClient getInstance() {
        return sInstance;
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, IRongCoreCallback.OperationCallback callback) {
        callback.onSuccess();
        List<Message> all = messages(Conversation.ConversationType.CHATROOM, chatRoomId);
        for (int i = Math.max(0, all.size() - defMessageCount); i < all.size(); i++) {
            dispatch(all.get(i));
        }
    }

    public void quitChatRoom(String chatRoomId, IRongCoreCallback.OperationCallback callback) {
        callback.onSuccess();
    }

    /**
     * Up to count messages sent after recordTime, oldest first (order: ASC, the only one there is).
     * syncTime is the sent time of the last one returned.
     */
    public void getChatroomHistoryMessages(String targetId, long recordTime, int count, IRongCoreEnum.TimestampOrder order,
                                           IRongCoreCallback.IChatRoomHistoryMessageCallback callback) {
        List<Message> result = new ArrayList<>();
        for (Message message : messages(Conversation.ConversationType.CHATROOM, targetId)) {
            if (result.size() < count && message.getSentTime() > recordTime) {
                result.add(message);
            }
        }
        callback.onSuccess(result, result.isEmpty() ? recordTime : result.get(result.size() - 1).getSentTime());
    }
}
