/*
 * Wraps bulleted items; a missing list decodes as null, not an empty list.
 */
package ru.telvolin.books.octopus.network.entity.response.article.item

import kotlinx.serialization.Serializable

@Serializable
class BulletedListModelNet(
    val items: List<BulletedItemModelNet>? = null
)
