/*
 * Names the five kinds of SDK callback that JCManager posts as events; subscribers switch on
 * getEventType because the event carries no other data.
 */
package com.dalveza.blswlm.jc.JCWrapper.JCEvent;

/**
 * JC（菊风）SDK 事件，由 JCManager 经 EventBus 发出
 */
public class JCEvent {

    public enum EventType {
        CLIENT_STATE_CHANGE,
        LOGOUT,
        CALL_ADD,
        CALL_UPDATE,
        CALL_REMOVE,
    }

    private final EventType mEventType;

    public JCEvent(EventType eventType) {
        mEventType = eventType;
    }

    public EventType getEventType() {
        return mEventType;
    }
}
