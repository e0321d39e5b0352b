/*
 * Commands sent to the player service; STOP is the only one.
 */
package ru.telvolin.books.player.service.ppc.producers

enum class PlayerServiceCommand {
    STOP
}
