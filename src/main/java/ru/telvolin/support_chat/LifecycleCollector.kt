/*
 * Restarts collection each time the fragment reaches STARTED, handing the state flow, scroll
 * listener and fragment to StateFlowCollectorCoroutine.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

/**
 * Обертка над корутиной для сбора [StateFlow] при переходе фрагмента в [Lifecycle.State.STARTED]
 */
internal class LifecycleCollector(
    private val lifecycleOwner: ChatFragment,
    private val stateFlow: StateFlow<Unit>,
    private val actions: ChatScrollListener
) {

    suspend fun collect() {
        // repeatOnLifecycle cancels the block when the lifecycle falls below STARTED and suspends
        // until the lifecycle is destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StateFlowCollectorCoroutine(stateFlow, actions, lifecycleOwner).invoke(this)
        }
    }
}
