package com.dalveza.blswlm.event;

/**
 * EventBus event: a post was published.
 */
public class DynamicCreateEvent {

}
