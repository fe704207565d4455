package com.dalveza.blswlm.live.service;

/**
 * A live WebSocket frame; messageType says which message it is.
 */
public class BaseSocketMsg {

    private String messageType;

    public String getMessageType() {
        return messageType;
    }
}
