/*
 * Write side of the command stream; suspend lets emitting wait for buffer room.
 */
package ru.telvolin.books.podcasts.episode.ppc.providers

internal interface CommandsEpisodeActionProvider {
    suspend fun emit(state: CommandsEpisode)
}
