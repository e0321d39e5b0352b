package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.download.FileProgressState
import ru.telvolin.books.player.entity.ContentData

/**
 * Flow of the file progress states mapped from the values of [flow].
 *
 * @param flow a flow for transforming.
 * @param links the links the values of [flow] are mapped with.
 * @param audioData the audio data the links are mapped for.
 * */
internal class MappedLinksFlow(
    private val flow: Flow<*>,
    private val links: List<*>,
    private val audioData: ContentData.Audio
) : Flow<List<FileProgressState>> {

    /**
     * Cold flow: every collection builds a fresh collector and collects [flow] again, so
     * collectors share no state. The links and audio data are fixed at construction.
     */
    override suspend fun collect(collector: FlowCollector<List<FileProgressState>>) {
        flow.collect(
            MappedLinksCollector(
                collector = collector,
                links = links,
                audioData = audioData
            )
        )
    }
}
