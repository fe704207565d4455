/*
 * Stand-in for RongCloud IMLib's Message (cn.rongcloud.sdk:im_libcore), native and served by no
 * registry. Id, UId, sender and sent time are filled in by the stand-in client when the message is
 * sent or arrives.
 */
package io.rong.imlib.model;

public class Message {

    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private MessageContent mContent;
    private int mMessageId;
    private String mUId;
    private String mSenderUserId;
    private long mSentTime;
    private String mExtra;
    private MessageConfig mMessageConfig;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.mTargetId = targetId;
        message.mConversationType = type;
        message.mContent = content;
        return message;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public MessageContent getContent() {
        return mContent;
    }

    public int getMessageId() {
        return mMessageId;
    }

    public void setMessageId(int messageId) {
        mMessageId = messageId;
    }

    public String getUId() {
        return mUId;
    }

    public void setUId(String uId) {
        mUId = uId;
    }

    public String getSenderUserId() {
        return mSenderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        mSenderUserId = senderUserId;
    }

    public long getSentTime() {
        return mSentTime;
    }

    public void setSentTime(long sentTime) {
        mSentTime = sentTime;
    }

    public void setExtra(String extra) {
        mExtra = extra;
    }

    public void setMessageConfig(MessageConfig messageConfig) {
        mMessageConfig = messageConfig;
    }
}
