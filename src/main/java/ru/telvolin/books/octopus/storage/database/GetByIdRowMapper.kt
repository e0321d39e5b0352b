/*
 * Builds an OfflineContentSqlEntity from the twenty already-decoded values of an offline content
 * row, passing each argument to the constructor in the order it arrives.
 */
package ru.telvolin.books.octopus.storage.database

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.offline.ListAuthorsEntity
import ru.telvolin.books.octopus.storage.migrations.OfflineContentSqlEntity

/**
 * It is written as a 20-argument function object so it fits the mapper parameter of a cursor
 * mapper with the same parameter list, such as the one in GetByIdCursorMapper.
 */
private object GetByIdRowMapper : Function20<Int, String, ContentTypeEntity, String, Int, Float, String, ListAuthorsEntity, String, String, String, String, String, Long, Int?, Int?, Int?, Int?, Long?, String?, OfflineContentSqlEntity>{
    override fun invoke(
        id: Int,
        title: String,
        contentType: ContentTypeEntity,
        fileType: String,
        catalogId: Int,
        stars: Float,
        annotationStr: String,
        authors: ListAuthorsEntity,
        imageUrl_extraSmall: String,
        imageUrl_small: String,
        imageUrl_middle: String,
        imageUrl_large: String,
        imageUrl_extraLarge: String,
        size: Long,
        duration: Int?,
        writtenYear: Int?,
        parentId: Int?,
        numberInParent: Int?,
        updatedAt: Long?,
        extraInfo: String?
    ): OfflineContentSqlEntity {
        // Arguments are passed by position, so the constructor's parameter order must match this
        // list. Swapping two String parameters, such as two image URLs, would still compile but
        // would store the values in the wrong fields.
        return OfflineContentSqlEntity(
            id,
            title,
            contentType,
            fileType,
            catalogId,
            stars,
            annotationStr,
            authors,
            imageUrl_extraSmall,
            imageUrl_small,
            imageUrl_middle,
            imageUrl_large,
            imageUrl_extraLarge,
            size,
            duration,
            writtenYear,
            parentId,
            numberInParent,
            updatedAt,
            extraInfo
        )
    }

}
