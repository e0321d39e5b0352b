package ru.telvolin.books.room.entities.offline.base

import ru.telvolin.books.room.entities.LocalEntity
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity
import ru.telvolin.books.room.entities.settings.current.book.FileTypeEntity

/**
 * The columns every offline card table shares. Lists are stored as JSON strings.
 */
interface MultiCardEntity : LocalEntity {
    val id: Int
    val title: String
    val contentType: ContentTypeEntity
    val fileType: FileTypeEntity
    val catalogId: Int
    val stars: Float
    val annotation: String
    val genres: String
    val authors: String
    val badges: String
    val relations: String
    val imageUrl: ImageUrlEntity
}
