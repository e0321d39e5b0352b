/*
 * Maps the currently opened content between its shared model and its storage entity, which is kept
 * under a key the caller supplies. The model holds content type and sub-type as two fields, but
 * the entity holds them as one enum, so each direction combines or splits them.
 */
package ru.telvolin.books.octopus.mappers.kmm.currentBook

import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentContentKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.mappers.response.base.toEntity
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toEntity
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentContentEntity

fun CurrentContentKmm.toEntity(key: String): CurrentContentEntity {
    // If the type and sub-type pair has no entity value, BOOK is stored instead. The two trailing
    // positional arguments are always null here.
    return CurrentContentEntity(
        key = key,
        id = id,
        title = title,
        catalogId = catalogId,
        contentTypeEntity = contentType.toEntity(subType) ?: ContentTypeEntity.BOOK,
        fileTypeEntity = fileType.toEntity(),
        imageUrlModelEntity = imageUrl.toEntity(),
        null,
        null
    )
}

fun CurrentContentEntity.toKmm(): CurrentContentKmm {
    // An entity value with no model match reads back as BOOK with a null sub-type.
    val (contentType, subType) = contentTypeEntity.toKmm() ?: ContentTypeKmm.BOOK to null
    return CurrentContentKmm(
        id = id,
        title = title,
        catalogId = catalogId,
        contentType = contentType,
        fileType = fileTypeEntity.toKmm(),
        imageUrl = imageUrlModelEntity.toKmm(),
        subType = subType
    )
}
