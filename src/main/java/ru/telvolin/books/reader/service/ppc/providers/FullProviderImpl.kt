/*
 * Holds the full flag in a StateFlow seeded once from data.isFull at construction. After that,
 * only emit changes it, logging the new value first.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.logger.Logger
import ru.telvolin.books.reader.di.AppComicsReaderData

class FullProviderImpl(data: AppComicsReaderData) : FullObserveProvider, FullEventProvider {
    private val privateState = MutableStateFlow(data.isFull)
    override val state: StateFlow<Boolean> = privateState.asStateFlow()

    override suspend fun emit(isFull: Boolean) {
        // The value is logged even when it is unchanged and the flow drops it.
        Logger.debug("COMICS_TAG", "emit isFull: $isFull")
        privateState.emit(isFull)
    }
}
