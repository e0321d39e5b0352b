/*
 * Pairs a file name with an integer page for a PDF book.
 */
package ru.telvolin.books.entity.pojo

data class UserBookPdfPosition(
    val fileName: String,
    val page: Int,
)
