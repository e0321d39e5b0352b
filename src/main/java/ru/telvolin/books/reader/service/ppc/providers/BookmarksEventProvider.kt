/*
 * Write side for bookmark events; each emit call sends one BookmarksEvent.
 */
package ru.telvolin.books.reader.service.ppc.providers

internal interface BookmarksEventProvider {

    suspend fun emit(event: BookmarksEvent)
}
