/*
 * Write side of the full flag; emit suspends, so it must be called from a coroutine.
 */
package ru.telvolin.books.epub.ppc.provider

interface FullEventProvider {
    suspend fun emit(isFull: Boolean)
}
