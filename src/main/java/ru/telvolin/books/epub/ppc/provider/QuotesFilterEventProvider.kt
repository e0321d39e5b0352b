/*
 * Write side for the quotes list filter. emit suspends, so call it from a coroutine.
 */
package ru.telvolin.books.epub.ppc.provider

interface QuotesFilterEventProvider {
    suspend fun emit(event: QuotesFilterType)
}
