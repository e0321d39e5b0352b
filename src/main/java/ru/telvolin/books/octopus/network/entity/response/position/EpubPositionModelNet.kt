/*
 * Network EPUB position; every field defaults to null, so JSON missing any key still decodes.
 */
package ru.telvolin.books.octopus.network.entity.response.position

import kotlinx.serialization.Serializable

@Serializable
data class EpubPositionModelNet(
    val readProgress: Float? = null,
    val tagPosition: EpubTagPositionModelNet? = null,
    val rootPosition: EpubRootPositionModelNet? = null,
    val updatedDateTime: String? = null,
    val updatedTimestamp: Long? = null
)
