/*
 * Carries one received chat-room Message in a public field to whoever handles this event.
 */
package com.dalveza.blswlm.live.event;

import io.rong.imlib.model.Message;

public class ChatRoomMessageArrivedEvent {
    public Message message;

    public ChatRoomMessageArrivedEvent(Message message) {
        this.message = message;
    }
}
