/*
 * Closed set of player commands; most carry no data, while UpdateProgress carries a second and
 * GoToFile a media item index.
 */
package ru.telvolin.books.player.service.ppc.providers

sealed class PlayerCommand {
    object PlayPause : PlayerCommand()
    object SeekBackward : PlayerCommand()
    object SeekForward : PlayerCommand()
    object GoToPrevious : PlayerCommand()
    object GoToNext : PlayerCommand()
    data class UpdateProgress(val newSecond: Long) : PlayerCommand()
    data class GoToFile(val mediaItemIndex: Int): PlayerCommand()
    data object Release : PlayerCommand()
}
