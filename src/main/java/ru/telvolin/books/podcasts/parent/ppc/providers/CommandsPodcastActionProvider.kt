/*
 * Write side of the podcast command stream; emit may suspend.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

interface  CommandsPodcastActionProvider {
    suspend fun emit(state: CommandsPodcast)
}
