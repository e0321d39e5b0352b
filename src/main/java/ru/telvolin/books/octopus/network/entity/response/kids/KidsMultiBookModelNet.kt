/*
 * Wraps the decoded list of multi-book entries; items is null, not empty, when the key is missing.
 */
package ru.telvolin.books.octopus.network.entity.response.kids

import kotlinx.serialization.Serializable

@Serializable
class KidsMultiBookModelNet(
    val items: List<KidsMultiBookItemModelNet>? = null
)
