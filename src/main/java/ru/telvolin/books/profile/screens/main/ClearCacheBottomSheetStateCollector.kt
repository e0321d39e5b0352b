package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.FlowCollector

// Turns each trigger into a visible bottom sheet carrying the current media size.
internal class ClearCacheBottomSheetStateCollector(
    private val collector: FlowCollector<ClearBottomSheetState.Visible>,
    private val viewModel: ProfileViewModel
) : FlowCollector<Unit> {
    /**
     * Media size is read anew on every trigger, so each opening shows the size at that moment.
     */
    override suspend fun emit(value: Unit) {
        // Suspends until the downstream collector accepts the state.
        collector.emit(
            value = ClearBottomSheetState.Visible(
                viewModel.inputProfileApi.getMediaSize(),
                viewModel::onClearByType
            )
        )
    }
}
