/*
 * Hands a media list, start index and position to the controller's audio player, then starts
 * playback only when the start flag is set.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import androidx.media3.common.MediaItem

internal class AddMediaItemsAction(
    private val controller: PlayerOpenController,
    private val mediaItems: List<MediaItem>,
    private val currentPlayIndex: Int,
    private val position: Long,
    private val isNeedStart: Boolean
) {

    suspend operator fun invoke() {
        controller.audioPlayer.addMediaItemList(mediaItems, currentPlayIndex, position)
        if (isNeedStart) {
            controller.audioPlayer.play()
        }
    }
}
