/*
 * Decodes a JSON position as part path, tag index list and offset; any absent key leaves that
 * field null.
 */
package ru.telvolin.books.octopus.network.entity.response.position

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EpubTagPositionModelNet(

    @SerialName("partPath")
    val partPath: String? = null,

    @SerialName("tagIndexes")
    val tagIndexes: List<Int>? = null,

    @SerialName("offset")
    val offset: Int? = null
)
