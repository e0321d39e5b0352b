/*
 * Converts reading-status values and read-list book models between the shared Kmm layer and the
 * app's own entities. The status enums map one-to-one, except that ReadStatus.NONE yields null.
 * The two book mappers build app book objects from response fields. They pass authors, badges,
 * relations, file type, image and content type through the imported toAppData overloads.
 */
package ru.telvolin.books.source.octopus.mappers.wish

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.ReadStatusState
import ru.telvolin.books.entity.pojo.book.FavoriteBook
import ru.telvolin.books.entity.pojo.book.FavoriteBookWithFragmentInfo
import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.entity.pojo.book.ReadStatus
import ru.telvolin.books.octopus.entity.kmm.wish.ReadStatusStateKmm
import ru.telvolin.books.octopus.entity.response.enums.ClientReadTypeKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientKidsReadBookModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientReadBookModelKmm
import ru.telvolin.books.source.octopus.mappers.toAppData

/**
 * Each constant maps to its same-named counterpart. Because this is a when expression with no
 * else, adding a ReadStatusStateKmm constant breaks compilation until it is mapped here.
 */
internal fun ReadStatusStateKmm.toAppData() = when (this) {
    ReadStatusStateKmm.NONE -> ReadStatusState.NONE
    ReadStatusStateKmm.READ -> ReadStatusState.READ
    ReadStatusStateKmm.IN_PROGRESS -> ReadStatusState.IN_PROGRESS
    ReadStatusStateKmm.DONE -> ReadStatusState.DONE
}

@Suppress("DEPRECATION")
internal fun ReadStatus.toKmm() = when (this) {
    ReadStatus.READING -> ClientReadTypeKmm.READ
    ReadStatus.DONE -> ClientReadTypeKmm.DONE
    // NONE has no ClientReadTypeKmm counterpart, so the return type is nullable and callers must
    // handle null.
    ReadStatus.NONE -> null
}

internal fun ClientReadBookModelKmm.toAppData(): FavoriteBookWithFragmentInfo {
    // The constructor arguments below are positional, so their order must match
    // FavoriteBookWithFragmentInfo's parameters. The ImageUrlModel() slot is a default-constructed
    // image, not a value from the response, and a null canSell is treated as sellable.
    val type = contentType.toAppData(subType)
    return FavoriteBookWithFragmentInfo(
        id,
        title,
        type,
        catalogId,
        fileType.toAppData(),
        stars,
        authors.map { it.toAppData() },
        badges.map { it.toAppData() },
        relations.map { it.toAppData() },
        updatedTimestamp,
        readProgress,
        imageUrl.toAppData(),
        access.toAppData(),

        ImageUrlModel(),
        isPreview,
        canSell ?: true,
    )
}

/**
 * Kids items become a plain FavoriteBook with canSell fixed to true, and this mapping passes no
 * preview flag or access data.
 */
internal fun ClientKidsReadBookModelKmm.toAppData(): MyContentWithProgress {
    return FavoriteBook(
        id = this.id,
        title = this.title,
        contentType = contentType.toAppData(subType),
        catalogId = this.catalogId,
        fileType = fileType.toAppData(),
        stars = this.stars,
        authors = this.authors.map { it.toAppData() },
        badges = this.badges.map { it.toAppData() },
        relations = this.relations.map { it.toAppData() },
        updatedTime = updatedTimestamp,
        readProgress = readProgress,
        imageUrl = imageUrl.toAppData(),
        liveImageUrl = ImageUrlModel(),
        canSell = true
    )
}
