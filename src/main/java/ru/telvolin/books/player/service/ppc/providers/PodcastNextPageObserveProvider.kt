/*
 * Exposes the Unit signals as a Flow for collectors to watch.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface PodcastNextPageObserveProvider {

    val state: Flow<Unit>
}
