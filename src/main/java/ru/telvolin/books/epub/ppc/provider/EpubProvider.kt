/*
 * Relays reader events to observers through one hot shared flow with no replay, so events emitted
 * while nobody collects are lost.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EpubProvider : EpubActionProvider, EpubObserveProvider {
    /**
     * With one spare buffer slot, a second pending event suspends the emitter until collectors
     * catch up.
     */
    private val flow = MutableSharedFlow<EpubProviderState>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    override val state: SharedFlow<EpubProviderState> = flow.asSharedFlow()

    override suspend fun emit(epubProviderState: EpubProviderState) {
        flow.emit(epubProviderState)
    }
}
