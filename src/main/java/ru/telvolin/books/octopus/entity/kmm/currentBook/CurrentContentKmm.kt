package ru.telvolin.books.octopus.entity.kmm.currentBook

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm

/**
 * CurrentContentKmm - файл (контент) книги, которую пользователь сейчас читает или слушает
 */
data class CurrentContentKmm(
    val id: Int,
    val title: String,
    val catalogId: Int,
    val contentType: ContentTypeKmm,
    val fileType: FileTypeKmm,
    val imageUrl: ImageUrlModelKmm,
    val subType: ContentSubTypeKmm?,
)
