package com.dalveza.blswlm.event;

/**
 * EventBus event: the message tab reloads.
 */
public class RefreshMsg {

}
