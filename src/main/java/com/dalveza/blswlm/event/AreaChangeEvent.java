package com.dalveza.blswlm.event;

/**
 * EventBus event: the chosen area changed, area-bound lists reload.
 */
public class AreaChangeEvent {

}
