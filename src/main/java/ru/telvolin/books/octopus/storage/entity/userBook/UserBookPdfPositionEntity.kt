/*
 * Stores the page position of a PDF user book by file name, with the page defaulting to zero.
 */
package ru.telvolin.books.octopus.storage.entity.userBook

data class UserBookPdfPositionEntity(
    val fileName: String,
    val page: Int = 0,
)
