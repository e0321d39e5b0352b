/*
 * Converts a network badges result into its shared model, mapping each badge with the badge mapper
 * and dropping any badge for which that mapper returns null.
 */
package ru.telvolin.books.octopus.mappers.response.badges

import ru.telvolin.books.octopus.entity.response.badges.BadgesResultKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.network.entity.response.badges.BadgesResultNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseBadgeModelNet

internal fun BadgesResultNet.toKmm(): BadgesResultKmm {
    return BadgesResultKmm(
        items = items.mapNotNull(BaseBadgeModelNet::toKmm),
    )
}
