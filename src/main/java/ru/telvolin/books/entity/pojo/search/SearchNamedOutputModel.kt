/*
 * Serializable search result that carries a name, its items and a totalCount.
 */
package ru.telvolin.books.entity.pojo.search

import java.io.Serializable

data class SearchNamedOutputModel<T>(
        val name: String,
        val items: List<T>,
        val totalCount: Int
) : Serializable
