/*
 * Value type for a content item in a series, holding its catalog id, content type, file format and
 * image, with its place set by parentId and numberInParent. Only subType may be null, and no field
 * has a default value.
 */
package ru.telvolin.books.octopus.entity.kmm.currentBook

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm

data class CurrentSerialContentKmm(
    val id: Int,
    val title: String,
    val catalogId: Int,
    val contentType: ContentTypeKmm,
    val fileType: FileTypeKmm,
    val imageUrl: ImageUrlModelKmm,
    val subType: ContentSubTypeKmm?,
    val parentId: Int,
    val numberInParent: Int
)
