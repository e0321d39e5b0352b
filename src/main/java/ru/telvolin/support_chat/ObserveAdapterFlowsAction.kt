/*
 * Feeds pairs of the latest document-event list and the latest connection state into
 * FileDialogHandler2, wrapped by PairUnwrappingCollector and FlowEmitFilter.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine

/** Combines the adapter's document events with the view model's connection state and collects them. */
internal class ObserveAdapterFlowsAction(private val chatFragment: ChatFragment) {
    suspend operator fun invoke() {
        with(chatFragment) {
            // A shared flow never completes, so this collect returns only when the calling
            // coroutine is cancelled; combine emits nothing until both flows have produced a
            // value.
            adapter.documentEvents
                .asSharedFlow<List<Any>>()
                .combine(
                    flow = viewModel.connectionState,
                    transform = ::Pair
                )
                .collect(
                    FileDialogHandler2(
                        this
                    ).let(::PairUnwrappingCollector)
                        .let(::FlowEmitFilter)
                )
        }
    }
}
