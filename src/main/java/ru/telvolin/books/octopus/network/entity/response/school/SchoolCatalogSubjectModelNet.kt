/*
 * Serializable response shape pairing an optional subject and grade with books and a total count;
 * absent fields decode to defaults.
 */
package ru.telvolin.books.octopus.network.entity.response.school

import kotlinx.serialization.Serializable

@Serializable
class SchoolCatalogSubjectModelNet(
    val totalBooksCount: Int? = null,
    val books: List<SchoolBookModelNet> = emptyList(),
    val subject: SchoolSubjectModelNet? = null,
    val grade: SchoolGradeModelNet? = null,
)
