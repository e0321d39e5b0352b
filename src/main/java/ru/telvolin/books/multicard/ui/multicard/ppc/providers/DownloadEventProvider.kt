/*
 * Write side that publishes a whole map of download states keyed by Int.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.entity.pojo.download.DownloadState

interface DownloadEventProvider {
    suspend fun emit(data: Map<Int, DownloadState>)
}
