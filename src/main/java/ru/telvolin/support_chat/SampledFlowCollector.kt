/*
 * Collects a signal flow at most once per 50 ms, passing each sampled tick to a collector that
 * reads the state flow for the fragment.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.sample

class SampledFlowCollector(
    private val sharedFlow: SharedFlow<Unit>,
    private val stateFlow: StateFlow<ActionResult>,
    private val viewModel: ChatFragment,
) {
    @OptIn(FlowPreview::class)
    suspend fun collectSampled() {
        // sample emits only the latest signal of each 50 ms window, so a burst collapses into one
        // update; a window with no signal emits nothing.
        sharedFlow.sample(50).collect(SampledStateCollector(stateFlow, viewModel))
    }

}
