/*
 * Serializable network model of a PDF reading position with progress, page and update time.
 */
package ru.telvolin.books.octopus.network.entity.response.position

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input lacking any of these keys still decodes.
 */
@Serializable
data class PdfPositionModelNet(
        val readProgress: Float? = null,
        val page: Int? = null,
        val updatedDateTime: String? = null,
        val updatedTimestamp: Long? = null,
)
