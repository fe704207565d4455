package com.dalveza.blswlm.event;

/**
 * EventBus event: the like of a post was toggled.
 */
public class DynamicZanEvent {

    private String id;
    private boolean like;

    public DynamicZanEvent(String id, boolean like) {
        this.id = id;
        this.like = like;
    }

    public String getId() {
        return id;
    }

    public boolean isLike() {
        return like;
    }
}
