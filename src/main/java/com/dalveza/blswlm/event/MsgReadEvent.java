package com.dalveza.blswlm.event;

/**
 * EventBus event: messages were marked read.
 */
public class MsgReadEvent {

}
