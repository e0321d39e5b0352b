/*
 * Serializable holder for three image URL sizes; each key is optional and defaults to null.
 */
package ru.telvolin.books.octopus.network.entity.response.base

import kotlinx.serialization.Serializable

@Serializable
data class PileImageUrlModelNet(
    val middle: String? = null,
    val large: String? = null,
    val extraLarge: String? = null,
)
