/*
 * Keeps the latest read-with content result in a shared flow that replays it to each new
 * collector, with writes through emit and reads through state.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.search.SearchNamedOutputModel

/**
 * Хранит последнюю выдачу контента для блока «Читать вместе с»
 */
class ReadWithContentProvider : ReadWithContentObserveProvider, ReadWithContentEventProvider {

    /**
     * Replay 1 plus one extra slot with SUSPEND means emit waits once a slow collector leaves both
     * slots unconsumed, and collectors receive nothing before the first emit.
     */
    private val privateState = MutableSharedFlow<SearchNamedOutputModel<BaseBookItemCollection>>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    /**
     * Each read wraps the same flow again.
     */
    override val state: Flow<SearchNamedOutputModel<BaseBookItemCollection>>
        get() = privateState.asSharedFlow()

    override suspend fun emit(data: SearchNamedOutputModel<BaseBookItemCollection>) = privateState.emit(data)
}
