/*
 * Decodes a badge whose id and style may be null; name defaults empty.
 */
package ru.telvolin.books.octopus.network.entity.response.book

import kotlinx.serialization.Serializable

@Serializable
class BaseBadgeModelNet(
    val id: Int? = null,
    val name: String = "",
    val style: BadgeStyleModelNet? = null
)
