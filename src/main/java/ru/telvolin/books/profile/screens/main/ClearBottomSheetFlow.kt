/*
 * Chooses a clear-sheet state stream from the visible flag and forwards it into the collector;
 * emitAll suspends until that stream completes.
 */
package ru.telvolin.books.profile.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/** Emits either [ClearBottomSheetState.Hidden] or the Visible-case driven by `updaterMediaSizeEvent`. */
internal suspend fun ProfileViewModel.emitClearBottomSheetState(
    collector: FlowCollector<ClearBottomSheetState>,
    visible: Boolean
) {
    val stateFlow: Flow<ClearBottomSheetState> = if (visible) {
        // Visible re-emits on each media-size update event; Hidden emits once.
        ClearCacheBottomSheetStateFlow(updaterMediaSizeEvent.observe(), this)
    } else {
        flowOf(ClearBottomSheetState.Hidden)
    }
    collector.emitAll(stateFlow)
}
