/*
 * Lists file formats with numeric ids and is Serializable, like ContentTypeUIEntity.
 */
package ru.telvolin.books.ui.compose.entity

import java.io.Serializable

enum class FileTypeUiEntity(val id: Int) : Serializable {
    EPUB(id = 1),
    MP3(id = 2),
    PDF(id = 3)
}
