package com.dalveza.blswlm.live.service;

/**
 * Ack (succeedEvent) of a message this client sent; messageTypeName is the type of that message.
 */
public class SuccessMsg extends BaseSocketMsg {

    private String messageTypeName;
    private String tip;

    public String getMessageTypeName() {
        return messageTypeName;
    }

    public String getTip() {
        return tip;
    }
}
