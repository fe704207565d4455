package com.dalveza.blswlm.event;

/**
 * EventBus event: the host takes a member off the mic.
 */
public class HostForceMicEvent {

    private String uid;

    public HostForceMicEvent(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
