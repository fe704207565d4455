package com.dalveza.blswlm.event;

/**
 * EventBus event: the host accepts the mic request of a member.
 */
public class HostAgreeMicEvent {

    private String uid;

    public HostAgreeMicEvent(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
