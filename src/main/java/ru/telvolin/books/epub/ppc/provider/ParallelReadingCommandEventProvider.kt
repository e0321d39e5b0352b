/*
 * Write contract for sending a ParallelReadingCommand from a suspending caller.
 */
package ru.telvolin.books.epub.ppc.provider

interface ParallelReadingCommandEventProvider {
    suspend fun emit(command: ParallelReadingCommand)
}
