/*
 * Binds a user and content item to a read progress value, a completeness flag, an update timestamp
 * and two position models, either of which may be null.
 */
package ru.telvolin.books.octopus.entity.response.position

data class EpubPositionFullModelKmm(
    val userId: String,
    val contentId: Int,
    val isFull: Boolean,
    val readProgress: Float,
    val tagPosition: EpubTagPositionModelKmm?,
    val rootPosition: EpubRootPositionModelKmm?,
    val updatedTimestamp: Long
)
