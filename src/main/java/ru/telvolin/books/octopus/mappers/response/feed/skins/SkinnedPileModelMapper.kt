/*
 * Turns a network skinned pile into its Kmm model. Absent text becomes an empty string, absent
 * books become an empty list, and an absent image becomes a default-constructed image model.
 */
package ru.telvolin.books.octopus.mappers.response.feed.skins

import ru.telvolin.books.octopus.entity.response.base.PileImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.feed.skins.SkinnedPileModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.network.entity.response.feed.skins.SkinnedPileModelNet

/**
 * Returns null when id is missing, because the early return inside the argument list skips
 * construction. mapNotNull keeps only the books whose own mapper yields a value.
 */
internal fun SkinnedPileModelNet.toKmm(): SkinnedPileModelKmm? {
    return SkinnedPileModelKmm(
        books = this.books?.mapNotNull { it.toKmm() } ?: emptyList(),
        contentType = this.contentType?.toKmm(),
        description = this.description ?: "",
        id = this.id ?: return null,
        name = this.name ?: "",
        skins = this.skins?.toKmm(),
        imageUrl = this.imageUrl?.toKmm() ?: PileImageUrlModelKmm()
    )
}
