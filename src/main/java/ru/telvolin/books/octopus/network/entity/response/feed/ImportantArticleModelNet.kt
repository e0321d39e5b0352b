/*
 * Carries one important feed article from the network; each nullable field accepts a JSON null.
 */
package ru.telvolin.books.octopus.network.entity.response.feed

import kotlinx.serialization.Serializable

@Serializable
public data class ImportantArticleModelNet(
    val id: Int?,
    val name: String?,
    val description: String?,
    val articleType: ArticleTypeModelNet?,
    val coverUrl: String?
)
