package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.entity.pojo.book.audiobook.AudioPosition

/**
 * Determines which audio position is the latest between local and backend positions based on timestamps.
 */
internal class LatestPositionPicker(
    private val localPosition: AudioPosition,
    private val backendPosition: AudioPosition,
) {
    // Compares timestamps of local and backend positions and returns the one with the later timestamp
    fun pick(): AudioPosition =
        if (localPosition.timestamp > backendPosition.timestamp) {
            localPosition
        } else {
            // Equal timestamps pick the backend position. For example, 100 vs 100 returns
            // backendPosition.
            backendPosition
        }
}
