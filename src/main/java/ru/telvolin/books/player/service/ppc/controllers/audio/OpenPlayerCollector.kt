/*
 * Reacts to each new audio item or completeness flag in a fixed order. It notifies the controller,
 * logs the start to analytics and marks the player state OPEN. It then decides on the main thread
 * whether playback must start, opens the player and refreshes the content's update time. Each step
 * suspends emit until it finishes, so the next step waits for the previous one.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.ppc.providers.PlayerState

internal class OpenPlayerCollector(private val controller: PlayerOpenController):
    FlowCollector<Pair<Pair<ContentData.Audio, Boolean>?, Pair<ContentData.Audio, Boolean>>> {

    override suspend fun emit(value: Pair<Pair<ContentData.Audio, Boolean>?, Pair<ContentData.Audio, Boolean>>) {
        val (oldAudio, currentAudio) = value.first to value.second
        // No previous audio yet: treat both the old content and its flag as absent
        val (old, oldIsContentComplete) = oldAudio ?: (null to null)
        val (audioData, isContentComplete) = currentAudio

        // Controller callbacks run on Dispatchers.Main, while the analytics and state calls stay
        // on the collecting context.
        withContext(Dispatchers.Main) {
            controller.notifyAudioStart()
        }

        controller.analyticsApi.onPlayContentStart(
            audioData.content,
            isContentComplete,
            audioData.startTime
        )

        controller.playerStateProvider.emit(PlayerState.OPEN)
        // On the first emission old and oldIsContentComplete are both null, and isNeedStart
        // receives them that way.
        val needStart = withContext(Dispatchers.Main) {
            controller.isNeedStart(
                oldPlayerContent = old,
                currentPlayAudioData = audioData,
                oldIsContentComplete = oldIsContentComplete,
                currentIsContentComplete = isContentComplete
            )
        }

        controller.tryOpenPlayer(audioData.content, needStart, isContentComplete)
        controller.inputApi.refreshUpdateTime(audioData.content.id, isContentComplete)
    }
}
