/*
 * Converts one article content block from the network model to the shared model. Each kind of
 * block sits in its own nullable field and is converted by the mappers imported from the item
 * package.
 */
package ru.telvolin.books.octopus.mappers.response.article

import ru.telvolin.books.octopus.entity.response.article.ArticleItemModelKmm
import ru.telvolin.books.octopus.mappers.response.article.item.toKmm
import ru.telvolin.books.octopus.network.entity.response.article.ArticleItemModelNet

internal fun ArticleItemModelNet.toKmm(): ArticleItemModelKmm {
    // Each field is mapped on its own, so a block with several kinds set keeps all of them, and a
    // block with none yields an all-null item.
    return ArticleItemModelKmm(
        paragraph = paragraph?.toKmm(),
        image = image?.toKmm(),
        quote = quote?.toKmm(),
        heading = heading?.toKmm(),
        section = section?.toKmm(),
        table = table?.toKmm(),
        accordion = accordion?.toKmm(),
        bulletedList = bulletedList?.toKmm(),
    )
}
