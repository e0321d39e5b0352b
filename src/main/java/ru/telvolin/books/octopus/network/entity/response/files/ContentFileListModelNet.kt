/*
 * Deserializes one "preview" file entry and a list of "full" file entries.
 */
package ru.telvolin.books.octopus.network.entity.response.files

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either property is null when its JSON key is missing.
 */
@Serializable
class ContentFileListModelNet(
    @SerialName("preview")
    val previewItem: ContentFileModelNet? = null,

    @SerialName("full")
    val fullItems: List<ContentFileModelNet>? = null,
)
