/*
 * Write side of the actions bottom sheet state: a suspending emit that publishes a new sheet
 * state.
 */
package ru.telvolin.books.player.service.ppc.producers

import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.podcast.PodcastActionsBottomSheetData

interface ActionsSheetStateEventProducer {
    suspend fun emit(data: BottomSheetState<PodcastActionsBottomSheetData>)
}
