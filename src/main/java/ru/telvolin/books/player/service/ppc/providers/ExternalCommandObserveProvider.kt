/*
 * Read side of external player commands, typed as SharedFlow so collecting never completes.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.SharedFlow

import ru.telvolin.books.entity.pojo.player.PlayerExternalCommand

interface ExternalCommandObserveProvider {
    val state: SharedFlow<PlayerExternalCommand>
}
