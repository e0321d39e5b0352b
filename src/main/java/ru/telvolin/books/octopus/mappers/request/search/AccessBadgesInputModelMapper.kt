/*
 * Converts the access-badge request model to its network form, handing its book id list over as it
 * is, with no empty-to-null step.
 */
package ru.telvolin.books.octopus.mappers.request.search

import ru.telvolin.books.octopus.entity.request.search.AccessBadgesInputModelKmm
import ru.telvolin.books.octopus.network.entity.request.search.MulticardAccessBadgeInputModelNet

internal fun AccessBadgesInputModelKmm.toNet(): MulticardAccessBadgeInputModelNet {
    return MulticardAccessBadgeInputModelNet(
        bookIds = bookIds
    )
}
