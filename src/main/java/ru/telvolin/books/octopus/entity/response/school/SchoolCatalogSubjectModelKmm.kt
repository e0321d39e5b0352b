package ru.telvolin.books.octopus.entity.response.school

/**
 * Книги каталога по предмету
 */
data class SchoolCatalogSubjectModelKmm(
    val totalBooksCount: Int,
    val books: List<SchoolBookModelKmm>,
    val subject: SchoolSubjectModelKmm,
    val grade: SchoolGradeModelKmm?
)
