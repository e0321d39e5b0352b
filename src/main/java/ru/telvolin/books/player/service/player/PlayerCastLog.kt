/*
 * Writes a player cast event to the debug log under PLAYER_TAG.
 */
package ru.telvolin.books.player.service.player

import ru.telvolin.books.logger.Logger

internal suspend fun logPlayerCast(unit: Unit) {
    Logger.debug("PLAYER_TAG", "emit player cast event $unit")
}
