/*
 * Decodes a kids feed whose theme and entry list may both be absent.
 */
package ru.telvolin.books.octopus.network.entity.response.kids

import kotlinx.serialization.Serializable

@Serializable
class KidsFeedModelNet(
    val theme: Int? = null,
    val items: List<KidsFeedItemModelNet>? = null,
)
