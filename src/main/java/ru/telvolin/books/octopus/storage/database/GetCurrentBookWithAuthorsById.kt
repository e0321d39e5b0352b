/*
 * Holds one flat record pairing a book's fields and its image URLs in five sizes with a single
 * author's id and name.
 */
package ru.telvolin.books.octopus.storage.database

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity

/**
 * Both author fields are non-null, so every instance carries an author; only parentId and
 * numberInParent may be absent.
 */
data class GetCurrentBookWithAuthorsById(
    val key: String,
    val id: Int,
    val title: String,
    val catalogId: Int,
    val contentType: ContentTypeEntity,
    val fileType: String,
    val imageUrl_extraSmall: String,
    val imageUrl_small: String,
    val imageUrl_middle: String,
    val imageUrl_large: String,
    val imageUrl_extraLarge: String,
    val parentId: Int?,
    val numberInParent: Int?,
    val authorId: Int,
    val authorName: String,
)
