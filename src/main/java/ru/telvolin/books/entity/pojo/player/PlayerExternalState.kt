/*
 * Outward player state: Visible with content id and playing flag, or Hidden.
 */
package ru.telvolin.books.entity.pojo.player

sealed interface PlayerExternalState {
    data class Visible(
        val contentId: Int,
        val isPlaying: Boolean
    ) : PlayerExternalState

    object Hidden : PlayerExternalState
}
