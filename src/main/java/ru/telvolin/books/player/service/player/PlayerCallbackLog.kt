/*
 * Writes a PlayerCallback to the debug log under the PLAYER_TAG tag.
 */
package ru.telvolin.books.player.service.player

import ru.telvolin.books.logger.Logger

internal suspend fun logPlayerCallback(playerCallback: PlayerCallback) {
    Logger.debug("PLAYER_TAG", "emit player callback $playerCallback")
}
