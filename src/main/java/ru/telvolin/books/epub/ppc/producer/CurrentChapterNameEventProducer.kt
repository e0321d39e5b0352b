/*
 * Write-side contract for publishing the current chapter name from a coroutine.
 */
package ru.telvolin.books.epub.ppc.producer

interface CurrentChapterNameEventProducer {
    suspend fun emit(state: String)
}
