package ru.telvolin.books.octopus.entity.response.school

/**
 * Список классов
 */
data class SchoolGradesModelKmm(
    val grades: List<SchoolGradeModelKmm>
)
