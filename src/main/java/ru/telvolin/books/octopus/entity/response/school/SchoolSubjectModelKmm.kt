/*
 * Holds one school subject with its id, name and book count.
 */
package ru.telvolin.books.octopus.entity.response.school

@Suppress("unused")
data class SchoolSubjectModelKmm(
    val id: Int,
    val name: String,
    val booksCount: Int,
)
