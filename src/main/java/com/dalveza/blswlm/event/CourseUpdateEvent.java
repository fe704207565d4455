package com.dalveza.blswlm.event;

/**
 * EventBus event: a course or meeting was edited.
 */
public class CourseUpdateEvent {

    private String courseId;

    public CourseUpdateEvent(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }
}
