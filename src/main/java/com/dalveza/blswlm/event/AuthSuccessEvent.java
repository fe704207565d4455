package com.dalveza.blswlm.event;

/**
 * EventBus event: real-name authentication succeeded.
 */
public class AuthSuccessEvent {

}
