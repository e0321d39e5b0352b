/*
 * Write contract for sending a ParallelReadingUiCommand from a suspending caller.
 */
package ru.telvolin.books.epub.ppc.provider

interface ParallelReadingUiCommandEventProvider {
    suspend fun emit(command: ParallelReadingUiCommand)
}
