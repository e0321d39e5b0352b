/*
 * Lists book file formats, each paired with a fixed integer id.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

public enum class FileType(public val id: Int) : Serializable {
    EPUB(1),
    MP3(2),
    PDF(3)
}
