/*
 * BookmarksProvider backs both bookmark interfaces with one private flow, so events passed to emit
 * reach collectors of the public flow.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow

class BookmarksProvider : BookmarksObserveProvider, BookmarksEventProvider {

    private val privateFlow = flow<BookmarksEvent>(
        type = FlowType.LISTENER
    )

    override val flow: Flow<BookmarksEvent> = privateFlow.observe()

    override suspend fun emit(event: BookmarksEvent) {
        privateFlow.emit(event)
    }
}
