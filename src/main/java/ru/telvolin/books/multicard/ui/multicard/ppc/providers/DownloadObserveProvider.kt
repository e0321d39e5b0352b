/*
 * Read side exposing the current download-state map as a StateFlow, which always holds a value.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.entity.pojo.download.DownloadState

interface DownloadObserveProvider {
    val state: StateFlow<Map<Int, DownloadState>>
}
