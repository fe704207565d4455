package com.dalveza.blswlm.event;

/**
 * EventBus event: a post got a new comment.
 */
public class DynamicAppraiseEvent {

    private String id;

    public DynamicAppraiseEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
