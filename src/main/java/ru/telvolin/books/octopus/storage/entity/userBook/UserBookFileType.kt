/*
 * Lists the two user book file types, EPUB and PDF.
 */
package ru.telvolin.books.octopus.storage.entity.userBook

enum class UserBookFileType {
    EPUB,
    PDF;
}
