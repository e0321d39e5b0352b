package ru.telvolin.books.octopus.entity.response.search.newSearch

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm

/**
 * Книга/аудиокнига
 */
data class BookSearchResultModelKmm(
    val id: Int,
    val title: String,
    val contentType: ContentTypeKmm,
    val contentSubTypeKmm: ContentSubTypeKmm?,
    val catalogId: Int,
    val stars: Float,
    val parentId: Int?,
    val numberInParent: Int?,
    val imageUrl: ImageUrlModelKmm,
    val fileType: FileTypeKmm,
    val authorNames: String
)
