/*
 * Carries the same progress, nullable tag and root positions and timestamp, without user, content
 * or completeness fields.
 */
package ru.telvolin.books.octopus.entity.response.position

data class EpubPositionModelKmm(
    val readProgress: Float,
    val tagPosition: EpubTagPositionModelKmm?,
    val rootPosition: EpubRootPositionModelKmm?,
    val updatedTimestamp: Long
)
