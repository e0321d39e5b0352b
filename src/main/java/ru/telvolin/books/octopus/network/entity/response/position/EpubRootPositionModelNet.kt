/*
 * Decodes a JSON reading position of root index and offset; an absent key leaves that field null.
 */
package ru.telvolin.books.octopus.network.entity.response.position

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EpubRootPositionModelNet(

    @SerialName("rootIndex")
    val rootIndex: Int? = null,

    @SerialName("offset")
    val offset: Int? = null
)
