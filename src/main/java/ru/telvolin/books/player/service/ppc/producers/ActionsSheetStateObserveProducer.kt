/*
 * Read side of the actions bottom sheet state, exposed as a StateFlow so observers always see the
 * latest sheet state.
 */
package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow

import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.podcast.PodcastActionsBottomSheetData

interface ActionsSheetStateObserveProducer {
    val state: StateFlow<BottomSheetState<PodcastActionsBottomSheetData>>
}
