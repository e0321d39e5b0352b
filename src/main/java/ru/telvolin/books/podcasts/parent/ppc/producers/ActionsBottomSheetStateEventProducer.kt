/*
 * Write side of the podcast actions bottom sheet state, with a suspending emit.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.bottomsheets.podcast.PodcastActionsBottomSheetData

internal interface ActionsBottomSheetStateEventProducer {

    suspend fun emit(data: BottomSheetState<PodcastActionsBottomSheetData>)
}
