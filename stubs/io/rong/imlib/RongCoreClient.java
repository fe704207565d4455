/*
 * Stand-in for RongCloud IMLib's RongCoreClient (cn.rongcloud.sdk:im_libcore), a native SDK that
 * no registry here serves. No network: it keeps the receive listeners and, for RongIMClient and
 * RongChatRoomClient, every conversation's messages in memory, in the order they were sent.
 */
package io.rong.imlib;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongCoreClient {

    private static final List<OnReceiveMessageWrapperListener> sListeners = new CopyOnWriteArrayList<>();
    private static final Map<String, List<Message>> sMessages = new HashMap<>();
    private static int sLastMessageId;
    private static long sLastSentTime;

    protected RongCoreClient() {
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        sListeners.add(listener);
    }

    /**
     * Forgets the listeners and the messages (a new process).
     */
    static synchronized void reset() {
        sListeners.clear();
        sMessages.clear();
    }

    /**
     * Stamps the message as the server would (id, UId, sender, a strictly rising sent time) and
     * appends it to its conversation.
     */
    protected static synchronized void store(Message message, String senderUserId) {
        message.setMessageId(++sLastMessageId);
        message.setUId(UUID.randomUUID().toString());
        message.setSenderUserId(senderUserId);
        sLastSentTime = Math.max(System.currentTimeMillis(), sLastSentTime + 1);
        message.setSentTime(sLastSentTime);
        String key = message.getConversationType() + ":" + message.getTargetId();
        List<Message> list = sMessages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            sMessages.put(key, list);
        }
        list.add(message);
    }

    /**
     * A copy of the conversation's messages, oldest first.
     */
    protected static synchronized List<Message> messages(Conversation.ConversationType type, String targetId) {
        List<Message> list = sMessages.get(type + ":" + targetId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    protected static void dispatch(Message message) {
        for (OnReceiveMessageWrapperListener listener : sListeners) {
            listener.onReceivedMessage(message, new ReceivedProfile());
        }
    }
}
