/*
 * Content fields for pay roadmap analytics; fileType is private, so outside code cannot read it,
 * yet data-class equality, hashCode and toString still include it.
 */
package ru.telvolin.books.entity.pojo.pay.roadmap

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType

data class PayRoadmapContentData(
    val catalogId: Int,
    val contentType: ContentType,
    private val fileType: FileType,
    val id: Int,
    val title: String
)
