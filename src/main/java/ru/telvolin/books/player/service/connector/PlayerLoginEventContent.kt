/*
 * Two constants, PLAYER and WISH, that tag the content of a player login event.
 */
package ru.telvolin.books.player.service.connector

enum class PlayerLoginEventContent {
    PLAYER,
    WISH
}
