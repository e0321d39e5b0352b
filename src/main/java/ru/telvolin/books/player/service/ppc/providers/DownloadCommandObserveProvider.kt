/*
 * Read side of download commands, collected as a Flow.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface DownloadCommandObserveProvider {
    val event: Flow<DownloadCommand>
}
