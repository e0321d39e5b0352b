/*
 * Converts download events for one audio content into lists of per-file progress states for the
 * wrapped collector.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.entity.pojo.download.FilesProgressEvent
import ru.telvolin.books.player.entity.ContentData

internal class DownloadEventCollector(
    private val collector: FlowCollector<List<FileProgressState>>,
    private val links: List<Link>,
    private val audioData: ContentData.Audio,
) : FlowCollector<FilesProgressEvent> {
    /**
     * A completion event expands into a Done state for every link, so three links give three Done
     * entries keyed by the content id and each fileId. A state-change event passes its list
     * through unchanged. Any other event emits nothing, so downstream keeps its previous list.
     */
    override suspend fun emit(value: FilesProgressEvent) {
        when (value) {
            is FilesProgressEvent.CompletedEvent -> {
                val list =
                    links.map { FileProgressState.Done(audioData.content.id, it.fileId) }
                collector.emit(list)
            }

            is FilesProgressEvent.StateChangedEvent -> {
                collector.emit(value.list)
            }

            else -> {}
        }
    }
}
