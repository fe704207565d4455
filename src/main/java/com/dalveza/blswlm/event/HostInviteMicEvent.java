package com.dalveza.blswlm.event;

/**
 * EventBus event: the host invites a member to the mic.
 */
public class HostInviteMicEvent {

    private String uid;

    public HostInviteMicEvent(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
