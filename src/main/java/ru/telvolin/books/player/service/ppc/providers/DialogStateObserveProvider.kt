/*
 * Read side of dialog requests, delivered as a Flow of DialogType.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface DialogStateObserveProvider {
    val state: Flow<DialogType>
}
