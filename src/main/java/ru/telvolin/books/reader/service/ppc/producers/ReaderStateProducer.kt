/*
 * Serves both reader state interfaces: emit writes a private flow, and state republishes that flow
 * after a debounce that holds back ShowPdf.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import ru.telvolin.books.reader.utils.ComicsCoroutineScope

class ReaderStateProducer(readerScope: ComicsCoroutineScope) : ReaderStateEventProducer, ReaderStateObserveProducer {

    private val privateState = MutableStateFlow<ReaderState>(ReaderState.Initial)

    // Showing the PDF is delayed so that a quickly following state can replace it
    override val state = privateState
        .debounce { if (it is ReaderState.ShowPdf) 1500L else 0L }
        .stateIn(
            readerScope,
            SharingStarted.Eagerly,
            ReaderState.Initial
        )

    /**
     * For example, if ShowPdf is emitted and Render follows 500 ms later, ShowPdf never appears,
     * because ShowPdf waits 1500 ms while other states pass at once; a value equal to the current
     * one is dropped.
     */
    override suspend fun emit(state: ReaderState) {
        privateState.emit(state)
    }
}
