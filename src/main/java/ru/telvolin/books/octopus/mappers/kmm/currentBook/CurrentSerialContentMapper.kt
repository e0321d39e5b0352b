/*
 * Converts serial content (an item that has a parent and a number inside that parent) between the
 * KMM model and the stored CurrentContentEntity. On the way in, type and subtype are merged into
 * one stored content type. On the way out, that value is split back into a pair. Only rows holding
 * both parentId and numberInParent come back as serial content.
 */
package ru.telvolin.books.octopus.mappers.kmm.currentBook

import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentSerialContentKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.mappers.response.base.toEntity
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toEntity
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentContentEntity

/**
 * The key becomes the entity's first field. If the type and subtype have no stored equivalent,
 * BOOK is stored instead, so the row is never left without a type.
 */
fun CurrentSerialContentKmm.toEntity(key : String) = CurrentContentEntity(
    key,
    this.id,
    this.title,
    this.catalogId,
    this.contentType.toEntity(this.subType) ?: ContentTypeEntity.BOOK,
    this.fileType.toEntity(),
    this.imageUrl.toEntity(),
    this.parentId,
    this.numberInParent
)

fun CurrentContentEntity.toPodcastKmm(): CurrentSerialContentKmm? {
    // These are copied into locals so the null check below smart-casts them to non-null for the
    // constructor's non-null parameters.
    val parentId = this.parentId
    val numberInParent = this.numberInParent
    return if (parentId == null || numberInParent == null) {
        null
    } else {
        // The stored type maps back to a nullable (type, subtype) pair. When it is null, the
        // content is read as BOOK with no subtype.
        val subContentType = this.contentTypeEntity.toKmm()
        CurrentSerialContentKmm(
            id = this.id,
            title = this.title,
            catalogId = this.catalogId,
            fileType = this.fileTypeEntity.toKmm(),
            imageUrl = this.imageUrlModelEntity.toKmm(),
            contentType = subContentType?.first ?: ContentTypeKmm.BOOK,
            subType = subContentType?.second,
            parentId = parentId,
            numberInParent = numberInParent
        )
    }
}
