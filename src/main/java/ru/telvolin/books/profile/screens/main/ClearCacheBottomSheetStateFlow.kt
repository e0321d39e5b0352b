package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow used while the clear-bottom-sheet is open. Maps every emission of `updaterMediaSizeEvent`
 * to a [ClearBottomSheetState.Visible].
 */
internal class ClearCacheBottomSheetStateFlow(
    private val source: Flow<Unit>,
    private val model: ProfileViewModel,
) : Flow<ClearBottomSheetState.Visible> {
    override suspend fun collect(collector: FlowCollector<ClearBottomSheetState.Visible>) {
        // Each collect wraps the downstream in a fresh ClearCacheBottomSheetStateCollector, so
        // separate subscribers share no collector instance.
        source.collect(ClearCacheBottomSheetStateCollector(collector, model))
    }
}
