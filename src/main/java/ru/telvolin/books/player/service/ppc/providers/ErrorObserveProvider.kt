/*
 * Read side of player errors, delivered as a Flow of PlayerErrorType.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface ErrorObserveProvider {
    val state: Flow<PlayerErrorType>
}
