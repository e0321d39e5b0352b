/*
 * Runs handleStateChange, built from the ChatFragment and the ChatScrollListener, for each value
 * of a state flow.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

public class StateFlowCollectorCoroutine(
    private val flow: StateFlow<Any?>,
    private val handler: ChatFragment,
    private val sink: ChatScrollListener
) {
    public suspend fun collect() {
        // A StateFlow never completes, so this suspends until cancelled; the action runs first for
        // the current value.
        flow.onEach(handleStateChange(handler, sink)).collect()
    }
}
