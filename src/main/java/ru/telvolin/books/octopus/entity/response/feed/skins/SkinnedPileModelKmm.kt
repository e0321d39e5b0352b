/*
 * Pile shape that carries nullable light and dark skins in place of a subtype, with the same book,
 * text, id and image fields.
 */
package ru.telvolin.books.octopus.entity.response.feed.skins

import ru.telvolin.books.octopus.entity.response.base.PileImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.feed.BasePileBookModelKmm

/**
 * Because skins is nullable, callers must handle a pile that has no colour schemes at all.
 */
data class SkinnedPileModelKmm(
    val books: List<BasePileBookModelKmm>,
    val contentType: ContentTypeKmm?,
    val description: String,
    val imageUrl: PileImageUrlModelKmm,
    val id: Int,
    val name: String,
    val skins: PileSkinsModelKmm?
)
