package com.dalveza.blswlm.live.service;

/**
 * Periodic push of the room's view count.
 */
public class PushMemberCountAndListMsg extends BaseSocketMsg {

    private int viewCount;

    public int getViewCount() {
        return viewCount;
    }
}
