/*
 * Is either Initial, the starting value, or PlayerInfo, which pairs a PlayState with its
 * PlayerInfoData.
 */
package ru.telvolin.books.player.service.ppc.providers

import ru.telvolin.books.player.entity.PlayState

sealed class PlayerInfoState {
    data object Initial : PlayerInfoState()
    data class PlayerInfo(val playingState: PlayState, val info: PlayerInfoData): PlayerInfoState()
}
