/*
 * Immutable value that holds read progress as a Float, a root index, and an update time stored as
 * a Long.
 */
package ru.telvolin.books.octopus.entity.response.school

data class SchoolMetadataModelKmm(
    val readProgress: Float,
    val rootIndex: Int,
    val updatedDateTime: Long,
)
