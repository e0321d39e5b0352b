/*
 * Extends a nullable receiver, so it never returns null.
 */
package ru.telvolin.books.octopus.mappers.response.feed

import ru.telvolin.books.octopus.entity.response.feed.PileBookInfoModelKmm
import ru.telvolin.books.octopus.network.entity.response.feed.PileBookInfoModelNet

/**
 * A null receiver gives empty extraTitle, quote and description and null colors.
 */
fun PileBookInfoModelNet?.toKmm(): PileBookInfoModelKmm {
    return PileBookInfoModelKmm(
        extraTitle = this?.extraTitle ?: "",
        quote = this?.quote ?: "",
        description = this?.description ?: "",
        backgroundColor = this?.backgroundColor,
        textColor = this?.textColor
    )
}
