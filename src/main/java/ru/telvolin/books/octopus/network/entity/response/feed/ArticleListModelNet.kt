/*
 * Serializable model of a named, described article list with its items and total count; every
 * field is nullable.
 */
package ru.telvolin.books.octopus.network.entity.response.feed

import kotlinx.serialization.Serializable

@Serializable
data class ArticleListModelNet(
    val name: String?,
    val description: String?,
    val items: List<ArticleModelNet>?,
    val totalCount: Int?,
)
