package com.dalveza.blswlm.entity;

/**
 * EventBus event: a new watch chat message.
 */
public class WatchMessageEvent {

}
