/*
 * Builds the domain content access model from the network one: badges are mapped only when
 * present, and contents drops entries that map to null, defaulting to an empty list.
 */
package ru.telvolin.books.octopus.mappers.response.access

import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.mappers.response.access.accessBadges.toKmm
import ru.telvolin.books.octopus.network.entity.response.access.ContentAccessModelNet

public fun ContentAccessModelNet.toKmm(): ContentAccessModelKmm {
    return ContentAccessModelKmm(
        badges = badges?.toKmm(),
        contents = contents?.map { it.toKmm() }?.mapNotNull { it } ?: listOf(),
        isPurchased = isPurchased
    )
}
