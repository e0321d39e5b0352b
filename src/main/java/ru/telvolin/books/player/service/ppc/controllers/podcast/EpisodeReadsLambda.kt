/*
 * Builds the pipeline behind an episode's read reporting: player callbacks are narrowed to
 * PlayInfo, passed through dropByPredicate and throttleFirst, and filtered to events more than 5
 * seconds from the end. Each event that survives becomes the episode's content, sent to the
 * caller's collector.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.telvolin.books.core.utils.dropByPredicate
import ru.telvolin.books.core.utils.throttleFirst
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.player.entity.ContentData

internal class EpisodeReadsLambda(private val controller: PodcastReadServiceController) {

    /**
     * Suspends while the player callback flow is being collected and returns only when that flow
     * completes.
     */
    suspend operator fun invoke(collector: FlowCollector<EpisodeContent>, episode: ContentData.Episode) {
        val playInfo = PlayInfoFilter(controller.audioPlayer.playerCallback)
            .dropByPredicate { old, new ->
                // скачок позиции больше чем на 5 секунд между соседними событиями
                (new.info.positionInSec - old.info.positionInSec).absoluteValue > 5L
            }
            .throttleFirst(1000L)
        // события, где до конца осталось больше 5 секунд, заменяются контентом эпизода
        collector.emitAll(EpisodeContentMap(RemainingTimeFilter(playInfo), episode))
    }
}
