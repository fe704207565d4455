package com.dalveza.blswlm.event;

/**
 * EventBus event: a circle was handed over to another member.
 */
public class CircleTransEvent {

    private String circleId;

    public CircleTransEvent(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleId() {
        return circleId;
    }
}
