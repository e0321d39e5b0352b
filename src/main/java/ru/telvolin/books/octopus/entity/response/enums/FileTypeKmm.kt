/*
 * Enumerates file formats, each mapped to a fixed integer id from 1 to 3.
 */
package ru.telvolin.books.octopus.entity.response.enums

enum class FileTypeKmm(val id: Int) {
    EPUB(1),

    MP3(2),

    PDF(3)
}
