/*
 * Forwards only ON_LAUNCH events from the wrapped lifecycle flow and drops every other event, so
 * downstream collectors act only on launch.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.core.utils.LifecycleEvent

class OnLaunchEventFlow(private val flow: Flow<LifecycleEvent>): Flow<LifecycleEvent> {

    override suspend fun collect(collector: FlowCollector<LifecycleEvent>) {
        flow.collect {
            if (it == LifecycleEvent.ON_LAUNCH) {
                collector.emit(it)
            }
        }
    }
}
