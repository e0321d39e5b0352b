/*
 * Carries one decoded update message and its content type.
 */
package ru.telvolin.books.octopus.network.entity.response.updates

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys leave null; type is decoded by ContentTypeNetSerializer.
 */
@Serializable
data class UpdateModelNet(
    @SerialName("msg") val message: String? = null,
    @Serializable(with = ContentTypeNetSerializer::class) val type: UpdateDataTypeNet? = null
)
