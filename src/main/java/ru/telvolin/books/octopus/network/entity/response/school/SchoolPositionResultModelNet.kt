/*
 * Serializable response with an optional message, read from the key "info-message", and a result
 * flag that defaults to false.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SchoolPositionResultModelNet(
    @SerialName("info-message") val infoMessage: String? = null,
    val result: Boolean = false,
)
