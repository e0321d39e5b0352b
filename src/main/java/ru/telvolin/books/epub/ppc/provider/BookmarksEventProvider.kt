/*
 * Write side of bookmark events, implemented by BookmarksProvider.
 */
package ru.telvolin.books.epub.ppc.provider

interface BookmarksEventProvider {

    suspend fun emit(event: BookmarksEvent)

}
