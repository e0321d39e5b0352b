/*
 * Serializable search result for a sequence: its id, name and book count.
 */
package ru.telvolin.books.entity.pojo.search.sequence

import java.io.Serializable

data class SearchSequenceModel(
    val booksCount: Int,
    val id: Int,
    val name: String
) : Serializable
