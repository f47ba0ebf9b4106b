/*
 * Single app-wide bus: postEvent emits into one shared flow read through events.
 */
package com.dravator.basic.dao.model.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object BroadcastEventBus{

    /**
     * No replay, so events posted while nobody collects are lost.
     */
    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events.asSharedFlow()

    suspend fun <T : Event> postEvent(event: T) {
        _events.emit(event)
    }
}
