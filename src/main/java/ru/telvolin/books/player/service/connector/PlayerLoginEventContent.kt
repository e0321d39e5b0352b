package ru.telvolin.books.player.service.connector

/**
 * The two kinds of content a player login event can carry.
 */
internal enum class PlayerLoginEventContent {
    PLAYER,
    WISH
}
