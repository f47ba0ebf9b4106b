package com.dravator.basic.dao.model.events;

/**
 * An event carried by BroadcastEventBus.
 */
public interface Event {
}
