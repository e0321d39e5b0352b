/*
 * Carries a name and description for kotlinx.serialization; absent fields decode to null.
 */
package ru.telvolin.books.octopus.network.entity.response.article.item

import kotlinx.serialization.Serializable

@Serializable
class AuthorQuoteModelNet(
    val name: String? = null,
    val description: String? = null
)
