/*
 * Write side for quote actions. emit does not suspend, so callers need no coroutine.
 */
package ru.telvolin.books.epub.ppc.provider

interface QuoteEventProvider {
    fun emit(action: QuoteAction)
}
