/* Stand-in for RongCloud IMLib's Conversation (cn.rongcloud.sdk:im_libcore), native and served by no registry: the conversation types the app uses. */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        CHATROOM,
        SYSTEM
    }
}
