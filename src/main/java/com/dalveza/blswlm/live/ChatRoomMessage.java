/*
 * Holds the fields of one chat line. Only the sender name and the text can be read back; the id
 * and avatar are write-only here.
 */
package com.dalveza.blswlm.live;

/**
 * Chat-room text message shown in the live room, taken from a RongIM TextMessage.
 */
public class ChatRoomMessage {

    private int messageId;
    private String userId;
    private String userName;
    private String userAvatar;
    private String content;

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
