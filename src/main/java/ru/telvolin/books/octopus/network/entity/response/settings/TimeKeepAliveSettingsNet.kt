/*
 * Serializable response model with an optional integer value for each of five content kinds.
 */
package ru.telvolin.books.octopus.network.entity.response.settings

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the payload still decode.
 */
@Serializable
data class TimeKeepAliveSettingsNet(
    val book: Int? = null,
    val audio: Int? = null,
    val pressa: Int? = null,
    val summary: Int? = null,
    val podcast: Int? = null
)
