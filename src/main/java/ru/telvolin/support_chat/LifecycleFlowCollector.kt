/*
 * Collects chat events and UI state only while the chat fragment is at least STARTED, by running a
 * SampledFlowCollector inside repeatOnLifecycle.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal class LifecycleFlowCollector(
    private val lifecycleOwner: ChatFragment,
    private val events: SharedFlow<ChatEvent>,
    private val uiState: StateFlow<ChatUiState>,
) {
    suspend fun collect() {
        // The block is cancelled on STOP and run again on the next START, so each restart builds a
        // fresh collector; the call suspends until the lifecycle is destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SampledFlowCollector(
                events = events,
                uiState = uiState,
                lifecycleOwner = lifecycleOwner
            ).collectState()
        }
    }
}
