package com.dalveza.blswlm.event;

/**
 * EventBus event: the posts of a circle changed.
 */
public class CircleDynamicEvent {

    private String circleId;

    public CircleDynamicEvent(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleId() {
        return circleId;
    }
}
