/*
 * Holds separate badge colors for light and dark themes, each optional.
 */
package ru.telvolin.books.octopus.network.entity.response.book

import kotlinx.serialization.Serializable

@Serializable
class BadgeStyleModelNet(
    val light: BadgeColorModelNet? = null,
    val dark: BadgeColorModelNet? = null
)
