/*
 * Write side for publishing the current audio StartCommand.
 */
package ru.telvolin.books.player.service.ppc.providers

interface AudioDataCommandActionProvider {
    suspend fun emit(data: StartCommand)
}
