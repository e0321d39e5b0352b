/*
 * Enumerates three file format constants: EPUB, MP3 and PDF.
 */
package ru.telvolin.books.octopus.storage.entity.base

enum class FileTypeEntity {
    EPUB,
    MP3,
    PDF
}
