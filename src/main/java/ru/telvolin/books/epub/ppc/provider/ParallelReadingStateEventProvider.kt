/*
 * Write contract for setting the current ParallelReadingState.
 */
package ru.telvolin.books.epub.ppc.provider

interface ParallelReadingStateEventProvider {
    suspend fun emit(state : ParallelReadingState)
}
