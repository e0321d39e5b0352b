/*
 * Pairs a named list of items of any type with a total count.
 */
package ru.telvolin.books.octopus.entity.response.search

data class SearchNamedOutputModelKmm<T>(
    val name: String,
    val items: List<T>,
    /**
     * количество запрошенных книг.
     */
    val totalCount: Int,
)
