/*
 * Holds one flat record that pairs a content item's fields with its author's id and name.
 */
package ru.telvolin.books.octopus.storage.database

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity

/**
 * Both parentId and numberInParent may be null, while the five size-specific image URLs are always
 * non-null strings.
 */
data class GetAll(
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
    val authorName: String
)
