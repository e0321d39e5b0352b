/*
 * Converts feed book models from the shared-module response types into the app's feed models,
 * field by field in constructor order, with nested values going through their own toAppData
 * overloads.
 */
package ru.telvolin.books.interactors.mapper.content

import ru.telvolin.books.entity.pojo.feed.BasePileBookModel
import ru.telvolin.books.entity.pojo.feed.PileBookInfoModel
import ru.telvolin.books.octopus.entity.response.feed.BasePileBookModelKmm
import ru.telvolin.books.octopus.entity.response.feed.PileBookInfoModelKmm
import ru.telvolin.books.source.octopus.mappers.toAppData

/**
 * A missing canSell becomes true and a null live image URL stays null; the content type is built
 * from contentType and subType together.
 */
fun BasePileBookModelKmm.toAppData() = BasePileBookModel(
    authors.map { it.toAppData() },
    badges.map { it.toAppData() },
    catalogId,
    contentType.toAppData(subType),
    fileType.toAppData(),
    id,
    pileBookInfo.toAppData(),
    relations.map { it.toAppData() },
    stars,
    title,
    imageUrl.toAppData(),
    access.toAppData(),
    liveImageUrl?.toAppData(),
    canSell ?: true
)

fun PileBookInfoModelKmm.toAppData() = PileBookInfoModel(
    extraTitle,
    quote,
    description,
    backgroundColor,
    textColor
)
