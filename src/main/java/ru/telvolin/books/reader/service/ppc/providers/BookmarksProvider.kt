/*
 * Connects bookmark event producers and observers through one event flow built with
 * FlowType.LISTENER; emit writes into it and flow is its observe() view.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow

internal class BookmarksProvider :
    BookmarksObserveProvider,
    BookmarksEventProvider {

    private val privateFlow = flow<BookmarksEvent>(FlowType.LISTENER)

    override val flow: Flow<BookmarksEvent> = privateFlow.observe()

    override suspend fun emit(event: BookmarksEvent) = privateFlow.emit(event)
}
