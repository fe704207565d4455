package com.dalveza.blswlm.event;

/**
 * EventBus event: the profile changed.
 */
public class UserInfoChangeEvent {

}
