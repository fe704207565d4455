package com.dalveza.blswlm.event;

import com.dalveza.blswlm.live.service.FromToUserMsg;

/**
 * EventBus event: a member accepted the host's mic invitation.
 */
public class JoinerAgreeInvitationEvent {

    private FromToUserMsg msg;

    public JoinerAgreeInvitationEvent(FromToUserMsg msg) {
        this.msg = msg;
    }
}
