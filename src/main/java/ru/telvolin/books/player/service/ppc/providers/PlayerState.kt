/*
 * Marks the player as open or closed; PlayerStateProviderImpl starts at CLOSE.
 */
package ru.telvolin.books.player.service.ppc.providers

enum class PlayerState {
    OPEN, CLOSE
}
