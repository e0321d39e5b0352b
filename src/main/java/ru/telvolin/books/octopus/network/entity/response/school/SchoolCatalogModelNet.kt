/*
 * Decodes a catalog response; absent subjects become an empty list, absent totalBooksCount null.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
data class SchoolCatalogModelNet(
    val totalBooksCount: Int? = null,
    val subjects: List<SchoolSubjectModelNet> = emptyList(),
)
