package com.dalveza.blswlm.entity;

/**
 * EventBus event: the watch call was hung up.
 */
public class WatchHungUpEvent {

}
