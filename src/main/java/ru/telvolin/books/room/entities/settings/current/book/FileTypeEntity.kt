/*
 * Lists three book file formats as LocalEntity enum constants.
 */
package ru.telvolin.books.room.entities.settings.current.book

import ru.telvolin.books.room.entities.LocalEntity

enum class FileTypeEntity : LocalEntity {
    EPUB,
    MP3,
    PDF,
}
