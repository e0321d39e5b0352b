/*
 * Implements both event interfaces over one rendezvous channel, so each sent UiEvent reaches only
 * one collector of eventsFlow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

class EpubUiNotifierProducer(
    private val coroutineScope: EpubCoroutineScope
) : EpubUiNotifierObserveProducer, EpubUiNotifierEventProducer {

    private val uiEvent = Channel<UiEvent>()
    override val eventsFlow: Flow<UiEvent> = uiEvent.receiveAsFlow()

    override fun sendEvent(event: UiEvent) {
        // A send suspends until a collector receives, so it runs in a launched coroutine.
        // sendEvent returns at once, and events wait while nothing collects.
        coroutineScope.launch {
            uiEvent.send(event)
        }
    }
}
