/*
 * Carries a list of school book models as a single search output value.
 */
package ru.telvolin.books.octopus.entity.response.school

data class SchoolSearchBooksOutputModelKmm(
    val books: List<SchoolBookModelKmm>,
)
