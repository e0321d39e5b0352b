/*
 * Carries a list of school author models as a single search output value.
 */
package ru.telvolin.books.octopus.entity.response.school

data class SchoolSearchAuthorsOutputModelKmm(
    val authors: List<SchoolAuthorModelKmm>,
)
