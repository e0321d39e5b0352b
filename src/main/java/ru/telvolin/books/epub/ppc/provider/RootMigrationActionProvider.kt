/*
 * Write side for root migration commands. emit suspends, so call it from a coroutine.
 */
package ru.telvolin.books.epub.ppc.provider

interface RootMigrationActionProvider {
    suspend fun emit(command: RootMigrationCommand)
}
