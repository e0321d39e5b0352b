/*
 * Keeps the widget's current-book record in step with podcast playback. Inside one coroutine
 * scope, two collectors run side by side. The first turns each episode in the audio data state
 * into an AddSerial event. The second reacts to current-book events by inserting or deleting the
 * widget's serial book. create suspends until both collectors end, so callers should run it in a
 * cancellable scope.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import androidx.compose.runtime.internal.StabilityInferred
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

@StabilityInferred(parameters = 1)
class PodcastCurrentBookController(
    private val currentBookEventProvider: CurrentBookEventProvider,
    private val currentBookObserveProvider: CurrentBookObserveProvider,
    private val audioDataObserveProvider: AudioDataObserveProvider,
    private val inputApi: PlayerInputApi,
) : PlayerController {

    override suspend fun create() {
        // coroutineScope returns only after both launched collectors finish, and a failure in one
        // cancels the other.
        coroutineScope {
            launch {
                // Non-episode content data is skipped, so only episodes produce AddSerial events.
                audioDataObserveProvider.state
                    .filterIsInstance<ContentData.Episode>()
                    .collect { contentData ->
                        currentBookEventProvider.emit(
                            CurrentBookEvent.AddSerial(contentData.content),
                        )
                    }
            }
            launch {
                // Add events are ignored here; only serial additions and deletions change the
                // widget.
                currentBookObserveProvider.event.collect { event ->
                    when (event) {
                        is CurrentBookEvent.AddSerial -> {
                            inputApi.insertCurrentSerialBookForWidget(event.serialContent)
                        }
                        is CurrentBookEvent.Delete -> {
                            inputApi.deleteCurrentBookForWidget()
                        }
                        is CurrentBookEvent.Add -> {}
                    }
                }
            }
        }
    }
}
