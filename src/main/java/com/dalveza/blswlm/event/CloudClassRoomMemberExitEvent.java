package com.dalveza.blswlm.event;

/**
 * EventBus event: the viewer left a cloud classroom.
 */
public class CloudClassRoomMemberExitEvent {

    private String roomId;
    private String courseId;

    public CloudClassRoomMemberExitEvent(String roomId, String courseId) {
        this.roomId = roomId;
        this.courseId = courseId;
    }
}
