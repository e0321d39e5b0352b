/*
 * Links one book id to one author id.
 */
package ru.telvolin.books.octopus.storage.entity.currentBook

data class CurrentBookAndAuthorReferenceEntity(
    val bookId: Int,
    val authorId: Int
)
