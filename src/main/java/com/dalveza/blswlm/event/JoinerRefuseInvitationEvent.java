package com.dalveza.blswlm.event;

import com.dalveza.blswlm.live.service.FromToUserMsg;

/**
 * EventBus event: a member refused the host's mic invitation.
 */
public class JoinerRefuseInvitationEvent {

    private FromToUserMsg msg;

    public JoinerRefuseInvitationEvent(FromToUserMsg msg) {
        this.msg = msg;
    }
}
