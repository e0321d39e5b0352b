/*
 * Extends authored media content with rating, badges, access model, sale flag and relations.
 */
package ru.telvolin.books.octopus.entity.kmm.content

import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseBadgeModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseRelationModelKmm

interface ContentKmm : MediaContentWithAuthorsKmm {
    val stars: Float
    val badges: List<BaseBadgeModelKmm>
    val access: ContentAccessModelKmm
    /**
     * Nullable, so a missing sale flag stays distinct from false.
     */
    val canSell: Boolean?
    val relations: List<BaseRelationModelKmm>
}
