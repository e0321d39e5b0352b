/*
 * Read side of bookmark events, exposed by BookmarksProvider.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow

interface BookmarksObserveProvider {

    val flow: Flow<BookmarksEvent>

}
