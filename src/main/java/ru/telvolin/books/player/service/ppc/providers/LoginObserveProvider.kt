/*
 * Read side for the login flag, as a Flow of booleans.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface LoginObserveProvider {
    val state: Flow<Boolean>
}
