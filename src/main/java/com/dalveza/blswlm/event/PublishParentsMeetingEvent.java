package com.dalveza.blswlm.event;

/**
 * EventBus event: a parents meeting was published.
 */
public class PublishParentsMeetingEvent {

}
