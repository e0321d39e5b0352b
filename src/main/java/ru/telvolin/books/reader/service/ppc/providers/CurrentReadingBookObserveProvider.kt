/*
 * Read side that streams set or delete actions for the current book.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface CurrentReadingBookObserveProvider {
    val state: Flow<CurrentReadingBookAction>
}
