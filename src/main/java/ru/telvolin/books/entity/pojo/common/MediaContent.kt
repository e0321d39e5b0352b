/*
 * Base of all media: content with an id and a title, plus a file type, a content type and a
 * catalog id, all serializable.
 */
package ru.telvolin.books.entity.pojo.common

import java.io.Serializable

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType

/**
 * Любой вид медиа контента
 */
interface MediaContent : CommonContent, Serializable {
    val fileType: FileType
    val contentType: ContentType
    val catalogId: Int
}
