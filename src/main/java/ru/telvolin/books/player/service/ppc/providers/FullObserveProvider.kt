/*
 * Read side for the full flag, as a plain Flow of booleans.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface FullObserveProvider {
    val state: Flow<Boolean>
}
