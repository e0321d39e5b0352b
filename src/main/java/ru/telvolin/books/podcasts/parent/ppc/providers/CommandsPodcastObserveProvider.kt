/*
 * Read side of the podcast command stream that consumers collect.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow

interface CommandsPodcastObserveProvider {
    val state: Flow<CommandsPodcast>
}
