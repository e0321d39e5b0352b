/*
 * Write side for sending a CommandsMultiCard to observers.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

interface CommandsMultiCardActionProvider {
    suspend fun emit(state: CommandsMultiCard)
}
