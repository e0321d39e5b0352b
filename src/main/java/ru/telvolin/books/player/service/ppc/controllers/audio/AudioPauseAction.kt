/*
 * Pauses the controller's audio player only when playback was not asked to start.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

internal class AudioPauseAction(
    private val isNeedStart: Boolean,
    private val controller: PlayerOpenController
) {

    suspend operator fun invoke() {
        if (!isNeedStart) {
            controller.audioPlayer.pause()
        }
    }
}
