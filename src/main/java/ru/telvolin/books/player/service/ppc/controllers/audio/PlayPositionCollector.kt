/*
 * Applies each received play index and position to the audio player on Dispatchers.Main, and
 * suspends the flow until that call returns.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class PlayPositionCollector(private val controller: PlayerOpenController): FlowCollector<Pair<Int, Long>> {

    override suspend fun emit(value: Pair<Int, Long>) {
        val (currentPlayIndex, position) = value
        withContext(Dispatchers.Main) {
            controller.audioPlayer.setPosition(currentPlayIndex, position)
        }
    }
}
