/*
 * Player content kinds implementing EventContent; the event property returns each constant's
 * string.
 */
package ru.telvolin.books.metrics.events.common.category.player.constants

import ru.telvolin.books.metrics.events.common.constants.EventContent

internal enum class PlayerEventContent(
    override val event: String
) : EventContent {
    Audio("audio"),
    Podcast("podcast"),
    VypuskPodcasta("vypusk_podcasta")
}
