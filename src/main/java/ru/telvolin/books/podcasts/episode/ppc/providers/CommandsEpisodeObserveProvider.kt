/*
 * Read side of the command stream, typed as a plain Flow.
 */
package ru.telvolin.books.podcasts.episode.ppc.providers

import kotlinx.coroutines.flow.Flow

internal interface CommandsEpisodeObserveProvider {
    val state: Flow<CommandsEpisode>
}
