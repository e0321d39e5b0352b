/*
 * Immutable record of one error message tied to a book id and creation timestamp.
 */
package ru.telvolin.books.entity.pojo.reader

data class ReaderErrorItem(
    val bookId: Int,
    val errorStr: String,
    val createdTimeStamp: Long
)
