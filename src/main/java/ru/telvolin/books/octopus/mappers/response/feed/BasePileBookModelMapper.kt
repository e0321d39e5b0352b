/*
 * Maps a network pile-book record to the shared model. A missing catalog id, content type, file
 * type or id yields null. Gaps in lists, the image, access and the title get defaults. Nested
 * parts go through the toKmm mappers of the access, base, book, enum and person packages.
 */
package ru.telvolin.books.octopus.mappers.response.feed

import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.feed.BasePileBookModelKmm
import ru.telvolin.books.octopus.mappers.response.access.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.network.entity.response.feed.BasePileBookModelNet
import ru.telvolin.books.octopus.tools.initContentRating

/**
 * Преобразовывает сетевую модель BasePileBookModelNet в KMM модель BasePileBookModelKmm.
 */
internal fun BasePileBookModelNet.toKmm(): BasePileBookModelKmm? {
    // Arguments are evaluated in order, so authors and badges are mapped before a missing catalog
    // id aborts. Null lists become empty, and elements that fail their own mapping are dropped.
    // pileBookInfo is mapped without a safe call, and liveImageUrl stays null when absent, while
    // imageUrl gets a default.
    return BasePileBookModelKmm(
        authors?.mapNotNull { it.toKmm() } ?: emptyList(),
        badges?.mapNotNull { it.toKmm() } ?: emptyList(),
        catalogId ?: return null,
        contentType?.toKmm() ?: return null,
        subType?.toKmm(),
        fileType?.toKmm() ?: return null,
        id ?: return null,
        imageUrl?.toKmm() ?: ImageUrlModelKmm(),
        pileBookInfo.toKmm(),
        relations?.mapNotNull { it.toKmm() } ?: emptyList(),
        stars.initContentRating(),
        title ?: "",
        access?.toKmm() ?: ContentAccessModelKmm(),
        parentId,
        numberInParent,
        liveImageUrl?.toKmm(),
        canSell
    )
}
