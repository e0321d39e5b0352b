/*
 * Two-value enum implementing CD1; each constant's event property returns its lowercase string.
 */
package ru.telvolin.books.metrics.events.common.category.player.constants

import ru.telvolin.books.metrics.events.common.constants.CD1

internal enum class PlayerCD1(
    override val event: String
) : CD1 {
    Oznakomitelnyi("oznakomitelnyi"),
    Polnyi("polnyi")
}
