package com.dalveza.blswlm.event;

/**
 * EventBus event: the host refuses the mic request of a member.
 */
public class HostRefuseMicEvent {

    private String uid;

    public HostRefuseMicEvent(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
