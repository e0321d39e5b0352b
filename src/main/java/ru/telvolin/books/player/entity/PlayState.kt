/*
 * Playback states, also used for the play button in PlayerUiData.
 */
package ru.telvolin.books.player.entity

enum class PlayState {
    PLAY, PAUSE, LOADING
}
