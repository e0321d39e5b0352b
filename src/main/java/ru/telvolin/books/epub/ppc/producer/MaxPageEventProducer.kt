/*
 * Write contract for the max page value; emit must be called from a coroutine.
 */
package ru.telvolin.books.epub.ppc.producer

interface MaxPageEventProducer {
    suspend fun emit(maxPage: Int)
}
