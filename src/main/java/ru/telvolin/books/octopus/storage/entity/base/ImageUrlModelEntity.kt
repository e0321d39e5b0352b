/*
 * Holds one image as five size-keyed strings, extraSmall through extraLarge, for
 * kotlinx.serialization.
 */
package ru.telvolin.books.octopus.storage.entity.base

import kotlinx.serialization.Serializable

/**
 * The generated serializer treats all five fields as required and non-null, so decoding input that
 * lacks any of them throws.
 */
@Serializable
data class ImageUrlModelEntity(
    val extraSmall: String,
    val small: String,
    val middle: String,
    val large: String,
    val extraLarge: String
)
