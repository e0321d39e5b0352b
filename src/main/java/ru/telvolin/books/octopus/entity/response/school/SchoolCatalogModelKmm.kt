package ru.telvolin.books.octopus.entity.response.school

/**
 * Школьный каталог
 */
data class SchoolCatalogModelKmm(
    val totalBooksCount: Int,
    val subjects: List<SchoolSubjectModelKmm>
)
