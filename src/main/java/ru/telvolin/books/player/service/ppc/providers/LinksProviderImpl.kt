/*
 * Relays link lists, null included, through a shared flow that replays the latest list; emit
 * suspends only when a slow collector fills the buffer.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.entity.pojo.Link

class LinksProviderImpl: LinksObserveProvider, LinksEventProvider {
    private val privateState = MutableSharedFlow<List<Link>?>(1, 1, BufferOverflow.SUSPEND)
    /**
     * Equal lists sent in a row are not filtered out.
     */
    override val state = privateState.asSharedFlow()

    override suspend fun emit(list: List<Link>?) {
        privateState.emit(list)
    }
}
