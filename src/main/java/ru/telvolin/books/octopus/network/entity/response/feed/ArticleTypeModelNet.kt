/*
 * Serializable holder for an article type's nullable id and name.
 */
package ru.telvolin.books.octopus.network.entity.response.feed

import kotlinx.serialization.Serializable

@Serializable
data class ArticleTypeModelNet(
    val id: Int?,
    val name: String?,
)
