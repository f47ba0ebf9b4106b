/*
 * Empty marker message with only the default constructor.
 */
package com.dravator.basic.dao.model.events;

public class FollowListChangeEvent {
}
