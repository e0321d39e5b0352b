/*
 * Sequence search hit holding an id, a name and a book count.
 */
package ru.telvolin.books.octopus.entity.response.search.sequence

data class SearchSequenceModelKmm(
    val booksCount: Int,
    val id: Int,
    val name: String
)
