/*
 * Converts content types among network, Kmm and storage forms. The network and Kmm enums map one
 * to one by name in both directions. Storage differs because its COMICS case carries a comic sub
 * type. Going into storage therefore takes an optional Kmm sub type, and coming out returns a pair
 * of type and sub type. The sub type itself is handled by the mappers in ContentSubTypeMapper.
 */
package ru.telvolin.books.octopus.mappers.response.enums

import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.storage.entity.base.ComicsSubTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity

internal fun ContentTypeNet.toKmm() = when (this) {
    ContentTypeNet.BOOK -> ContentTypeKmm.BOOK
    ContentTypeNet.AUDIO -> ContentTypeKmm.AUDIO
    ContentTypeNet.PRESS -> ContentTypeKmm.PRESS
    ContentTypeNet.SUMMARY -> ContentTypeKmm.SUMMARY
    ContentTypeNet.COMICS -> ContentTypeKmm.COMICS
    ContentTypeNet.PODCAST -> ContentTypeKmm.PODCAST
    ContentTypeNet.EPISODE -> ContentTypeKmm.EPISODE
}

internal fun ContentTypeKmm.toNet() = when (this) {
    ContentTypeKmm.BOOK -> ContentTypeNet.BOOK
    ContentTypeKmm.AUDIO -> ContentTypeNet.AUDIO
    ContentTypeKmm.PRESS -> ContentTypeNet.PRESS
    ContentTypeKmm.SUMMARY -> ContentTypeNet.SUMMARY
    ContentTypeKmm.COMICS -> ContentTypeNet.COMICS
    ContentTypeKmm.PODCAST -> ContentTypeNet.PODCAST
    ContentTypeKmm.EPISODE -> ContentTypeNet.EPISODE
}

/**
 * subType is read only for COMICS and is ignored for every other type. A null subType stores
 * ComicsSubTypeEntity.DEFAULT; for example, COMICS.toEntity() gives
 * ContentTypeEntity.COMICS(DEFAULT).
 */
internal fun ContentTypeKmm.toEntity(subType: ContentSubTypeKmm? = null) = when (this) {
    ContentTypeKmm.BOOK -> ContentTypeEntity.BOOK
    ContentTypeKmm.AUDIO -> ContentTypeEntity.AUDIO
    ContentTypeKmm.PRESS -> ContentTypeEntity.PRESS
    ContentTypeKmm.SUMMARY -> ContentTypeEntity.SUMMARY
    ContentTypeKmm.COMICS -> ContentTypeEntity.COMICS(
        subType?.toEntity() ?: ComicsSubTypeEntity.DEFAULT
    )

    ContentTypeKmm.PODCAST -> ContentTypeEntity.PODCAST
    ContentTypeKmm.EPISODE -> ContentTypeEntity.EPISODE
}

/**
 * Returns a Pair whose second value is null in every case except COMICS. For COMICS the stored sub
 * type goes through ComicsSubTypeEntity.toKmm, so a stored DEFAULT comes back as a non-null sub
 * type, not as null.
 */
internal fun ContentTypeEntity.toKmm() = when (this) {
    is ContentTypeEntity.BOOK -> ContentTypeKmm.BOOK to null
    is ContentTypeEntity.AUDIO -> ContentTypeKmm.AUDIO to null
    is ContentTypeEntity.PRESS -> ContentTypeKmm.PRESS to null
    is ContentTypeEntity.SUMMARY -> ContentTypeKmm.SUMMARY to null
    is ContentTypeEntity.COMICS -> ContentTypeKmm.COMICS to comicsSubType.toKmm()
    is ContentTypeEntity.PODCAST -> ContentTypeKmm.PODCAST to null
    is ContentTypeEntity.EPISODE -> ContentTypeKmm.EPISODE to null
}
