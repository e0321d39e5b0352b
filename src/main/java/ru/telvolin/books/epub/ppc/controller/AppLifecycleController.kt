/*
 * Watches the reader lifecycle. When it sees OnDestroy, it clears the current reading book and
 * then signals through canDestroyEvent that teardown may go on. Nothing is observed until create
 * launches the collector on the injected scope.
 */
package ru.telvolin.books.epub.ppc.controller

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.epub.di.api.EpubInputApi
import ru.telvolin.books.epub.ppc.provider.LifecycleEvent
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

@StabilityInferred(parameters = 0)
class AppLifecycleController(
    private val coroutineScope: EpubCoroutineScope,
    private val lifecycleObserveProvider: LifecycleObserveProvider,
    private val readerApi: EpubInputApi,
) : DestroyableController {

    /**
     * With no replay and no buffer, emit suspends until every current subscriber takes the value,
     * and a signal sent with no subscribers is lost.
     */
    private val canDestroyPrivateEvent = MutableSharedFlow<Unit>()

    override val canDestroyEvent: SharedFlow<Unit> = canDestroyPrivateEvent.asSharedFlow()

    /**
     * Each call launches a separate collector, so two calls would clear the book and emit the
     * signal twice for each OnDestroy.
     */
    override fun create(startSessionTime: Long) {
        coroutineScope.launch {
            lifecycleObserveProvider.lifecycleState.collect { event ->
                when (event) {
                    LifecycleEvent.OnCreated -> Unit
                    LifecycleEvent.OnResume -> Unit
                    LifecycleEvent.OnPause -> Unit
                    LifecycleEvent.OnDestroy -> {
                        // The clear runs before the emit, so anyone reacting to canDestroyEvent
                        // sees no current reading book.
                        readerApi.clearCurrentReadingBook()
                        canDestroyPrivateEvent.emit(Unit)
                    }
                }
            }
        }
    }
}
