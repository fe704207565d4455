package com.dalveza.blswlm.event;

/**
 * EventBus event: the search history changed.
 */
public class SearchHistoryEvent {

}
