/*
 * Read side of the podcast actions bottom sheet state, exposed as a StateFlow so new collectors
 * get the current value.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

import kotlinx.coroutines.flow.StateFlow

import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.podcast.PodcastActionsBottomSheetData

internal interface ActionsBottomSheetStateObserveProducer {

    val state: StateFlow<BottomSheetState<PodcastActionsBottomSheetData>>
}
