/*
 * Builds the chain that turns player callback events into repeated emissions of one audio item's
 * content and sends them to the given collector. Raw events from
 * controller.audioPlayer.playerCallback are narrowed to PlayInfo, passed through dropByPredicate
 * with PositionJumpPredicate and then throttleFirst(1000L), kept only while more than 5 seconds of
 * the track remain, and finally mapped to audio.content.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.telvolin.books.core.utils.dropByPredicate
import ru.telvolin.books.core.utils.throttleFirst
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.entity.ContentData

internal class LatestAudioContentEmitter(
    private val controller: ReadServiceController
) : suspend (FlowCollector<MediaContentWithAuthors>, ContentData.Audio) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<MediaContentWithAuthors>,
        audio: ContentData.Audio
    ) {
        val withAuthorsFlow = AudioContentMapFlow(
            RemainingTimeFilterFlow(
                PlayInfoFlow(controller.audioPlayer.playerCallback)
                    .dropByPredicate(PositionJumpPredicate)
                    .throttleFirst(1000L)
            ),
            audio
        )

        // emitAll collects the whole chain, so this call suspends until the player flow completes
        // or the caller is cancelled.
        collector.emitAll(withAuthorsFlow)
    }
}
