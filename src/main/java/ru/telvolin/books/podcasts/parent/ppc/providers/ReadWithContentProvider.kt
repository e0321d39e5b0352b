/*
 * Passes read-with content search results from writers to readers through one shared flow. A new
 * collector first gets the last result, and a lagging collector makes emit suspend once the one
 * extra buffer slot is full.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel

class ReadWithContentProvider: ReadWithContentObserveProvider, ReadWithContentEventProvider {

    /**
     * The flow starts empty, so collectors wait until the first emit.
     */
    private val privateState = MutableSharedFlow<SearchNamedOutputModel<BaseBookItemCollection>>(
        replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * The getter builds a new read-only view on each access, but every view reads the same
     * privateState.
     */
    override val state: Flow<SearchNamedOutputModel<BaseBookItemCollection>>
        get() = privateState.asSharedFlow()

    override suspend fun emit(data: SearchNamedOutputModel<BaseBookItemCollection>) {
        privateState.emit(data)
    }

}
