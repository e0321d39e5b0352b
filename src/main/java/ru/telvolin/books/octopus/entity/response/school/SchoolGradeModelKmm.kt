package ru.telvolin.books.octopus.entity.response.school

/**
 * Класс
 */
data class SchoolGradeModelKmm(
    val id: Int,
    val name: String
)
