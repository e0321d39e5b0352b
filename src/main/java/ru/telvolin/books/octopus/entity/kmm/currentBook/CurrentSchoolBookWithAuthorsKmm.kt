/*
 * Pairs one school book with the list of its authors in a single value object.
 */
package ru.telvolin.books.octopus.entity.kmm.currentBook

data class CurrentSchoolBookWithAuthorsKmm(
    val schoolBook: CurrentSchoolBookKmm,
    val authors: List<CurrentSchoolAuthorKmm>
)
