/*
 * Serializable model of one article, holding its id, name, type and cover URL; every field is
 * nullable.
 */
package ru.telvolin.books.octopus.network.entity.response.feed

import kotlinx.serialization.Serializable

@Serializable
data class ArticleModelNet(
    val id: Int?,
    val name: String?,
    val articleType: ArticleTypeModelNet?,
    val coverUrl: String?,
)
