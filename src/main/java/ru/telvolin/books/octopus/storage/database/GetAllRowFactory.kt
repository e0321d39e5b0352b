/*
 * Builds a GetAll value from the fifteen decoded getAll columns. Its parameter list matches the
 * mapper taken by GetAllCursorMapper, so it can be passed as that mapper to produce GetAll rows.
 */
package ru.telvolin.books.octopus.storage.database

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity

/**
 * Builds a GetAll row from the selected columns.
 */
internal object GetAllRowFactory : (
    String,
    Int,
    String,
    Int,
    ContentTypeEntity,
    String,
    String,
    String,
    String,
    String,
    String,
    Int?,
    Int?,
    Int,
    String,
) -> GetAll {
    /**
     * Arguments go to the GetAll constructor by position and unchanged. Because several
     * neighbouring parameters are Strings, a reordering would still compile but put URLs or names
     * into the wrong fields.
     */
    override fun invoke(
        key: String,
        id: Int,
        title: String,
        catalogId: Int,
        contentType: ContentTypeEntity,
        fileType: String,
        imageUrl_extraSmall: String,
        imageUrl_small: String,
        imageUrl_middle: String,
        imageUrl_large: String,
        imageUrl_extraLarge: String,
        parentId: Int?,
        numberInParent: Int?,
        authorId: Int,
        authorName: String,
    ) = GetAll(
        key,
        id,
        title,
        catalogId,
        contentType,
        fileType,
        imageUrl_extraSmall,
        imageUrl_small,
        imageUrl_middle,
        imageUrl_large,
        imageUrl_extraLarge,
        parentId,
        numberInParent,
        authorId,
        authorName,
    )
}
