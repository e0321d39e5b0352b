/*
 * Wraps the list of school subjects that a subject search returns.
 */
package ru.telvolin.books.octopus.entity.response.school

data class SchoolSearchSubjectOutputModelKmm(
    val subjects: List<SchoolSubjectModelKmm>,
)
