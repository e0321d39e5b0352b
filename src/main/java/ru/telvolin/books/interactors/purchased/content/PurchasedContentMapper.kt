/*
 * Maps each purchased book from the Octopus response to a PurchasedContentModel, keeping list
 * order; an empty list maps to an empty list.
 */
package ru.telvolin.books.interactors.purchased.content

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.book.purchased.PurchasedContentModel
import ru.telvolin.books.octopus.entity.response.favorites.ClientBookModelKmm
import ru.telvolin.books.source.octopus.mappers.toAppData

/**
 * contentType is built from both contentType and subType. liveImageUrl is always a fresh default
 * ImageUrlModel and is not read from the response. A null canSell is treated as true.
 */
fun List<ClientBookModelKmm>.toAppData() = map { purchased ->
    PurchasedContentModel(
        id = purchased.id,
        title = purchased.title,
        contentType = purchased.contentType.toAppData(purchased.subType),
        catalogId = purchased.catalogId,
        fileType = purchased.fileType.toAppData(),
        stars = purchased.stars,
        readProgress = purchased.readProgress,
        updatedTimestamp = purchased.updatedTimestamp,
        updatedDateTime = purchased.updatedDateTime,
        authors = purchased.authors.map { it.toAppData() },
        badges = purchased.badges.map { it.toAppData() },
        relations = purchased.relations.map { it.toAppData() },
        imageUrl = purchased.imageUrl.toAppData(),
        access = purchased.access.toAppData(),
        liveImageUrl = ImageUrlModel(),
        canSell = purchased.canSell ?: true
    )
}
