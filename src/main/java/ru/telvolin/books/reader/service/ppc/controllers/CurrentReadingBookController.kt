/*
 * Keeps the reader API's current-reading-book value in step with reader actions: create runs two
 * concurrent loops, one turning a lifecycle destroy event into a delete action on the event
 * provider, the other applying set and delete actions from the observe provider to
 * ComicsReaderInputApi.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.telvolin.books.reader.di.api.ComicsReaderInputApi
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookAction
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookEventProvider
import ru.telvolin.books.reader.service.ppc.providers.CurrentReadingBookObserveProvider
import ru.telvolin.books.reader.service.ppc.providers.LifecycleEvent
import ru.telvolin.books.reader.service.ppc.providers.LifecycleObserveProvider

/**
 * Контроллер, который синхронизирует значение о текущем читаемом комиксе
 */
internal class CurrentReadingBookController(
    private val lifecycleObserveProvider: LifecycleObserveProvider,
    private val currentReadingBookEventProvider: CurrentReadingBookEventProvider,
    private val comicsReaderInputApi: ComicsReaderInputApi,
    private val currentReadingBookObserveProvider: CurrentReadingBookObserveProvider,
) : ComicsController {

    /**
     * Suspends until both collection loops end, since coroutineScope waits for its children;
     * cancelling the caller's job stops both loops together.
     */
    override suspend fun create() {
        coroutineScope {

            launch {
                lifecycleObserveProvider.state.collect { event ->
                    when (event) {
                        // Only ON_DESTROY is acted on; every other lifecycle event is ignored.
                        LifecycleEvent.ON_DESTROY -> currentReadingBookEventProvider.emit(CurrentReadingBookAction.DeleteCurrentReadingBook)
                        else -> Unit
                    }
                }
            }

            launch {
                currentReadingBookObserveProvider.state.collect { action ->
                    if (action is CurrentReadingBookAction.SetCurrentReadingBook) {
                        // An action of any other type matches neither branch and is dropped.
                        comicsReaderInputApi.setCurrentReadingBook(action.content)
                    } else if (action is CurrentReadingBookAction.DeleteCurrentReadingBook) {
                        comicsReaderInputApi.clearCurrentReadingBook()
                    }
                }
            }
        }
    }
}
