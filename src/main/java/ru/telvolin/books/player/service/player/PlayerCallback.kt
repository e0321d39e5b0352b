/*
 * Lists the events the player reports: buffering and readiness, the last chapter finishing, play
 * info, speed changes, playing state and errors. The class is sealed, so a when over it can cover
 * every case without an else branch.
 */
package ru.telvolin.books.player.service.player

import ru.telvolin.books.entity.pojo.PlayerSpeed
import ru.telvolin.books.player.entity.PlayInfoData
import ru.telvolin.books.player.service.ppc.providers.PlayerErrorType

sealed class PlayerCallback {
    /**
     * progress and duration are private, so receivers can match these types and compare them by
     * equality but cannot read the values.
     */
    data class Buffering(private val progress: Long) : PlayerCallback()

    data class Ready(private val duration: Long) : PlayerCallback()

    data object LastChapterFinished : PlayerCallback()

    data class PlayInfo(val info: PlayInfoData) : PlayerCallback()

    data class SpeedChanged(val state: PlayerSpeed) : PlayerCallback()

    data class Playing(val isPlaying: Boolean) : PlayerCallback()

    data class Error(val errorType: PlayerErrorType) : PlayerCallback()
}
