/*
 * Holds optional image URL strings for five sizes, each defaulting to null so a payload missing
 * any key still decodes.
 */
package ru.telvolin.books.octopus.network.entity.response.base

import kotlinx.serialization.Serializable

@Serializable
data class ImageUrlModelNet(
    val extraSmall: String? = null,
    val small: String? = null,
    val middle: String? = null,
    val large: String? = null,
    val extraLarge: String? = null,
)
