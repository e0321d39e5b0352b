/*
 * Value record for a book's place in its parent; private fileId and offset still count in equals.
 */
package ru.telvolin.books.entity.pojo.book.audiobook

data class PodcastPosition(
    val bookId: Int,
    val numberInParent: Int,
    private val fileId: Int,
    private val offset: Int
)
