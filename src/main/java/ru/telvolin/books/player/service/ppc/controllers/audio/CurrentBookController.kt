/*
 * Keeps the widget's current book in step with playback. create runs two collectors side by side
 * in one coroutineScope. The first turns each audio content state into a CurrentBookEvent.Add. The
 * second applies each observed Add or Delete event through inputApi, saving or clearing the
 * widget's book.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEvent
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEventProvider
import ru.telvolin.books.player.service.ppc.providers.CurrentBookObserveProvider

class CurrentBookController(
    private val currentBookEventProvider: CurrentBookEventProvider,
    private val currentBookObserveProvider: CurrentBookObserveProvider,
    private val audioDataObserveProvider: AudioDataObserveProvider,
    private val inputApi: PlayerInputApi,
) : PlayerController {

    /**
     * Suspends until both child collectors finish, because coroutineScope waits for its children;
     * cancelling the caller cancels both loops together.
     */
    override suspend fun create() {
        coroutineScope {
            launch {
                // States of any other ContentData type are dropped, so only audio content ever
                // produces an Add event.
                audioDataObserveProvider.state
                    .filterIsInstance<ContentData.AudioData>()
                    .collect {
                        currentBookEventProvider.emit(CurrentBookEvent.Add(it.content))
                    }
            }

            launch {
                // Events other than Add and Delete fall through both checks and cause no widget
                // call.
                currentBookObserveProvider.event.collect { event ->
                    if (event is CurrentBookEvent.Add) {
                        inputApi.insertCurrentBookForWidget(event.content)
                    }

                    if (event is CurrentBookEvent.Delete) {
                        inputApi.deleteCurrentBookForWidget()
                    }
                }
            }
        }
    }
}
