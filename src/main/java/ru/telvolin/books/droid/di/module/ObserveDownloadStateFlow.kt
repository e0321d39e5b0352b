/*
 * Wraps a flow of download progress events so that each collection subscribes to it and gets the
 * link's PodcastDownloadState through ObserveDownloadStateCollector, one state per upstream event.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.bottomsheetapi.PodcastDownloadState
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.download.FilesProgressEvent

internal class ObserveDownloadStateFlow(
    private val flow: Flow<FilesProgressEvent>,
    private val link: Link
) : Flow<PodcastDownloadState> {

    override suspend fun collect(collector: FlowCollector<PodcastDownloadState>) {
        flow.collect(ObserveDownloadStateCollector<PodcastDownloadState>(collector, link))
    }
}
