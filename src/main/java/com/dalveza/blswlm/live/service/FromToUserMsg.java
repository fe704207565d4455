package com.dalveza.blswlm.live.service;

/**
 * Mic apply/invite/answer message between the host and a member; userName is the sender.
 */
public class FromToUserMsg extends BaseSocketMsg {

    private String userName;

    public String getUserName() {
        return userName;
    }
}
