/*
 * Carries one text content field; an absent field decodes to null.
 */
package ru.telvolin.books.octopus.network.entity.response.article.item

import kotlinx.serialization.Serializable

@Serializable
class BulletedItemModelNet(
    val content: String? = null
)
