/*
 * Serializable metadata holding read progress, root index and update time, each null when missing
 * from input.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
class SchoolMetadataModelNet(
    val readProgress: Float? = null,
    val rootIndex: Int? = null,
    val updatedDateTime: Long? = null
)
