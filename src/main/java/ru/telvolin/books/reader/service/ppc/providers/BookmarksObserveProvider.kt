/*
 * Read side for bookmark events, exposed as a Flow of BookmarksEvent.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.Flow

internal interface BookmarksObserveProvider {

    val flow: Flow<BookmarksEvent>
}
