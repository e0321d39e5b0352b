/*
 * Describes one content file by its id, a seconds count and a size, decoded from a JSON response.
 */
package ru.telvolin.books.octopus.network.entity.response.files

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a response that lacks any key still decodes.
 */
@Serializable
data class ContentFileModelNet(
    @SerialName("fileId")
    val fileId: Int? = null,
    @SerialName("seconds")
    val seconds: Int? = null,
    @SerialName("fileSize")
    val fileSize: Long? = null
)
